/*
 * Layout section kinds; toString gives each one's lowercase label with spaces, such as "editor
 * pick banner", so code comparing text must use that form, not name().
 */
package com.torberio.scoop.util;

public enum LayoutType {

	HEADER("header"),
	SECTION("section"),
	LATEST_ALL("latest all"),
	LATEST_BOOK("latest book"),
	LATEST_MAGAZINE("latest magazine"),
	LATEST_NEWSPAPER("latest newspaper"),
	EDITOR_PICK_BANNER("editor pick banner"),
	EDITOR_PICK_OFFERS("editor pick offers"),
	POPULAR_ALL("popular all"),
	POPULAR_BOOK("popular book"),
	POPULAR_MAGAZINE("popular magazine"),
	POPULAR_NEWSPAPER("popular newspaper");

	private final String type;

	private LayoutType(String type)
	{
		this.type = type;
	}

	@Override
	public String toString() {
		return this.type;
	}
}
