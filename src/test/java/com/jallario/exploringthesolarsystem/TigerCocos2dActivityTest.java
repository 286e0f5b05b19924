/*
 * Robolectric tests for TigerCocos2dActivity. They launch it under different screen qualifiers and
 * check which drawable fills the background frame. They then call its static call* methods and
 * check the intent started, the finishing state, connectivity, language and free memory. Each test
 * launches first, because the static methods act on the activity that is running.
 */
package com.jallario.exploringthesolarsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class TigerCocos2dActivityTest {
	private static TigerCocos2dActivity launch() {
		return Robolectric.setupActivity(TigerCocos2dActivity.class);
	}

	/**
	 * Qualifiers must be set before launch so the activity is created with that screen size.
	 */
	private static ViewGroup contentOnScreen(String qualifiers) {
		RuntimeEnvironment.setQualifiers(qualifiers);
		return (ViewGroup) launch().findViewById(android.R.id.content);
	}

	private static int drawableOnScreen(String qualifiers) {
		// The image is the first child of the first child of the content view, and FIT_XY is
		// required wherever one is shown.
		ImageView iv = (ImageView) ((ViewGroup) contentOnScreen(qualifiers).getChildAt(0)).getChildAt(0);
		assertEquals(ImageView.ScaleType.FIT_XY, iv.getScaleType());
		// Gives the resource id the drawable was inflated from, so tests compare R.drawable ids.
		return shadowOf(iv.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void launchLaysTheBackgroundFrameByScreenRatio() {
		// 1280x720 is about 1.78, 1024x600 about 1.71, 1280x736 about 1.74 and 960x640 is 1.5, and
		// each ratio maps to its own drawable.
		assertEquals(R.drawable.bg5, drawableOnScreen("w1280dp-h720dp-land-mdpi"));
		assertEquals(R.drawable.bg6, drawableOnScreen("w1024dp-h600dp-land-mdpi"));
		assertEquals(R.drawable.bar_1280_736, drawableOnScreen("w1280dp-h736dp-land-mdpi"));
		assertEquals(R.drawable.bar_960_640, drawableOnScreen("w960dp-h640dp-land-mdpi"));
		// 1024x768 (4:3) adds nothing to the content view, while 1280x800 (1.6) adds a frame with
		// no image in it.
		assertEquals(0, contentOnScreen("w1024dp-h768dp-land-mdpi").getChildCount());
		ViewGroup emptyFrame = (ViewGroup) contentOnScreen("w1280dp-h800dp-land-mdpi").getChildAt(0);
		assertEquals(0, emptyFrame.getChildCount());
	}

	@Test
	public void callMailOpensTheComposer() {
		TigerCocos2dActivity activity = launch();
		TigerCocos2dActivity.callMail("crew@example.com", "Orbit", "Hello from Mars");
		// Takes the intent that the static call started through the launched activity.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("mailto:crew@example.com", intent.getDataString());
		assertEquals("Orbit", intent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Hello from Mars", intent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void callWebOpensTheAddress() {
		TigerCocos2dActivity activity = launch();
		TigerCocos2dActivity.callWeb("https://example.com/planets");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/planets", intent.getDataString());
	}

	@Test
	public void callExitFinishesTheActivity() {
		TigerCocos2dActivity activity = launch();
		TigerCocos2dActivity.callExit();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void callIsInternetConnectionFollowsTheActiveNetwork() {
		// The shadow's default active network is connected, so the first check is true. It is then
		// marked disconnected, and then removed to reach the null case.
		ConnectivityManager cm = launch().getSystemService(ConnectivityManager.class);
		assertTrue(TigerCocos2dActivity.callIsInternetConnection());
		shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		assertFalse(TigerCocos2dActivity.callIsInternetConnection());
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(TigerCocos2dActivity.callIsInternetConnection());
	}

	@Test
	@Config(qualifiers = "de")
	public void callGetDeviceLanguageGivesTheDeviceLanguage() {
		// The "de" qualifier sets the configuration locale before launch, so the language reads
		// back as "de".
		launch();
		assertEquals("de", TigerCocos2dActivity.callGetDeviceLanguage());
	}

	@Test
	public void tryGetAvailableInternalMemorySizeGivesWholeMebibytes() {
		launch();
		// ShadowStatFs uses 4096-byte blocks, so 1000 available blocks are 4,096,000 bytes, about
		// 3.9 MiB, and the expected 3 shows the result is cut down to whole mebibytes.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 2000, 1000, 1000);
		assertEquals(3, TigerCocos2dActivity.tryGetAvailableInternalMemorySize());
	}
}
