package com.weldadex.prayers.pack;

public final class BuildConfig {
  public final static boolean DEBUG = Boolean.parseBoolean("true");
}
