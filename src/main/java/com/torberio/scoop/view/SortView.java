/*
 * Declares a single method that shows a list of Sort options.
 */
package com.torberio.scoop.view;

import com.torberio.scoop.data.remote.model.sort.Sort;

import java.util.List;

public interface SortView {

  void showSortItems(List<Sort> sortItems);
}
