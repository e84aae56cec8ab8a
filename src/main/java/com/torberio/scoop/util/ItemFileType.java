/*
 * Item file kinds; each one's toString gives its file name, such as magazine.epub.
 */
package com.torberio.scoop.util;

public enum ItemFileType {

	MAGAZINES("magazine.pdf"),
	MAGAZINES_EPUB("magazine.epub");

	private final String type;

	private ItemFileType(String type)
	{
		this.type = type;
	}

	@Override
	public String toString() {
		return this.type;
	}
}
