package com.pingan.facepp.Sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import java.lang.reflect.Field;

/**
 * Saved resources and themes are static, so only one switch can be in effect at a time. Switch and
 * restore must be paired on the same Activity or Context. The synchronized methods lock on the
 * class.
 */
public class SdkThemeUtils {

	/**
	 * Non-null means a swap is in effect. Restore methods clear it so each restore applies only
	 * once.
	 */
	private static Resources oldResources = null;
	private static Resources.Theme selfTheme = null;
	private static Resources.Theme oldTheme = null;

	private static Field activityThemeField = null, contextThemeField = null,
			contextResourcesField = null;

	/**
	 * 设置jar 的主题风格
	 * 
	 * @param sdkResources
	 *            Jar资源
	 * @return Jar可直接使用的style
	 */
	public static Resources.Theme getSelfTheme(Resources sdkResources) {

		// Cached: later calls ignore sdkResources and return the first theme until a switch-back
		// clears it.
		if (selfTheme == null) {

			selfTheme = sdkResources.newTheme();
			// Resolved by name at runtime rather than through a compiled constant.
			int themeResourceId = SdkContextField
					.getInnerRIdValue("com.android.internal.R.style.Theme_Holo_Light");
			selfTheme.applyStyle(themeResourceId, true);
		}

		return selfTheme;
	}

	/**
	 * 设置jar 的主题风格
	 * 
	 * @param sdkResources
	 *            Jar资源
	 * @return Jar可直接使用的style
	 */
	public static Resources.Theme getSelfTheme(Resources sdkResources, int Rid) {

		if (selfTheme == null) {

			selfTheme = sdkResources.newTheme();
			selfTheme.applyStyle(Rid, true);
		}
		return selfTheme;
	}

	/**
	 * 设置Dialog的主题风格
	 */
	public static void setDialogThemeField(Dialog dialog, Resources.Theme newTheme) {
		// Reflection on framework fields. Any failure, including mContext not being a
		// ContextThemeWrapper, is swallowed and the dialog keeps its theme.
		try {
			// 1. 取Dialog的mContext字段
			Class<?> clazz = Class.forName("android.app.Dialog");
			Field fd = clazz.getDeclaredField("mContext");
			fd.setAccessible(true);
			ContextThemeWrapper ctw = (ContextThemeWrapper) fd.get(dialog);
			// 2. 取ContextThemeWrapper的mTheme字段
			clazz = Class.forName("android.view.ContextThemeWrapper");
			fd = clazz.getDeclaredField("mTheme");
			fd.setAccessible(true);
			// 3.将新theme赋值给Dialog实例
			fd.set(ctw, newTheme);
		} catch (Exception e) {
		}
	}

	/*
	 * 使用jar Resources 替换 当前Activity的Resources
	 */
	public static synchronized boolean switchToSdkResources(Activity activity,
			Resources sdkResources) {

		try {
			if (contextResourcesField == null)
				contextResourcesField = SdkContextField
						.getContextResourcesField();

			// get base context of Activity
			Context context = activity.getBaseContext();
			// get orign resource of Activity
			oldResources = (Resources) contextResourcesField.get(context);
			// The original is read before being overwritten so that restOrignalResources can put
			// it back.
			contextResourcesField.set(context, sdkResources);
			return true;
		} catch (Exception t) {
			return false;
		}
	}

	public static synchronized Resources getOldResources() {
		return oldResources;
	}

	/*
	 * 为当前activity设置新的theme
	 */

	public static synchronized void setActivityTheme(Activity activity,
			Resources sdkResources, int Rid) {

		try {
			if (activityThemeField == null)
				activityThemeField = SdkContextField.getActivityThemeField();

			// get SDK's style theme
			selfTheme = getSelfTheme(sdkResources, Rid);
			// get old theme of activity
			oldTheme = (Resources.Theme) activityThemeField.get(activity);
			// The previous theme is stored in oldTheme for restOrignalTheme.
			activityThemeField.set(activity, selfTheme);
		} catch (Exception t) {

		}
	}

	/*
	 * 为当前activity设置新的theme
	 */

	public static synchronized void setActivityTheme(Activity activity,
			Resources sdkResources) {

		try {
			if (activityThemeField == null)
				activityThemeField = SdkContextField.getActivityThemeField();

			// get SDK's style theme
			selfTheme = getSelfTheme(sdkResources);
			// get old theme of activity
			oldTheme = (Resources.Theme) activityThemeField.get(activity);
			activityThemeField.set(activity, selfTheme);
		} catch (Exception t) {

		}
	}

