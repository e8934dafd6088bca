/*
 * Resolves one slot of four parallel string arrays, then checks installation by asking the package
 * manager for the package; a failed name lookup marks the launcher as not installed.
 */
package com.uprui.iconpack.info;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import inoncohenapp.iconpacks9.R;

/**
 * Row slot of the launcher table in res/values/arrays.xml. A slot past the table has an empty
 * packageName. The pack is applied by starting applyAction with this app's package in extraKey.
 */
public class LauncherInfo {
	public String name = "";
	public String packageName = "";
	public String applyAction;
	public String extraKey;
	public boolean isInstall;

	public LauncherInfo(Context context, int slot) {
		Resources res = context.getResources();
		String[] packages = res.getStringArray(R.array.launcher_packages);
		// Past the table the object keeps its defaults: empty name and packageName, null action
		// and key, and not installed. The other three arrays must be at least as long as
		// launcher_packages, or the indexing below throws.
		if (slot >= packages.length) {
			return;
		}
		name = res.getStringArray(R.array.launcher_names)[slot];
		packageName = packages[slot];
		applyAction = res.getStringArray(R.array.launcher_actions)[slot];
		extraKey = res.getStringArray(R.array.launcher_extras)[slot];
		try {
			// Only whether this throws matters; the returned PackageInfo is not used.
			context.getPackageManager().getPackageInfo(packageName, 0);
			isInstall = true;
		} catch (PackageManager.NameNotFoundException e) {
			isInstall = false;
		}
	}
}
