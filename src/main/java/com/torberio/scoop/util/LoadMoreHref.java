/*
 * Holds the id, brand id and link used to fetch the next page of items; being Serializable, it can
 * go through Java serialization.
 */
package com.torberio.scoop.util;

import java.io.Serializable;

public class LoadMoreHref implements Serializable {

	public String itemReleaseDate;
	public String href;
	public int id, brandId;

	public LoadMoreHref(int id, int brandId, String href)
	{
		this.id = id;
		this.brandId = brandId;
		this.href = href;
	}

	/**
	 * itemReleaseDate stays null when the three-argument constructor is used.
	 */
	public LoadMoreHref(int id, int brandId, String itemReleaseDate, String href)
	{
		this(id, brandId, href);
		this.itemReleaseDate = itemReleaseDate;
	}
}
