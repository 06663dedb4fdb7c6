/*
 * Robolectric tests that launch prayersact through the package's launcher intent and check the
 * prayer shown at start, the drawer list, drawer toggling, back handling and the missing-file
 * toast. Each test builds a fresh activity with start(), drives it by list taps or menu clicks,
 * then runs the main looper with idle() so drawer animations settle before the asserts. Most
 * expected prayer texts are read back from the prayersact asset folder by prayer(), so those
 * checks follow whatever the assets hold.
 */
package com.weldadex.prayers.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.ListAdapter;

import java.io.InputStream;
import java.time.Duration;

import net.simonvt.menudrawer.MenuDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class prayersactTest
{
	/** Starts the activity that the manifest's launcher entry names. */
	private prayersact start() throws Exception
	{
		// getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
		// and the next line would then throw a NullPointerException.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.weldadex.prayers.pack");
		Class<?> activity = Class.forName(launch.getComponent().getClassName());
		// asSubclass throws ClassCastException unless the launcher class is prayersact or a
		// subclass; setup() takes the activity through create, start, resume and visible before it
		// is returned.
		return Robolectric.buildActivity(activity.asSubclass(prayersact.class), launch)
				.setup().get();
	}

	private String prayer(prayersact activity, String file) throws Exception
	{
		try (InputStream is = activity.getAssets().open("prayersact/" + file))
		{
			// try-with-resources closes the asset stream even when reading fails.
			return new String(is.readAllBytes());
		}
	}

	private void tap(prayersact activity, int position)
	{
		// No row view is passed and the position doubles as the row id, so the click listener gets
		// only the index.
		activity.list1.performItemClick(null, position, position);
		idle();
	}

	/** Lets the drawer's animation finish. */
	private void idle()
	{
		// Advances the main looper's clock by two seconds and runs the tasks posted within that
		// time, which is where the drawer's animation steps run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	private MenuDrawer drawer(prayersact activity)
	{
		// Reads the private field mDrawer by reflection, so renaming that field breaks these tests
		// at run time.
		return ReflectionHelpers.getField(activity, "mDrawer");
	}

	@Test
	public void startShowsFirstPrayerInPortraitUnderActionBar() throws Exception
	{
		prayersact activity = start();

		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertTrue(activity.getSupportActionBar().isShowing());
		// The expected label ends with a space after the prayer name.
		assertEquals("Prayer m1 ", activity.dispfilename.getText().toString());
		assertEquals(prayer(activity, "m1.txt"), activity.disp.getText().toString());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void drawerListsEveryPrayerWithoutExtension() throws Exception
	{
		ListAdapter adapter = start().list1.getAdapter();

		// Three rows match the three prayer assets m1 to m3, so adding or removing an asset
		// changes these counts.
		assertEquals(3, adapter.getCount());
		assertEquals("m1", adapter.getItem(0));
		assertEquals("m2", adapter.getItem(1));
		assertEquals("m3", adapter.getItem(2));
	}

	@Test
	public void tappingPrayerClosesDrawerAndShowsIt() throws Exception
	{
		prayersact activity = start();
		// false opens the drawer without animation, so it is already open when the tap runs.
		drawer(activity).openMenu(false);

		tap(activity, 1);

		assertFalse(drawer(activity).isMenuVisible());
		assertEquals("Prayer m2 ", activity.dispfilename.getText().toString());
		assertEquals(prayer(activity, "m2.txt"), activity.disp.getText().toString());
	}

	@Test
	public void homeItemTogglesDrawer() throws Exception
	{
		prayersact activity = start();

		// Each click goes through the activity's options-item handling; the first opens the drawer
		// and the second closes it.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		idle();
		assertEquals(MenuDrawer.STATE_OPEN, drawer(activity).getDrawerState());

		shadowOf(activity).clickMenuItem(android.R.id.home);
		idle();
		assertEquals(MenuDrawer.STATE_CLOSED, drawer(activity).getDrawerState());
	}

	@Test
	public void backAsksForSmartWallThenFinishes() throws Exception
	{
		prayersact activity = start();
		// Clearing the log makes get(0) the line written by the back press rather than one written
		// during start.
		ShadowLog.clear();

		activity.onBackPressed();

		// AirPlay.noAd builds this text from the kind "smart wall", so it shows that back called
		// startSmartWallAd.
		assertEquals("no smart wall ad: ads are not served here",
				ShadowLog.getLogsForTag("AirPlay").get(0).msg);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void placeholderKeepsAngleBracketsAndLineBreaks() throws Exception
	{
		prayersact activity = start();

		tap(activity, 2);

		// The expected text is written out here instead of read from an asset, so the check covers
		// that the angle brackets and newlines reach the view unchanged.
		assertEquals("Watch over < name > tonight.\nKeep them safe from every harm,\n"
				+ "and bring them home in peace.\nAmen.\n", activity.disp.getText().toString());
	}

	@Test
	public void missingPrayerShowsFileNotFoundToast() throws Exception
	{
		prayersact activity = start();
		// The folder changes after the list is built, so row 0 still reads m1 but its file is
		// looked up in a folder that has no assets.
		activity.foldername = "missing";

		tap(activity, 0);

		assertEquals("File Not Found Error.Please ensure that file is not deleted.",
				ShadowToast.getTextOfLatestToast());
	}
}
