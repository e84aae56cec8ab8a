/*
 * Declares the single method that injects dependencies into a CollectionSortBottomSheetFragment,
 * taking the fragment instance.
 */
package com.torberio.scoop.presentation.library.bottomSheet.sort;

public interface CollectionSortBottomSheetFragment_GeneratedInjector {
  void injectCollectionSortBottomSheetFragment(
      CollectionSortBottomSheetFragment collectionSortBottomSheetFragment);
}
