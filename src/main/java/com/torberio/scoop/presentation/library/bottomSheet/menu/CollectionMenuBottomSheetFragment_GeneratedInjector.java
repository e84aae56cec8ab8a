/*
 * Declares the single method that injects dependencies into a CollectionMenuBottomSheetFragment,
 * taking the fragment instance.
 */
package com.torberio.scoop.presentation.library.bottomSheet.menu;

public interface CollectionMenuBottomSheetFragment_GeneratedInjector {
  void injectCollectionMenuBottomSheetFragment(
      CollectionMenuBottomSheetFragment collectionMenuBottomSheetFragment);
}
