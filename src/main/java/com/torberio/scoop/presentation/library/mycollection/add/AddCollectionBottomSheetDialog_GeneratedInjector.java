/*
 * Declares one method taking an AddCollectionBottomSheetDialog, the hook through which it is
 * injected.
 */
package com.torberio.scoop.presentation.library.mycollection.add;

public interface AddCollectionBottomSheetDialog_GeneratedInjector {
  void injectAddCollectionBottomSheetDialog(
      AddCollectionBottomSheetDialog addCollectionBottomSheetDialog);
}
