/*
 * Home screen with two buttons: one opens the drum screen (MainActivity), the other opens an app's
 * store listing, trying the market: link first and falling back to the web page when nothing
 * handles it.
 */
package com.vallerex.realfreedarbuka;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class HomeClass extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homepage);
		
		Button btnstart=findViewById(R.id.btnstary);

		Button btnrate=findViewById(R.id.btnrate);
		

		
		btnstart.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(HomeClass.this, MainActivity.class);
				startActivity(i);				
					}
			});
		
		btnrate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				  String appPackageName = "com.example.drumapp"; 
				    // Only an installed store app handles the market: scheme; without one,
				    // startActivity throws ActivityNotFoundException, which the catch below turns
				    // into a browser link.
				    Uri uri = Uri.parse("market://details?id=" + appPackageName);
				    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				    try {
				        startActivity(goToMarket);
				    } catch (ActivityNotFoundException e) {
				        // No market app installed: fall back to the web store page
				        startActivity(new Intent(Intent.ACTION_VIEW,
				                Uri.parse("http://play.google.com/store/apps/details?id=com.example.drumapp")));
				    }
					}
			});
		

	}
}
