/*
 * Supplies a BuffetManager from a LibraryModule in two ways. The Factory form calls the module
 * method anew on each get(), and the static proxy does the same for a module passed in. Both throw
 * NullPointerException with a fixed message if the module returns null; DaggerAppComponent uses
 * the static form.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.manager.BuffetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryModule_ProvideBuffetManager$sCOOP_newscoopReleaseFactory implements Factory<BuffetManager> {
  private final LibraryModule module;

  public LibraryModule_ProvideBuffetManager$sCOOP_newscoopReleaseFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public BuffetManager get() {
    return Preconditions.checkNotNull(
        module.provideBuffetManager$sCOOP_newscoopRelease(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; no BuffetManager is produced until get() is called.
   */
  public static LibraryModule_ProvideBuffetManager$sCOOP_newscoopReleaseFactory create(
      LibraryModule module) {
    return new LibraryModule_ProvideBuffetManager$sCOOP_newscoopReleaseFactory(module);
  }

  public static BuffetManager proxyProvideBuffetManager$sCOOP_newscoopRelease(LibraryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBuffetManager$sCOOP_newscoopRelease(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
