package com.torberio.scoop.presentation.library.filter;

/**
 * Lets the injector fill the injected members of a FilterLibraryBottomSheetDialog instance.
 */
public interface FilterLibraryBottomSheetDialog_GeneratedInjector {
  void injectFilterLibraryBottomSheetDialog(FilterLibraryBottomSheetDialog filterLibraryBottomSheetDialog);
}
