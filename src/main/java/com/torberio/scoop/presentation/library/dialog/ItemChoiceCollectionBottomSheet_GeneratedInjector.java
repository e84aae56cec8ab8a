/*
 * Declares one injection method taking an ItemChoiceCollectionBottomSheet; a component
 * implementing the interface supplies its body.
 */
package com.torberio.scoop.presentation.library.dialog;

public interface ItemChoiceCollectionBottomSheet_GeneratedInjector {
  void injectItemChoiceCollectionBottomSheet(
      ItemChoiceCollectionBottomSheet itemChoiceCollectionBottomSheet);
}
