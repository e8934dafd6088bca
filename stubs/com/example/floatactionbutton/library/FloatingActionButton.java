/*
 * Stand-in for the outside floating action button that SampleActivity names, which no registry serves;
 * the served com.melnykov.fab.FloatingActionButton does the work.
 */
package com.example.floatactionbutton.library;

import android.content.Context;
import android.util.AttributeSet;

public class FloatingActionButton extends com.melnykov.fab.FloatingActionButton {

	public FloatingActionButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
