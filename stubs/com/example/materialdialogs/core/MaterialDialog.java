/*
 * Stand-in for the outside dialog library that SampleActivity names, which no registry serves. It hands
 * the work on to the served com.afollestad.materialdialogs.MaterialDialog; its Builder narrows the calls
 * that the activity makes to this type.
 */
package com.example.materialdialogs.core;

import android.content.Context;
import android.view.View;

public class MaterialDialog extends com.afollestad.materialdialogs.MaterialDialog {

	protected MaterialDialog(Builder builder) {
		super(builder);
	}

	public interface ListCallbackSingleChoice {
		boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text);
	}

	public static class Builder extends com.afollestad.materialdialogs.MaterialDialog.Builder {

		public Builder(Context context) {
			super(context);
		}

		@Override
		public Builder title(CharSequence title) {
			super.title(title);
			return this;
		}

		@Override
		public Builder titleColor(int color) {
			super.titleColor(color);
			return this;
		}

		@Override
		public Builder content(CharSequence content) {
			super.content(content);
			return this;
		}

		@Override
		public Builder items(int itemsRes) {
			super.items(itemsRes);
			return this;
		}

		public Builder itemsCallbackSingleChoice(int selectedIndex, final ListCallbackSingleChoice callback) {
			super.itemsCallbackSingleChoice(selectedIndex, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice() {
				@Override
				public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View view, int which, CharSequence text) {
					return callback.onSelection((MaterialDialog) dialog, view, which, text);
				}
			});
			return this;
		}

		@Override
		public Builder positiveText(CharSequence text) {
			super.positiveText(text);
			return this;
		}

		@Override
		public Builder positiveColor(int color) {
			super.positiveColor(color);
			return this;
		}

		@Override
		public Builder customView(int layoutRes, boolean wrapInScrollView) {
			super.customView(layoutRes, wrapInScrollView);
			return this;
		}

		public Builder theme(Theme theme) {
			super.theme(com.afollestad.materialdialogs.Theme.valueOf(theme.name()));
			return this;
		}

		@Override
		public MaterialDialog build() {
			return new MaterialDialog(this);
		}

		@Override
		public MaterialDialog show() {
			MaterialDialog dialog = build();
			dialog.show();
			return dialog;
		}
	}
}
