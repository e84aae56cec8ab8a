/*
 * Declares the filter screen contract: showing FilterParent groups, reporting each selected
 * FilterResult, signalling that filtering is done, and toggling loading and no-connection views.
 */
package com.torberio.scoop.view;

import com.torberio.scoop.data.remote.model.filter.FilterParent;
import com.torberio.scoop.data.remote.model.filter.FilterResult;

import java.util.List;

public interface FilterView {

  void showFilters(List<FilterParent> filterParents);

  void onItemFilterSelected(FilterResult filterItem);

  void onFilteringDone();

  void showLoadingViews();

  void hideLoadingViews();

  void showNoConnectionView(int buttonTitle, String errorMessage);

  void hideNoConnectionView();
}
