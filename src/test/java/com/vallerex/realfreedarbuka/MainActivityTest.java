/*
 * Exercises the pad screen. Each pad click replaces MainActivity's ses player with a new one on
 * that pad's raw sound, starts it, and vibrates for 40 ms. Some pads also show or load an
 * InterstitialAd. ShadowMediaPlayer gives every sound a fixed 100 ms length, so moving the main
 * looper's clock forward lets the tests watch sounds complete and players get released. The ad is
 * followed through the "load" and "show" lines it logs under the tag "InterstitialAd".
 */
package com.vallerex.realfreedarbuka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity pads;

	@Before
	public void openPadScreen() {
		// The host's part: every sound lasts 100 ms.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(100, 0));
		// The media provider is set before the activity is built, so every player it makes gets
		// the 100 ms length.
		pads = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void eachPadPlaysItsSoundAndVibrates() {
		// Each pair is a pad's view id and the raw sound it must load. TextView03 and TextView06
		// both load tak.
		int[][] padSounds = { { R.id.textView2, R.raw.sol }, { R.id.TextView01, R.raw.grab },
				{ R.id.TextView02, R.raw.orta }, { R.id.TextView03, R.raw.tak },
				{ R.id.TextView04, R.raw.darbukaslap }, { R.id.TextView05, R.raw.slap },
				{ R.id.TextView06, R.raw.tak }, { R.id.TextView07, R.raw.doum } };
		Vibrator vibrator = (Vibrator) pads.getSystemService(Context.VIBRATOR_SERVICE);
		for (int[] padSound : padSounds) {
			MediaPlayer before = pads.ses;
			pads.findViewById(padSound[0]).performClick();
			// A click must create a new player and must not reuse the previous one.
			assertNotSame(before, pads.ses);
			assertEquals(padSound[1], shadowOf(pads.ses).getSourceResId());
			assertEquals(State.STARTED, shadowOf(pads.ses).getState());
			// The vibrator shadow reports only the latest vibration, so its length is checked
			// after each click.
			assertEquals(40, shadowOf(vibrator).getMilliseconds());
		}
	}

	@Test
	public void aPlayerIsReleasedWhenItsSoundCompletesWhileANewerOnePlays() {
		pads.findViewById(R.id.textView2).performClick();
		MediaPlayer first = pads.ses;
		// Timeline: the first sound runs from t=0 to t=100. The second pad is clicked at t=60. At
		// t=120 the first has completed and been released while the second still plays until
		// t=160. By t=180 the second has ended too.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
		pads.findViewById(R.id.TextView07).performClick();
		MediaPlayer second = pads.ses;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
		assertEquals(State.END, shadowOf(first).getState());
		assertEquals(State.STARTED, shadowOf(second).getState());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
		assertEquals(State.END, shadowOf(second).getState());
	}

	@Test
	public void adPadsShowTheLoadedInterstitialOrLoadAnother() {
		// onCreate's load has completed: TextView03 shows it and so uses it up.
		pads.findViewById(R.id.TextView03).performClick();
		// Nothing loaded: TextView04 starts a new load, which completes later on the main thread.
		pads.findViewById(R.id.TextView04).performClick();
		// While it loads, ad pads leave it be and start no other.
		pads.findViewById(R.id.TextView04).performClick();
		pads.findViewById(R.id.TextView03).performClick();
		// Idling runs the load completion that was posted to the main thread, so the next ad pad
		// finds a loaded ad.
		shadowOf(Looper.getMainLooper()).idle();
		pads.findViewById(R.id.TextView05).performClick();
		// Pads without an ad leave the log alone.
		pads.findViewById(R.id.textView2).performClick();
		// The expected lines come from: the load in onCreate, the show by TextView03, the load by
		// TextView04, and the show by TextView05. The clicks made while loading add nothing.
		assertEquals(List.of("load", "show", "load", "show"), adLog());
	}

	private static List<String> adLog() {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
			// Only the first word is kept, which drops the ad unit id that follows it.
			lines.add(item.msg.split(" ")[0]);
		}
		return lines;
	}
}
