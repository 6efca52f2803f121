/*
 * Drum pad screen: each tapped TextView creates a fresh MediaPlayer for its raw sound, plays it
 * and vibrates for 40 ms. The shared field ses holds the player from the latest tap, and playSound
 * must run right after it is assigned. An interstitial ad is requested in onCreate and rebuilt by
 * AdsAdmob; three pads try to show it, reloading when no load has finished or is running.
 */
package com.vallerex.realfreedarbuka;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	/**
	 * Set by every pad before playSound; a new tap overwrites it while the earlier player keeps
	 * playing and is released by its own completion listener.
	 */
	MediaPlayer ses;
	/**
	 * Replaced by a new instance on every AdsAdmob call, so isLoaded and isLoading checks refer to
	 * the most recent request.
	 */
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		AdsAdmob();

		TextView t1 = findViewById(R.id.textView2);
		
		
		t1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A player is created per tap rather than reused, so fast taps overlap instead of
				// restarting one sound.
				ses= MediaPlayer.create(MainActivity.this,R.raw.sol);
            	playSound();
            	Vibrator v1 = ( Vibrator ) getSystemService(Context.VIBRATOR_SERVICE);
                v1.vibrate(40);
				
			}
			 
			});
		
		TextView t01= findViewById(R.id.TextView01);
		t01.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ses= MediaPlayer.create(MainActivity.this,R.raw.grab);
            	playSound();
            	Vibrator v1 = ( Vibrator ) getSystemService(Context.VIBRATOR_SERVICE);
                v1.vibrate(40);
				
			}
			});
		TextView t7= findViewById(R.id.TextView07);
		t7.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ses= MediaPlayer.create(MainActivity.this,R.raw.doum);
            	playSound();
				Vibrator v1 = ( Vibrator ) getSystemService(Context.VIBRATOR_SERVICE);
                v1.vibrate(40);
			}
			});
		TextView t02= findViewById(R.id.TextView02);
		t02.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ses= MediaPlayer.create(MainActivity.this,R.raw.orta);
            	playSound();
				Vibrator v1 = ( Vibrator ) getSystemService(Context.VIBRATOR_SERVICE);
                v1.vibrate(40);
			}
			});
		TextView t03= findViewById(R.id.TextView03);
		t03.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ses= MediaPlayer.create(MainActivity.this,R.raw.tak);
            	playSound();
				Vibrator v1 = ( Vibrator ) getSystemService(Context.VIBRATOR_SERVICE);
                v1.vibrate(40);
                
        
                // Same decision as ShowAds: show when loaded, start a new load only if none is
                // running, so taps during a load don't stack requests.
                if (interstitialAd.isLoaded()){
      			  interstitialAd.show();
      		} else if (!interstitialAd.isLoading())
                {
                	
                	AdsAdmob();
                	
                }
					}
			});
		TextView t06= findViewById(R.id.TextView06);
		t06.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ses= MediaPlayer.create(MainActivity.this,R.raw.tak);
            	playSound();
				Vibrator v1 = ( Vibrator ) getSystemService(Context.VIBRATOR_SERVICE);
                v1.vibrate(40);
			}
			});
		
		TextView t05= findViewById(R.id.TextView05);
		t05.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ses= MediaPlayer.create(MainActivity.this,R.raw.slap);
            	playSound();
				Vibrator v1 = ( Vibrator ) getSystemService(Context.VIBRATOR_SERVICE);
                v1.vibrate(40);
                ShowAds();
			}
			});
		TextView t04= findViewById(R.id.TextView04);
		t04.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ses= MediaPlayer.create(MainActivity.this,R.raw.darbukaslap);
            	playSound();
				Vibrator v1 = ( Vibrator ) getSystemService(Context.VIBRATOR_SERVICE);
                v1.vibrate(40);
                ShowAds();
			}
			});
	
		
	}
	// Plays the current sound and releases the player once it finishes
	public void playSound() {
		  // The listener is attached before start so it is in place before playback can end; it
		  // releases only the player it was attached to (mp), not whatever ses holds later.
		  ses.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		  @Override
		  public void onCompletion(MediaPlayer mp) {
		  mp.release();
		  }

		  });
		  ses.start();
		 }
	
	//reklam
	void AdsAdmob() {
		// Callers other than onCreate reach this only when the previous ad is neither loaded nor
		// loading, so the dropped instance has no request in progress.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();

		// Loading runs asynchronously; until it finishes, isLoaded is false and isLoading is true,
		// so early taps start nothing new and show no ad.
		interstitialAd.loadAd(adRequest);

	}

	/**
	 * Shows the ad only if a load has finished; otherwise, unless a load is still running, it starts
	 * a new load. This tap then shows nothing.
	 */
	void ShowAds() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else if (!interstitialAd.isLoading()) {

			AdsAdmob();

		}

	}

}
