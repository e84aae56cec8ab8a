package com.torberio.scoop.presentation.category.ebook;

/**
 * Lets the injector fill the injected members of a EbookCategoryFragment instance.
 */
public interface EbookCategoryFragment_GeneratedInjector {
  void injectEbookCategoryFragment(EbookCategoryFragment ebookCategoryFragment);
}
