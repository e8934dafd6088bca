/*
 * Turns MenuItemInfo entries into cards inflated from card_item, with each entry's image drawn to
 * the left of its text. Every card opens the store page of its entry's packageName through
 * RuiUtils. The nested ViewHolder keeps only the card's TextView. ApplyContentAdapter shares it,
 * so card_item must keep a TextView with the id card_text.
 */
package com.uprui.iconpack.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uprui.iconpack.info.MenuItemInfo;
import com.uprui.iconpack.util.RuiUtils;

import inoncohenapp.iconpacks9.R;

import java.util.List;

/**
 * The home list: a card an app, opening that app's store page when tapped.
 */
public class HomeContentAdapter extends RecyclerView.Adapter<HomeContentAdapter.ViewHolder> {
	private Context context;
	private List<MenuItemInfo> list;

	public HomeContentAdapter(Context context, List<MenuItemInfo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.card_item, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final MenuItemInfo item = list.get(position);
		// Null for the top, right and bottom slots leaves only a left drawable; a null menuImage
		// removes any icon left on a recycled card.
		holder.text.setCompoundDrawablesWithIntrinsicBounds(item.menuImage, null, null, null);
		holder.text.setText(item.menuText);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RuiUtils.openPlayStore(context, item.packageName);
			}
		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Caches the one view both adapters touch, so findViewById runs once per inflated card instead
	 * of on every bind.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		TextView text;

		public ViewHolder(View itemView) {
			super(itemView);
			text = (TextView) itemView.findViewById(R.id.card_text);
		}
	}
}
