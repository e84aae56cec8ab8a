/*
 * Declares the single method that injects dependencies into a CollectionFilterBottomSheetFragment,
 * taking the fragment instance.
 */
package com.torberio.scoop.presentation.library.bottomSheet.filter;

public interface CollectionFilterBottomSheetFragment_GeneratedInjector {
  void injectCollectionFilterBottomSheetFragment(
      CollectionFilterBottomSheetFragment collectionFilterBottomSheetFragment);
}
