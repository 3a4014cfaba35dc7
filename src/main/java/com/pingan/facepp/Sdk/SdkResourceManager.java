/*
 * Inflates layouts and reads resources either from an external package prepared by SdkFileManager
 * or from the host app's own resources. init picks the source and records it in isSdkResource, and
 * getResources falls back to the host context's resources whenever none are held. For the external
 * source, the inflate methods swap the caller's resources and theme through SdkThemeUtils so that
 * references resolve against that package, then restore them.
 */
package com.pingan.facepp.Sdk;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SdkResourceManager {

	private Resources sdkResources;
	private boolean isSdkResource = true;
	private Context  context;

	/**
	 * Returns false only when the package is found but copying it fails. When SdkFileManager.init
	 * fails, the host resources are used and the result is still true.
	 */
	public boolean init(Context applicationContext, String apkName) {
		context = applicationContext.getApplicationContext();
		if (SdkFileManager.getInstance().init(context, apkName)) {
			if (!SdkFileManager.getInstance().copyJarToSD(context))
				return false;
			AssetManager assetManager = SdkUtils.getSdkAssetManager(SdkFileManager.getInstance().getSdkAssetsPath());
			sdkResources = SdkUtils.getSdkResource(context, assetManager);
			isSdkResource = true;
		} else {
			isSdkResource = false;
		}
		return true;
	}

	public Resources getResources(){
		// Reached after clearResource or before a successful init. With a context set, later calls
		// return the host resources and inflate takes the host path. Before any init the context
		// is null and null is returned.
		if (sdkResources == null) {
			synchronized (this) {
				if (context != null) {
					sdkResources = context.getResources();
					isSdkResource = false;
				}
			}
		}
		return sdkResources;
	}
	
	public void clearResource() {
		sdkResources = null;
	}
	/**
	 * 
	 * @param activity
	 *            传进来是个Activity
	 * @param resourceId
	 *            R.xxx
	 * @param root
	 *            an optional view to be the parent of the generated hierarchy
	 */
	public View inflate(Activity activity, int resourceId, ViewGroup root) {
		View v = null;
		if (!isSdkResource) {
			LayoutInflater inflater = LayoutInflater.from(activity);
			XmlResourceParser parser = activity.getResources().getXml(
					resourceId);
			try {
				v = inflater.inflate(parser, root);
			} finally {
				parser.close();
			}
		} else {
			XmlResourceParser parser = getResources().getXml(resourceId);
			// Stays false when the switch fails, so the finally block restores nothing.
			boolean isSwitch = false;
			try {
				isSwitch = SdkThemeUtils.switchToJarResourcesAndTheme(
						activity, getResources());

				LayoutInflater inflater = LayoutInflater.from(activity);
				v = inflater.inflate(parser, root);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Undone and closed on every outcome of the loaded-resources path.
				if (isSwitch) {
					SdkThemeUtils.switchToOriginResourceAndTheme(activity);
				}
				parser.close();
			}
		}
		return v;
	}

	public View inflate(Context context, int resourceId, ViewGroup root) {
		View v = null;
		if (!isSdkResource) {
			LayoutInflater inflater = LayoutInflater.from(context);
			XmlResourceParser parser = context.getResources().getXml(
					resourceId);
			try {
				v = inflater.inflate(parser, root);
			} finally {
				parser.close();
			}
		} else {
			XmlResourceParser parser = getResources().getXml(resourceId);
			boolean isSwitch = false;
			try {
				// SdkThemeUtils refuses this switch while an earlier one is still recorded.
				// Inflation then uses the context's current resources and nothing is restored.
				isSwitch = SdkThemeUtils.switchToJarResources(context,
						getResources());
 
				LayoutInflater inflater = LayoutInflater.from(context);
				v = inflater.inflate(parser, root);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (isSwitch) {
					SdkThemeUtils.switchToOriginResource(context);
				}
				parser.close();
			}
		}
		return v;
	}
	
	public boolean isSdkResource(){
		return isSdkResource;
	}

	public Context getContext() {
		return context;
	}
}