	/*
	 * 恢复主程序的Resources
	 */

	public synchronized static void restOrignalResources(Activity activity,
			Resources sdkResources) {

		// Nothing saved means nothing to restore. contextResourcesField was set by the switch that
		// saved oldResources.
		if (oldResources == null) {
			return;
		}
		try {
			// get base context of Activity
			Context context = activity.getBaseContext();
			contextResourcesField.set(context, oldResources);
		} catch (Exception t) {

		} finally {
			// only once
			oldResources = null;
		}
	}

	/*
	 * 恢复主程序的theme
	 */
	public synchronized static void restOrignalTheme(Activity activity) {

		// Looks up the field again, because the theme may have been saved by a path that did not
		// cache it.
		if (oldTheme == null) {
			return;
		}
		try {
			if (activityThemeField == null)
				activityThemeField = SdkContextField.getActivityThemeField();
			activityThemeField.set(activity, oldTheme);

		} catch (Exception t) {

		} finally {
			// only once
			oldTheme = null;
		}
	}

	/**
	 * 使用Jar Resources 替换 当前 Activity的Theme 和 Resources
	 */
	public synchronized static boolean switchToJarResourcesAndTheme(
			Activity activity, Resources sdkResources) {

		try {
			if (activityThemeField == null) {
				activityThemeField = SdkContextField.getActivityThemeField();
			}
			if (contextResourcesField == null) {
				contextResourcesField = SdkContextField
						.getContextResourcesField();
			}

			// get SDK's style theme
			selfTheme = getSelfTheme(sdkResources);

			// get base context of Activity
			Context context = activity.getBaseContext();
			// get orign resource of Activity
			oldResources = (Resources) contextResourcesField.get(context);
			// get old theme of activity
			oldTheme = (Resources.Theme) activityThemeField.get(activity);

			// Both originals are read before either write, so a failed lookup or read leaves the
			// Activity unchanged.
			contextResourcesField.set(context, sdkResources);
			activityThemeField.set(activity, selfTheme);
			return true;

		} catch (Exception t) {
			return false;
		}

	}

	public synchronized static void switchToOriginResourceAndTheme(
			Activity activity) {
		// Restores only when a switch saved resources.
		if (oldResources == null) {
			return;
		}
		try {
			// get base context of Activity
			Context context = activity.getBaseContext();

			// set orign resource of Jar basecontext
			contextResourcesField.set(context, oldResources);
			// set old theme of activity
			activityThemeField.set(activity, oldTheme);

		} catch (Exception t) {
		} finally {
			// only once
			oldResources = null;
			// Clearing the cache makes the next switch build its theme from the resources passed
			// at that time.
			selfTheme = null;
		}
	}

	/**
	 * 使用jar resource 替换 当前 Context的theme 和 resource
	 */
	public static synchronized boolean switchToJarResources(Context context,
			Resources sdkResources) {

		// Refuses to nest: while a swap is in effect it returns false, and inflate then skips the
		// switch back.
		if (oldResources != null) {
			return false;
		}
		try {

			if (contextResourcesField == null)
				contextResourcesField = SdkContextField
						.getContextResourcesField();
			if (contextThemeField == null)
				contextThemeField = SdkContextField.getContextThemeField();

			if (selfTheme == null) {
				selfTheme = getSelfTheme(sdkResources);
			}

			// get orign resource of context
			oldResources = (Resources) contextResourcesField.get(context);
			// get old theme of context
			oldTheme = (Resources.Theme) contextThemeField.get(context);

			// set jar resource for context
			contextResourcesField.set(context, sdkResources);
			// use self theme
			contextThemeField.set(context, selfTheme);

			return true;

		} catch (Exception t) {
			return false;
		}
	}

	/**
	 * 使用原来的 resource 替换 当前 Context的theme 和 resource
	 */
	public synchronized static void switchToOriginResource(Context context) {
		// Reached from inflate only after switchToJarResources returned true, so both fields and
		// saved values are set.
		try {

			// set orign resource of Jar basecontext
			contextResourcesField.set(context, oldResources);
			// set old theme of context
			contextThemeField.set(context, oldTheme);

		} catch (Exception t) {

		} finally {
			// only once
			oldResources = null;
			selfTheme = null;
		}
	}
}
