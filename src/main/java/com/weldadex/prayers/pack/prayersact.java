/*
 * Shows prayer texts stored as assets in the "prayersact" folder, one at a time, on a portrait
 * screen with a side drawer that lists them. onCreate builds the drawer, starts the ads, then
 * calls listAssetFiles. That call fills List_file and chaptername from the asset names and shows
 * the first file, so it must run before the drawer's adapter is built from List_file. Tapping an
 * entry uses its position to index both chaptername and fileArray. displayTextContent reads the
 * chosen file and renders it with line breaks kept.
 */
package com.weldadex.prayers.pack;

import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.tjnaypq.bkyhlev16556.AdCallbackListener;
import com.tjnaypq.bkyhlev16556.AirPlay;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.simonvt.menudrawer.MenuDrawer;

public class prayersact extends SherlockActivity implements AdCallbackListener
{
	String Str_select;

	TextView disp, dispfilename, link;
	ActionBar actionbar;
	ScrollView scroll;
	Button slideHandleButton;
	ListView list1;

	int count = 0;
	String[] imageDetails = new String[] { "m1", "m2", "m3", "m4", "m5", "m6",
			"m7", "m8", "m9", "m10", "m11" };
	String  foldername = "prayersact";
	/**
	 * fileArray holds the raw asset names, and chaptername holds the same names with the extension
	 * stripped, in the same order, so one position serves both.
	 */
	private String[] fileArray, chaptername;
	private List<String> List_file;
	ArrayList<String> arrayStrings = new ArrayList<String>();
	private MenuDrawer mDrawer;
	private AirPlay airplay;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		final View view = LayoutInflater.from(this).inflate(
				R.layout.sidemenu, null);

		mDrawer = MenuDrawer.attach(this);
		mDrawer.setSlideDrawable(R.drawable.ic_drawer);
		mDrawer.setDrawerIndicatorEnabled(true);

		mDrawer.setMenuView(view);
		mDrawer.setContentView(R.layout.main1);
		
	    
	    if (airplay == null)
		{
			// The instance is created only once per activity, which passes itself as both the
			// context and the callback listener.
			airplay = new AirPlay(this, this, false);
		}
		airplay.startSmartWallAd();
		airplay.showRichMediaInterstitialAd();
		

		actionbar = getSupportActionBar();

		disp = new TextView(this);
		disp.setTypeface(null, Typeface.BOLD);
		disp.setTextSize(18);
		disp.setPadding(5, 0, 0, 0);

		// listAssetFiles writes the first prayer's heading here and its text into disp, so both
		// views must be set before the list is filled below.
		dispfilename = (TextView) findViewById(R.id.heading);
		Resources res = getResources();
		int resourceId = res.getIdentifier("pray", "drawable",
				"com.weldadex.prayers.pack");
		scroll = (ScrollView) findViewById(R.id.scrolltext);
		dispfilename.setSelected(true);

		scroll.addView(disp);

		// fill the list
		listAssetFiles();

		//setup the list view
		list1 = view.findViewById(R.id.listView_sidemenu);
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,
				R.layout.list_blacktext, R.id.list_content, List_file);
		list1.setAdapter(arrayAdapter);


		list1.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id)
				{
					mDrawer.closeMenu();

					
					

					dispfilename
							.setText("Prayer " + chaptername[position] + " ");
					displayTextContent(fileArray[position]);

				}
			});

	}

	private void listAssetFiles()
	{
		List_file = new ArrayList<String>();
		AssetManager am = getAssets();

		try
		{
			fileArray = am.list(foldername);

			for (int i = 0; i < fileArray.length; i++)
			{
				// split takes a regex, so "1.txt" yields ["1"], and the heading then reads "Prayer
				// 1 ".
				String nameParts[] = fileArray[i].split(".txt");
				List_file.add(nameParts[0]);
				// The array is rebuilt on every pass, so after the loop it matches List_file entry
				// for entry.
				chaptername = List_file
						.toArray(new String[List_file.size()]);
			}
			// An empty folder makes this line throw; the catch below turns any failure into a
			// toast and leaves the drawer list empty.
			dispfilename.setText("Prayer " + chaptername[0] + " ");

			displayTextContent(fileArray[0]);

		} catch (Exception e)
		{
			Toast.makeText(this, "" + e.getMessage(),

			Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Every action bar item, including the drawer indicator, toggles the drawer, and returning
		// true marks it as handled.
		mDrawer.toggleMenu();

		return true;

	}

	@Override
	public void onBackPressed()
	{
	
	// Starts the wall ad before the default back handling runs.
	if(airplay != null)
	airplay.startSmartWallAd();
	super.onBackPressed();
	
	} 

	private void displayTextContent(String f_name)
	{

		try
		{
			InputStream is = getAssets().open(foldername + "/" + f_name);
			// The buffer is sized by available() and filled by a single read.
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			// The bytes are decoded with the platform's default charset.
			String newtxt = new String(buffer);
			// Brackets become entity text before newlines become <br/>, so the added tags are the
			// only markup Html.fromHtml sees.
			newtxt = newtxt.replace(">", " &gt ");
			newtxt = newtxt.replace("<", " &lt ");
			disp.setText(Html.fromHtml (newtxt.replace("\n", "<br/>")));
			is.close();
		} catch (FileNotFoundException e)
		{
			// A missing asset gets its own message; any other failure shows the exception text
			// instead.
			Toast.makeText(
					this,
					"File Not Found Error.Please ensure that file is not deleted."
							,

					Toast.LENGTH_SHORT).show();
		} catch (Exception e)
		{
			Toast.makeText(this, "" + e.toString(),

			Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * These listener callbacks are all empty, so the activity ignores ad events.
	 */
	@Override
	public void onSDKIntegrationError(String error)
	{
		
	}

	@Override
	public void onAdCached(AdType adType)
	{
		
	}

	@Override
	public void onAdError(String error)
	{
		
	}

	@Override
	public void onSmartWallAdShowing()
	{
		
	}

	@Override
	public void onSmartWallAdClosed()
	{
		
	}

	@Override
	public void onVideoAdShowing()
	{
		
	}

	@Override
	public void onVideoAdFinished()
	{
		
	}

}
