/*
 * Supplies the sticky-header grid with one ImageView cell per GridItem and one TextView header per
 * category. The grid wrapper asks getHeaderId for each position and groups consecutive positions
 * that share an id under a single header. It then builds that header through getHeaderView with a
 * position from the group. Items must therefore already be ordered by category.
 */
package com.uprui.iconpack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;
import com.uprui.iconpack.info.GridItem;

import inoncohenapp.iconpacks9.R;

import java.util.List;

/**
 * Icons in a grid, each run of one category under a header with its title.
 */
public class StickyGridAdapter extends ArrayAdapter<GridItem> implements StickyGridHeadersSimpleAdapter {

	public StickyGridAdapter(Context context, List<GridItem> list, StickyGridHeadersGridView gridView) {
		super(context, R.layout.grid_item, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled cells are reused as they are; the root of grid_item must itself be an ImageView
		// for the cast below.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.grid_item, parent, false);
		}
		((ImageView) convertView).setImageResource(getItem(position).getResId());
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// The id is derived from the category string, so two items in the same category get the
		// same id and share one header; the title is read back from the item in getHeaderView.
		return getItem(position).getCategory().hashCode();
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		// The root of grid_header must be a TextView for the cast below.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.grid_header, parent, false);
		}
		((TextView) convertView).setText(getItem(position).getCategory());
		return convertView;
	}
}
