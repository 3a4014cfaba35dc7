/*
 * Checks that SdkResources can stand in for a host's resources while a view is inflated or a theme
 * is applied. It also checks that the host's Resources and Theme objects are the very same ones
 * afterwards. Each test starts from an activity that HostActivity.onCreate has already initialised
 * with facepp.apk. Tests that switch an Activity's resources or theme by hand restore it before
 * they end.
 */
package com.pingan.facepp.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.facepp.R;
import com.pingan.facepp.Sdk.SdkResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Inflating and theming with the package, as a host Activity does. */
@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {

	/**
	 * The text color that the package's layout and its ajjj style are expected to give.
	 */
	private static final int PACKAGE_RED = 0xFFCC0000;

	/**
	 * setupActivity runs onCreate, so the content view already comes from the package before any
	 * test reads it.
	 */
	private final HostActivity activity = Robolectric.setupActivity(HostActivity.class);
	private final SdkResources sdk = activity.sdkResources;
	// A Context that is not an Activity: the Activity's base context.
	private final Context context = activity.getBaseContext();

	@Test
	public void showsThePackagesLayout() {
		TextView shown = activity.findViewById(R.id.tv_1);
		System.out.println("tv_1 shows: " + shown.getText());
		assertEquals("Resource package", shown.getText().toString());
		assertEquals(PACKAGE_RED, shown.getCurrentTextColor());

		Resources resources = activity.getBaseContext().getResources();
		Resources.Theme theme = activity.getTheme();
		// Inflating for an Activity may swap its base context's Resources and its theme only for
		// the duration, and must leave the same objects behind.
		sdk.inflate(activity, R.layout.main_layout, null);
		assertSame(resources, activity.getBaseContext().getResources());
		assertSame(theme, activity.getTheme());

		// A ListView takes no child, so inflation throws after the switch; it is switched back too.
		assertNull(sdk.inflate(activity, R.layout.main_layout, new ListView(activity)));
		assertSame(resources, activity.getBaseContext().getResources());
		assertSame(theme, activity.getTheme());
		// No old Resources stays recorded once the switch is undone, even after the failed
		// inflation.
		assertNull(sdk.getActivityOldResource());
	}

	@Test
	public void inflatesForAContextAndSwitchesItBack() {
		Resources resources = context.getResources();
		Resources.Theme theme = context.getTheme();
		assertEquals("Resource package", text(sdk.inflate(context, R.layout.main_layout, null)));
		assertSame(resources, context.getResources());
		assertSame(theme, context.getTheme());

		// The same rules hold for a plain Context, including the ListView parent that makes
		// inflation throw.
		assertNull(sdk.inflate(context, R.layout.main_layout, new ListView(context)));
		assertSame(resources, context.getResources());
		assertSame(theme, context.getTheme());
		assertNull(sdk.getActivityOldResource());
	}

	@Test
	public void refusesANestedContextSwitch() {
		// With the Activity's resources already switched, a further switch of its base context is
		// expected to be refused, so the inflated layout shows the host's text.
		sdk.setActivityResource(activity);
		assertEquals("Host app", text(sdk.inflate(context, R.layout.main_layout, null)));
		sdk.restActivityResource(activity);
	}

	@Test
	public void swapsTheActivitysResourcesAndBack() {
		Resources old = activity.getBaseContext().getResources();
		assertNull(sdk.getActivityOldResource());
		sdk.setActivityResource(activity);
		assertSame(sdk.getResources(), activity.getBaseContext().getResources());
		assertEquals("Resource package", activity.getBaseContext().getString(R.string.app_name));
		// The switch records the replaced Resources so that restActivityResource can put the same
		// object back.
		assertSame(old, sdk.getActivityOldResource());
		sdk.restActivityResource(activity);
		assertSame(old, activity.getBaseContext().getResources());
		assertNull(sdk.getActivityOldResource());
	}

	@Test
	public void themesTheActivityAndRestoresIt() {
		Resources.Theme old = activity.getTheme();
		clearCachedTheme();
		sdk.setActivityTheme(activity, R.style.ajjj);
		assertEquals(PACKAGE_RED, resolve(activity.getTheme(), android.R.attr.textColor).data);
		sdk.restActivityTheme(activity);
		assertSame(old, activity.getTheme());

		clearCachedTheme();
		sdk.setActivityTheme(activity);
		// Theme_Holo_Light built on the host's Resources, for comparison with what the
		// parameterless setActivityTheme applies.
		Resources.Theme holoLight = activity.getResources().newTheme();
		holoLight.applyStyle(android.R.style.Theme_Holo_Light, true);
		assertSame(sdk.getResources(), activity.getTheme().getResources());
		assertEquals(resolve(holoLight, android.R.attr.colorBackground).data,
				resolve(activity.getTheme(), android.R.attr.colorBackground).data);
		// Without the ajjj style, the package red is not the text color.
		assertNotEquals(PACKAGE_RED, resolve(activity.getTheme(), android.R.attr.textColor).data);
		sdk.restActivityTheme(activity);

		// setActivityTheme(style) only caches the theme, which the next Activity switch takes.
		clearCachedTheme();
		sdk.setActivityTheme(R.style.ajjj);
		assertSame(old, activity.getTheme());
		sdk.setActivityTheme(activity);
		assertEquals(PACKAGE_RED, resolve(activity.getTheme(), android.R.attr.textColor).data);
		sdk.restActivityTheme(activity);
		assertSame(old, activity.getTheme());
	}

	@Test
	public void themesADialog() {
		Dialog dialog = new Dialog(activity);
		sdk.setDialogTheme(dialog, R.style.ajjj);
		// The dialog's context theme is expected to resolve textColor from style ajjj.
		assertEquals(PACKAGE_RED, resolve(dialog.getContext().getTheme(), android.R.attr.textColor).data);
	}

	// An Activity inflation switches back, which drops the cached theme.
	private void clearCachedTheme() {
		sdk.inflate(activity, R.layout.main_layout, null);
	}

	/**
	 * Resolves with reference following turned on, so a color given by a reference comes back as
	 * its final value in data.
	 */
	private static TypedValue resolve(Resources.Theme theme, int attr) {
		TypedValue value = new TypedValue();
		theme.resolveAttribute(attr, value, true);
		return value;
	}

	private static String text(View view) {
		// The text of tv_1, which reads "Resource package" when the package's layout was inflated
		// and "Host app" when the host's was.
		return ((TextView) view.findViewById(R.id.tv_1)).getText().toString();
	}
}
