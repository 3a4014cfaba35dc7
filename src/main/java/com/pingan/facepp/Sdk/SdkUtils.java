package com.pingan.facepp.Sdk;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

/**
 * Opens the copied resource package and makes Resources over it.
 */
public class SdkUtils {

	/**
	 * @param path the resource package on external storage
	 * @return an AssetManager on the package, or null when it cannot be made
	 */
	public static AssetManager getSdkAssetManager(String path) {
		try {
			// The constructor and addAssetPath are hidden, so they are reached by reflection.
			AssetManager assetManager = AssetManager.class.newInstance();
			AssetManager.class.getMethod("addAssetPath", String.class).invoke(assetManager, path);
			return assetManager;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Resources over the package, with the context's display metrics and configuration.
	 */
	public static Resources getSdkResource(Context context, AssetManager assetManager) {
		Resources resources = context.getResources();
		return new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
	}
}
