/*
 * Declares the Dagger injection entry point for filling a SearchResultActivity's dependencies.
 */
package com.torberio.scoop.presentation.search.searchResult;

public interface SearchResultActivity_GeneratedInjector {
  void injectSearchResultActivity(SearchResultActivity searchResultActivity);
}
