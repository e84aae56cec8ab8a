package com.torberio.scoop.presentation.author;

/**
 * Lets the injector fill the injected members of a AuthorDetailActivity instance.
 */
public interface AuthorDetailActivity_GeneratedInjector {
  void injectAuthorDetailActivity(AuthorDetailActivity authorDetailActivity);
}
