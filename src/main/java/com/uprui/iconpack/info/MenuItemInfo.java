/*
 * Plain mutable fields with no checks; a null menuImage gives a row without an icon.
 */
package com.uprui.iconpack.info;

import android.graphics.drawable.Drawable;

/**
 * One entry of the drawer or the home list; a menuDividerColor of 0 draws no divider.
 */
public class MenuItemInfo {
	public String packageName;
	public Drawable menuImage;
	public String menuText;
	public int menuTextColor;
	public int menuDividerColor;
}
