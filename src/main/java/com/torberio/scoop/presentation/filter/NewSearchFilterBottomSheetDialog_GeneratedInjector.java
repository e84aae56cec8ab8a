package com.torberio.scoop.presentation.filter;

/**
 * Lets the injector fill the injected members of a NewSearchFilterBottomSheetDialog instance.
 */
public interface NewSearchFilterBottomSheetDialog_GeneratedInjector {
  void injectNewSearchFilterBottomSheetDialog(NewSearchFilterBottomSheetDialog newSearchFilterBottomSheetDialog);
}
