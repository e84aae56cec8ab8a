/*
 * Declares one method that injects into a FilterBottomSheetDialog; implementers supply the body.
 */
package com.torberio.scoop.presentation.library.filter;

public interface FilterBottomSheetDialog_GeneratedInjector {
  void injectFilterBottomSheetDialog(FilterBottomSheetDialog filterBottomSheetDialog);
}
