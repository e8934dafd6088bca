/*
 * Opens a store app's details page for a package through a market: view intent.
 */
package com.uprui.iconpack.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class RuiUtils {

	/**
	 * Opens the store page of packageName.
	 */
	public static void openPlayStore(Context context, String packageName) {
		// Throws ActivityNotFoundException to the caller when no installed app handles market:
		// URIs.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
	}
}
