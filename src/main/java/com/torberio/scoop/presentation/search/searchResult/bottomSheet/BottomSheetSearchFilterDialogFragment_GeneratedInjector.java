/*
 * Declares the Dagger injection entry point used to fill a BottomSheetSearchFilterDialogFragment's
 * dependencies.
 */
package com.torberio.scoop.presentation.search.searchResult.bottomSheet;

public interface BottomSheetSearchFilterDialogFragment_GeneratedInjector {
  void injectBottomSheetSearchFilterDialogFragment(
      BottomSheetSearchFilterDialogFragment bottomSheetSearchFilterDialogFragment);
}
