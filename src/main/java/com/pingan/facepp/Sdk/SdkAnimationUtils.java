package com.pingan.facepp.Sdk;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LayoutAnimationController;

/**
 * The framework's AnimationUtils, reading from the given Resources instead of the context's.
 */
public class SdkAnimationUtils {

	public static Animation loadAnimation(Context context, Resources sdkResource, int Rid) {
		return AnimationUtils.loadAnimation(wrap(context, sdkResource), Rid);
	}

	public static LayoutAnimationController loadLayoutAnimation(Context context,
			Resources sdkResource, int Rid) {
		return AnimationUtils.loadLayoutAnimation(wrap(context, sdkResource), Rid);
	}

	public static Interpolator loadInterpolator(Context context, Resources sdkResource, int Rid) {
		return AnimationUtils.loadInterpolator(wrap(context, sdkResource), Rid);
	}

	// The framework reads the XML, and what it names, such as a layout animation's animation,
	// through context.getResources().
	private static Context wrap(Context context, final Resources sdkResource) {
		return new ContextWrapper(context) {
			@Override
			public Resources getResources() {
				return sdkResource;
			}
		};
	}
}
