/*
 * Decides whether a scrolling grid should ask for more items.
 */
package com.torberio.scoop.util;

public class GridItemUtil {

	/**
	 * True only when not already loading and scrollState equals last; the offset flag loosens the
	 * bound by one, e.g. scrollState 10 with count 10 gives false without it (10 < 10 fails) and
	 * true with it (9 < 10).
	 */
	public boolean isCanLoadMoreItems(boolean isLoading, int scrollState, int last, int count, boolean addOneItemOffset) {
		boolean canLoadMoreItems = false;
		
		if(addOneItemOffset)
		{
			if (!isLoading && scrollState == last && scrollState - 1 < count) {
				canLoadMoreItems = true;
			}
		}
		else
		{
			if (!isLoading && scrollState == last && scrollState < count) {
				canLoadMoreItems = true;
			}
		}
		
		return canLoadMoreItems;
	}
}
