/*
 * Declares the Dagger injection entry point used to fill a BottomSheetSearchSortDialogFragment's
 * dependencies.
 */
package com.torberio.scoop.presentation.search.searchResult.bottomSheet;

public interface BottomSheetSearchSortDialogFragment_GeneratedInjector {
  void injectBottomSheetSearchSortDialogFragment(
      BottomSheetSearchSortDialogFragment bottomSheetSearchSortDialogFragment);
}
