package com.uprui.iconpack.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import inoncohenapp.iconpacks9.R;

/**
 * The wallpapers the app ships, in the column count stored by SampleActivity's column dialog;
 * tapping one offers it to Android's "set as" chooser.
 */
public class WallpaperFragment extends Fragment {
	public RecyclerView wallpaperRecyclerView;

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TypedArray array = getResources().obtainTypedArray(R.array.wallpapers);
		final int[] wallpapers = new int[array.length()];
		for (int i = 0; i < wallpapers.length; i++) {
			// An entry that is not a resource reads as 0.
			wallpapers[i] = array.getResourceId(i, 0);
		}
		// A TypedArray must be recycled once its ids have been copied out.
		array.recycle();
		// The preference file and the key share one name; the grid uses 2 columns until a value is
		// stored.
		int columns = getActivity().getSharedPreferences("wallpaper_column", Context.MODE_PRIVATE).getInt("wallpaper_column", 2);
		wallpaperRecyclerView = new RecyclerView(getActivity());
		wallpaperRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columns));
		wallpaperRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				// RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the
				// root of wallpaper_item must be an ImageView.
				return new RecyclerView.ViewHolder(inflater.inflate(R.layout.wallpaper_item, parent, false)) {
				};
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
				final int resId = wallpapers[position];
				ImageLoader.getInstance().displayImage("drawable://" + resId, (ImageView) holder.itemView);
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
						intent.setDataAndType(Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + resId), "image/*");
						startActivity(Intent.createChooser(intent, getResources().getString(R.string.set_as)));
					}
				});
			}

			@Override
			public int getItemCount() {
				return wallpapers.length;
			}
		});
		return wallpaperRecyclerView;
	}
}
