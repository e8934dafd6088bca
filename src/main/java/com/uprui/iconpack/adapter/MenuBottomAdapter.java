/*
 * Shows plain strings in the platform's single-line list row; ArrayAdapter puts each entry's
 * toString into it, so nothing needs overriding.
 */
package com.uprui.iconpack.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The drawer's lower list: one line of text a row.
 */
public class MenuBottomAdapter extends ArrayAdapter<String> {

	public MenuBottomAdapter(Context context, List<String> list) {
		super(context, android.R.layout.simple_list_item_1, list);
	}
}
