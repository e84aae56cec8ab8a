/*
 * Declares one method taking an InputCollectionNameBottomSheetDialog, the hook through which a
 * component injects that dialog.
 */
package com.torberio.scoop.presentation.library.mycollection.createupdate;

public interface InputCollectionNameBottomSheetDialog_GeneratedInjector {
  void injectInputCollectionNameBottomSheetDialog(
      InputCollectionNameBottomSheetDialog inputCollectionNameBottomSheetDialog);
}
