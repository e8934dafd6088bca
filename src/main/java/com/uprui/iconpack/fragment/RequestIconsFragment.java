/*
 * Asks the package manager for activities that answer the launcher intent, sorts them by display
 * name and shows their labels in a multiple-choice list. Positions in the list match positions in
 * both apps and labels, and the send button relies on this to map checked rows back to components.
 * Sending builds one block per checked app, its label followed by a ComponentInfo line. The text
 * goes to a chooser as a plain-text mail, and a toast shows instead when nothing is checked.
 */
package com.uprui.iconpack.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import inoncohenapp.iconpacks9.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The installed apps with a launcher entry, by label; the picked ones are mailed as an icon request.
 */
public class RequestIconsFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.request_icons, container, false);
		PackageManager pm = getActivity().getPackageManager();
		final List<ResolveInfo> apps = pm.queryIntentActivities(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
		// Sorting must happen before the labels are built, so that apps and labels share one
		// order.
		Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));
		final List<CharSequence> labels = new ArrayList<CharSequence>();
		for (ResolveInfo app : apps) {
			labels.add(app.loadLabel(pm));
		}
		final ListView list = (ListView) view.findViewById(R.id.request_list);
		list.setAdapter(new ArrayAdapter<CharSequence>(getActivity(), android.R.layout.simple_list_item_multiple_choice, labels));
		view.findViewById(R.id.request_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StringBuilder text = new StringBuilder();
				// Missing keys read as false, so unchecked rows and rows never touched are both
				// skipped.
				SparseBooleanArray checked = list.getCheckedItemPositions();
				for (int i = 0; i < apps.size(); i++) {
					if (checked.get(i)) {
						ActivityInfo activity = apps.get(i).activityInfo;
						// Each block reads, for example, Alpha, a newline,
						// ComponentInfo{com.Alpha/com.Alpha.Main}, then a blank line.
						text.append(labels.get(i)).append("\nComponentInfo{").append(activity.packageName)
								.append('/').append(activity.name).append("}\n\n");
					}
				}
				// An empty builder means no row was checked, so no mail is offered.
				if (text.length() == 0) {
					Toast.makeText(getActivity(), R.string.request_none, Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
						.putExtra(Intent.EXTRA_EMAIL, new String[] {getResources().getString(R.string.request_email)})
						.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.side_menu_request_icons))
						.putExtra(Intent.EXTRA_TEXT, text.toString());
				startActivity(Intent.createChooser(intent, getResources().getString(R.string.side_menu_request_icons)));
			}
		});
		return view;
	}
}
