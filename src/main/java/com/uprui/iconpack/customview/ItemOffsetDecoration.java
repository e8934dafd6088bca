/*
 * Converts the dimen resource to pixels once, at construction, and returns that value for all four
 * sides of every item, so neighbouring items sit twice the offset apart.
 */
package com.uprui.iconpack.customview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves the same offset, a dimen resource, on every side of each item.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
	private int offset;

	public ItemOffsetDecoration(Context context, int dimenRes) {
		offset = context.getResources().getDimensionPixelSize(dimenRes);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.set(offset, offset, offset, offset);
	}
}
