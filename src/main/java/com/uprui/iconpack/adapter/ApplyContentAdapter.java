/*
 * Binds launcher rows to cards, reusing the card_item layout and the view holder nested in
 * HomeContentAdapter, so both lists must keep that holder's card_text view. Each card shows the
 * launcher's name over an installed or not-installed label. A tap takes one of two paths: it
 * starts the launcher's own apply intent, or it passes the package name to RuiUtils. Both the
 * label and the branch follow isInstall as it was read when each LauncherInfo was built, not at
 * the moment of the tap.
 */
package com.uprui.iconpack.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uprui.iconpack.info.LauncherInfo;
import com.uprui.iconpack.util.RuiUtils;

import inoncohenapp.iconpacks9.R;

import java.util.ArrayList;

/**
 * The apply view: a card a launcher. Tapping an installed one applies this pack to it; tapping
 * one that is not installed opens its store page.
 */
public class ApplyContentAdapter extends RecyclerView.Adapter<HomeContentAdapter.ViewHolder> {
	private Context context;
	/**
	 * Held by reference, not copied, so later edits to the list show only after the adapter is
	 * notified.
	 */
	private ArrayList<LauncherInfo> infos;

	public ApplyContentAdapter(Context context, ArrayList<LauncherInfo> infos) {
		this.context = context;
		this.infos = infos;
	}

	@Override
	public HomeContentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new HomeContentAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.card_item, parent, false));
	}

	@Override
	public void onBindViewHolder(HomeContentAdapter.ViewHolder holder, int position) {
		final LauncherInfo info = infos.get(position);
		// Two lines in one TextView, for example the launcher name, then a newline, then the
		// installed or not-installed string.
		holder.text.setText(info.name + "\n" + context.getResources().getString(
				info.isInstall ? R.string.launcher_installed : R.string.launcher_not_installed));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (info.isInstall) {
					// The action and the extra key both come from this launcher's row in the
					// resource table; the receiving launcher finds this app's package name under
					// that key.
					context.startActivity(new Intent(info.applyAction).putExtra(info.extraKey, context.getPackageName()));
				} else {
					RuiUtils.openPlayStore(context, info.packageName);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return infos.size();
	}
}
