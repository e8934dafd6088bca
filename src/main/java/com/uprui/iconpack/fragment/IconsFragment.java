/*
 * Builds the icon grid by giving the host activity's mNewList to StickyGridAdapter. The host's
 * waitForNewIcons runs before mNewList is read.
 */
package com.uprui.iconpack.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;
import com.uprui.iconpack.adapter.StickyGridAdapter;

import inoncohenapp.iconpacks9.R;
import renrelin.iconpack.activity.SampleActivity;

/**
 * Every icon that SampleActivity parsed from res/xml/drawable.xml, under its category.
 */
public class IconsFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		StickyGridHeadersGridView grid = (StickyGridHeadersGridView) inflater.inflate(R.layout.icons_grid, container, false);
		// The cast throws ClassCastException if the fragment is attached to any activity other
		// than SampleActivity.
		SampleActivity activity = (SampleActivity) getActivity();
		activity.waitForNewIcons();
		grid.setAdapter(new StickyGridAdapter(activity, activity.mNewList, grid));
		return grid;
	}
}
