/*
 * Fills the drawer rows from MenuItemInfo. ArrayAdapter inflates or recycles menu_item, then each
 * row's icon, text, colours, background and divider are written over it. The highlighted row is
 * whatever index was last passed to setSelectIndex. Setting the index does not redraw anything, so
 * the list must be refreshed after it changes.
 */
package com.uprui.iconpack.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.uprui.iconpack.info.MenuItemInfo;

import inoncohenapp.iconpacks9.R;

import java.util.List;

/**
 * The drawer's sections: icon and text a row, the row at the select index marked selected.
 */
public class MenuAdapter extends ArrayAdapter<MenuItemInfo> {
	/**
	 * -1 matches no position, so no row is highlighted until an index is set.
	 */
	private int selectIndex = -1;

	public MenuAdapter(Context context, List<MenuItemInfo> list) {
		super(context, R.layout.menu_item, R.id.menu_text, list);
	}

	public void setSelectIndex(int selectIndex) {
		this.selectIndex = selectIndex;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The super call inflates menu_item or reuses convertView. Because rows are recycled,
		// every attribute below is set on each call, including the transparent background that
		// clears an earlier highlight.
		View view = super.getView(position, convertView, parent);
		MenuItemInfo item = getItem(position);
		TextView text = (TextView) view.findViewById(R.id.menu_text);
		text.setCompoundDrawablesWithIntrinsicBounds(item.menuImage, null, null, null);
		text.setText(item.menuText);
		text.setTextColor(item.menuTextColor);
		view.setBackgroundResource(position == selectIndex ? R.color.menu_selected : android.R.color.transparent);
		View divider = view.findViewById(R.id.menu_divider);
		// A colour of 0 hides the divider instead of drawing it transparent.
		divider.setVisibility(item.menuDividerColor == 0 ? View.GONE : View.VISIBLE);
		divider.setBackgroundColor(item.menuDividerColor);
		return view;
	}
}
