/*
 * Banner kinds; toString gives each one's lowercase label, with a space in "open url".
 */
package com.torberio.scoop.util;

public enum BannerType {

	STATIC("static"),
	OPEN_URL("open url");

	private final String type;

	private BannerType(String type)
	{
		this.type = type;
	}

	@Override
	public String toString() {
		return this.type;
	}
}
