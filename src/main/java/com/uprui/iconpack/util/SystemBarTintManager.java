/*
 * Exposes the library's tint manager under this package; the constructor only passes the activity
 * on.
 */
package com.uprui.iconpack.util;

import android.app.Activity;

/**
 * Tints the translucent status bar; the served systembartint library does the work.
 */
public class SystemBarTintManager extends com.readystatesoftware.systembartint.SystemBarTintManager {

	public SystemBarTintManager(Activity activity) {
		super(activity);
	}
}
