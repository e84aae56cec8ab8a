package com.torberio.scoop.presentation.category;

/**
 * Lets the injector fill the injected members of a CategoryFragment instance.
 */
public interface CategoryFragment_GeneratedInjector {
  void injectCategoryFragment(CategoryFragment categoryFragment);
}
