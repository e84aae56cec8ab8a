/*
 * Declares one method that injects into an ItemShareBottomSheet; implementers supply the body.
 */
package com.torberio.scoop.presentation.library.dialog;

public interface ItemShareBottomSheet_GeneratedInjector {
  void injectItemShareBottomSheet(ItemShareBottomSheet itemShareBottomSheet);
}
