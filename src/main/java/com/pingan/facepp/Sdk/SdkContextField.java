package com.pingan.facepp.Sdk;

import android.view.ContextThemeWrapper;

import java.lang.reflect.Field;

/**
 * The framework's fields that hold a Context's resources and theme and an Activity's theme, and
 * ids of the framework's internal resources, looked up by name.
 */
public class SdkContextField {

	// ContextImpl is hidden, so it is named rather than referenced.
	private static final String CONTEXT_IMPL = "android.app.ContextImpl";

	public static Field getContextResourcesField() throws ReflectiveOperationException {
		return getField(Class.forName(CONTEXT_IMPL), "mResources");
	}

	public static Field getActivityThemeField() throws ReflectiveOperationException {
		return getField(ContextThemeWrapper.class, "mTheme");
	}

	public static Field getContextThemeField() throws ReflectiveOperationException {
		return getField(Class.forName(CONTEXT_IMPL), "mTheme");
	}

	/**
	 * @param name such as "com.android.internal.R.style.Theme_Holo_Light"
	 * @return the id, or 0 when there is none of that name
	 */
	public static int getInnerRIdValue(String name) {
		int field = name.lastIndexOf('.');
		int type = name.lastIndexOf('.', field - 1);
		try {
			return Class.forName(name.substring(0, type) + "$" + name.substring(type + 1, field))
					.getField(name.substring(field + 1)).getInt(null);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	private static Field getField(Class<?> clazz, String name) throws NoSuchFieldException {
		Field field = clazz.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
