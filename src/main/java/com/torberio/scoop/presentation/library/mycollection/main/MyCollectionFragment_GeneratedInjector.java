/*
 * Declares one method taking a MyCollectionFragment, the hook through which it is injected.
 */
package com.torberio.scoop.presentation.library.mycollection.main;

public interface MyCollectionFragment_GeneratedInjector {
  void injectMyCollectionFragment(MyCollectionFragment myCollectionFragment);
}
