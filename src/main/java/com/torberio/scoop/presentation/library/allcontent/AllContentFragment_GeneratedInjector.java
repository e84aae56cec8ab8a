/*
 * Declares the single method that injects dependencies into an AllContentFragment instance.
 */
package com.torberio.scoop.presentation.library.allcontent;

public interface AllContentFragment_GeneratedInjector {
  void injectAllContentFragment(AllContentFragment allContentFragment);
}
