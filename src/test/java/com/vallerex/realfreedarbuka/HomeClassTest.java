/*
 * Checks the launcher screen under Robolectric. Launch.launch() resolves the manifest's
 * MAIN/LAUNCHER activity and starts it. Each test then reads its two buttons or clicks them, and
 * reads back the intents the activity started through its shadow. The Rate test runs twice on one
 * screen: first with no activity checking, then with only a browser registered and checking on, so
 * the market intent has nowhere to go.
 */
package com.vallerex.realfreedarbuka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeClassTest {
	@Test
	public void launcherShowsStartAndRate() throws Exception {
		Activity home = Launch.launch();
		assertEquals(HomeClass.class, home.getClass());
		assertEquals("Start", ((Button) home.findViewById(R.id.btnstary)).getText().toString());
		assertEquals("Rate", ((Button) home.findViewById(R.id.btnrate)).getText().toString());
	}

	@Test
	public void startOpensThePadScreenOnTopOfHome() throws Exception {
		Activity home = Launch.launch();
		home.findViewById(R.id.btnstary).performClick();
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		// Starting the pad screen must not finish Home, so Home stays under it on the back stack.
		assertFalse(home.isFinishing());
	}

	@Test
	public void rateOpensTheStoreAppOrElseTheStorePage() throws Exception {
		Activity home = Launch.launch();
		ShadowActivity shadow = shadowOf(home);
		home.findViewById(R.id.btnrate).performClick();
		Intent market = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		// Activity checking is still off, so the market: intent is recorded as started even though
		// nothing here resolves it.
		assertEquals("market://details?id=com.example.drumapp", market.getDataString());

		// No store app, only a browser: the market intent finds no activity and the web page
		// opens instead.
		String storePage = "http://play.google.com/store/apps/details?id=com.example.drumapp";
		// The ResolveInfo needs an ActivityInfo with a package and class name before the package
		// manager can hand it out as a match.
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Browser";
		shadowOf(home.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(storePage)), browser);
		// With checking on, starting an intent that no registered activity resolves fails, so the
		// market intent fails and the activity has to fall back to the web page.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		home.findViewById(R.id.btnrate).performClick();
		Intent page = shadow.getNextStartedActivity();
		assertEquals(storePage, page.getDataString());
		// The second click leaves exactly one started intent, the web page, and nothing after it.
		assertNull(shadow.getNextStartedActivity());
	}
}
