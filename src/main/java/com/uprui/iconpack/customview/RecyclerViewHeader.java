/*
 * Can be inflated from layouts through the two-argument constructor. It adds only an attachTo
 * overload that takes an alignment flag, discards it and calls the library's single-argument
 * attachTo.
 */
package com.uprui.iconpack.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Header placed above a RecyclerView in the layout, scrolling with it; the served recyclerviewheader2
 * library does the work.
 */
public class RecyclerViewHeader extends com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader {

	public RecyclerViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The header is always already placed in the layout, so headerAlreadyAligned changes nothing.
	 */
	public void attachTo(RecyclerView recycler, boolean headerAlreadyAligned) {
		attachTo(recycler);
	}
}
