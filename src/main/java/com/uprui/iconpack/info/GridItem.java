/*
 * Value holder for one icon. The name and category are fixed at construction, while the resource
 * id starts at 0 and is filled in later through setResId, so getResId returns 0 until then.
 */
package com.uprui.iconpack.info;

/**
 * An icon of res/xml/drawable.xml, with the title of the category it stands under.
 */
public class GridItem {
	private String drawableName;
	private String category;
	private int resId;

	public GridItem(String drawableName, String category) {
		this.drawableName = drawableName;
		this.category = category;
	}

	public String getDrawableName() {
		return drawableName;
	}

	public String getCategory() {
		return category;
	}

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}
}
