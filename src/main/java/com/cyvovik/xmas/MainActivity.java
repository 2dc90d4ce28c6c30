/*
 * Shows the level-selection screen, where four clickable layouts each pick a level. A tap stores
 * that level's name and number in Conss's static fields, shows an interstitial ad, starts second
 * and finishes this activity. On the first launch, tracked by a boolean in the default
 * SharedPreferences, it also shows a splash ad and broadcasts a request to put a launcher shortcut
 * for this activity on the home screen. It then sets the flag so that this branch runs only once.
 */
package com.cyvovik.xmas;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;

public class MainActivity extends Activity implements View.OnClickListener{
	LinearLayout level1,level2,level3,level4;
	SharedPreferences appPreferences;
	TextView tv,tv1,tv2,tv3,tv5;
	Typeface tf,tf1,tf2,tf3,tf5;
	private StartAppAd startAppAd = new StartAppAd(this);
	 boolean isAppInstalled = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which is why this call comes
		// first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		// The ad is fetched here ahead of time so that showAd in onClick has content ready.
		startAppAd.loadAd();
		StartAppAd.showSlider(this);
		level1 = findViewById(R.id.l1);
		level1.setOnClickListener(this);
		level2 = findViewById(R.id.l2);
		level2.setOnClickListener(this);
		level3 = findViewById(R.id.l3);
		level3.setOnClickListener(this);
		level4 = findViewById(R.id.l4);
		level4.setOnClickListener(this);
		tv = findViewById(R.id.tv);
		tv1 = findViewById(R.id.tv1);
		tv2 = findViewById(R.id.tv2);
		tv3 = findViewById(R.id.tv3);
		tv5 = findViewById(R.id.tv5);
		// Each label gets a typeface built from the app's assets: tv through tv3 use one font file
		// and tv5 uses another.
		tf = Typeface.createFromAsset(getAssets(), "font/cfffc.ttf");
		tv.setTypeface(tf);
		tf1 = Typeface.createFromAsset(getAssets(), "font/cfffc.ttf");
		tv1.setTypeface(tf1);
		tf2 = Typeface.createFromAsset(getAssets(), "font/cfffc.ttf");
		tv2.setTypeface(tf2);
		tf3 = Typeface.createFromAsset(getAssets(), "font/cfffc.ttf");
		tv3.setTypeface(tf3);
		tf5 = Typeface.createFromAsset(getAssets(), "font/DAEMONES.TTF");
		tv5.setTypeface(tf5);
		
		
	    //-----------------------------PUT SHORTCUT ONTO LAUNCHER WHEN ACTIVITY STARTS----------------------------------------------//
	       
	        //obtain SharedPreferences
	        appPreferences = PreferenceManager.getDefaultSharedPreferences(this);


	        //see if app has been installed as a shortcut already
	         isAppInstalled = appPreferences.getBoolean("isAppInstalled", false);
	        
	        //if not, then create it
	        if(!isAppInstalled) {
	
        // The splash ad is shown only in this first-launch branch, alongside the shortcut
        // creation.
        StartAppAd.showSplash(this, savedInstanceState);
	            
	            
	            //create the intent that will be responsible to start app
	            Intent shortcutIntent = new Intent(getApplicationContext(), MainActivity.class);
	            // ACTION_MAIN makes the launcher start this activity as an entry point when the
	            // shortcut is tapped.
	            shortcutIntent.setAction(Intent.ACTION_MAIN);
	        
	            //create the intent action that will be broadcasted
	            Intent intent = new Intent();
	            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
	            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
	            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.drawable.ic_launcher));
	            // This is the launcher's shortcut-install action, and the request is sent as a
	            // broadcast from the application context.
	            intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
	           
	            //broadcast it
	            getApplicationContext().sendBroadcast(intent);
	        
	            //update flag so app doesn't try to create shortcut again next time it launches
	            SharedPreferences.Editor editor = appPreferences.edit();
	            // The flag is written only after the broadcast, and commit writes it synchronously
	            // before returning.
	            editor.putBoolean("isAppInstalled", true);
	            editor.commit(); //must do this or changes won't be saved.
	        }
	
	}

	
	/**
	 * Each branch matches the tapped view by identity and differs only in its level; tapping l3,
	 * for example, stores levels "level3" and levelnum "3".
	 */
	@Override
	public void onClick(View v) {

		if (v == level1) {
			startAppAd.showAd();
			// Loading again after showAd queues a fresh ad for the next tap.
			startAppAd.loadAd();
			Conss.setLevels("level1");
			Conss.setLevelnum("1");
			// The chosen level travels in Conss's static fields rather than as intent extras.
			Intent i = new Intent(this,second.class);
			startActivity(i);
			// Finishing removes this screen from the back stack, so Back from second does not
			// return here.
			finish();
			
		}
		if (v == level4) {
			
			startAppAd.showAd();
			startAppAd.loadAd();
			Conss.setLevels("level4");
			Conss.setLevelnum("4");
			Intent i = new Intent(this,second.class);
			startActivity(i);
			finish();
		}
		if (v == level2) {
			startAppAd.showAd();
			startAppAd.loadAd();
			Conss.setLevels("level2");
			Conss.setLevelnum("2");
			Intent i = new Intent(this,second.class);
			startActivity(i);
			finish();
		}
		if (v == level3) {
			startAppAd.showAd();
			startAppAd.loadAd();
			Conss.setLevels("level3");
			Conss.setLevelnum("3");
			Intent i = new Intent(this,second.class);
			startActivity(i);
			finish();
		}

}
}
