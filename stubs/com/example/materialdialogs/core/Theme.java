/*
 * Stand-in for the outside dialog library's themes; MaterialDialog.Builder maps each by name onto the
 * served com.afollestad.materialdialogs.Theme.
 */
package com.example.materialdialogs.core;

public enum Theme {
	LIGHT, DARK
}
