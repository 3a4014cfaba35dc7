/*
 * Exercises SdkResources under Robolectric against the host application context, using the
 * packages facepp.apk and anim.apk from the host's assets. Each test calls init before reading and
 * compares what comes back with the host's own values for the same R ids, such as an app_name of
 * "Resource package" rather than "Host app".
 */
package com.pingan.facepp.Sdk;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

import com.pingan.facepp.R;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** Loading a package from the host's assets and reading from it. */
@RunWith(RobolectricTestRunner.class)
public class SdkResourcesTest {

	private final Context host = RuntimeEnvironment.getApplication();
	/**
	 * JUnit builds a new test instance for each test, so one test's init never reaches another.
	 */
	private final SdkResources sdk = new SdkResources();

	@Test
	public void loadsThePackageFromTheHostsAssets() {
		assertTrue(sdk.init(host, "facepp.apk"));
		assertTrue(sdk.isSdkResource());
		assertNotSame(host.getResources(), sdk.getResources());
		assertEquals("Resource package", sdk.getString(R.string.app_name));
	}

	@Test
	public void fallsBackToTheHost() {
		// A name absent from the assets still gives true, but the instance then serves the host's
		// own values and Resources.
		assertTrue(sdk.init(host, "missing.apk"));
		assertFalse(sdk.isSdkResource());
		assertEquals("Host app", sdk.getString(R.string.app_name));
		assertSame(host.getResources(), sdk.getResources());

		assertTrue(sdk.init(host, "facepp.apk"));
		// After a successful init, clearResources is expected to drop back to the host just as a
		// missing package does.
		sdk.clearResources();
		assertEquals("Host app", sdk.getString(R.string.app_name));
		assertFalse(sdk.isSdkResource());
	}

	@Test
	public void initIsFalseWhenTheCopyFails() {
		File blocked = new File(host.getExternalFilesDir(null), "facepp.apk");
		// A directory sitting at the external files path where the package would be written leaves
		// no room for the copy, so init must return false.
		assertTrue(blocked.mkdirs());
		assertFalse(sdk.init(host, "facepp.apk"));
	}

	@Test
	public void readsValuesFromThePackage() throws Exception {
		sdk.init(host, "facepp.apk");
		float density = host.getResources().getDisplayMetrics().density;
		assertEquals("Uploading photo.jpg…", sdk.getString(R.string.uploading, "photo.jpg"));
		// The dimension is expected to scale by density: at a density of 1.5 this is 15.0, and
		// getDimensionPixelSize rounds it to 15.
		assertEquals(10 * density, sdk.getDimens(R.dimen.distance10), 0.01);
		assertEquals(Math.round(10 * density), sdk.getDimensionPixelSize(R.dimen.distance10));
		assertEquals(0xFFCC0000, sdk.getColor(R.color.red));
		assertNotNull(sdk.getDrawable(R.drawable.add));
		assertEquals(R.style.ajjj, sdk.getIdentifier("ajjj", "style", "com.pingan.facepp"));
		XmlPullParser layout = sdk.getXml(R.layout.main_layout);
		// Skips START_DOCUMENT and any other events up to the root element's start tag.
		while (layout.next() != XmlPullParser.START_TAG) {
		}
		assertEquals("LinearLayout", layout.getName());
	}

	@Test
	public void readsThePackagesAssets() throws Exception {
		sdk.init(host, "anim.apk");
		assertTrue(Arrays.asList(sdk.getAssets().list("")).contains("note.txt"));
		try (InputStream note = sdk.openAssetFile("note.txt")) {
			assertEquals("an asset of the package\n", new String(note.readAllBytes(), UTF_8));
		}
		// In the host's assets, not the package's.
		assertNull(sdk.openAssetFile("facepp.apk"));
	}

	@Test
	public void loadsAnimationsFromTheGivenResources() {
		sdk.init(host, "anim.apk");
		Resources anim = sdk.getResources();

		AlphaAnimation fade = (AlphaAnimation) sdk.loadAnimation(host, anim, id(anim, "fade"));
		assertEquals(300, fade.getDuration());
		Transformation start = new Transformation();
		// The first call sets the start time to 0, so the transformation holds the starting alpha
		// of 0.25.
		fade.getTransformation(0, start);
		assertEquals(0.25f, start.getAlpha(), 0.001f);

		AnimationSet grow = (AnimationSet) sdk.loadAnimation(host, anim, id(anim, "grow"));
		assertEquals(500, grow.getDuration());
		assertTrue(grow.getAnimations().get(1) instanceof ScaleAnimation);

		CycleInterpolator cycle = (CycleInterpolator) sdk.loadInterpolator(host, anim, id(anim, "cycle"));
		// CycleInterpolator gives sin(2π × cycles × t), so a value of 1 at t = 0.125 needs cycles
		// × 0.125 = 0.25, which is two cycles.
		assertEquals(1f, cycle.getInterpolation(0.125f), 0.001f);

		LayoutAnimationController rows = sdk.loadLayoutAnimation(host, anim, id(anim, "rows"));
		assertEquals(0.5f, rows.getDelay(), 0f);
		// The animation that the layout animation names also has to be found through the given
		// Resources.
		assertEquals(300, rows.getAnimation().getDuration());
	}

	/**
	 * Ids are looked up by name in the given Resources rather than taken from R.
	 */
	private static int id(Resources resources, String name) {
		return resources.getIdentifier(name, "anim", "com.pingan.facepp");
	}
}
