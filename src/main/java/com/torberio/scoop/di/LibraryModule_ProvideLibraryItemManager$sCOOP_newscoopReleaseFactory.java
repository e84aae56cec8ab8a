/*
 * Supplies a LibraryItemManager from a LibraryModule, either through a Factory whose get() calls
 * the module method on every call or through a static proxy taking the module directly. A null
 * result from the module throws NullPointerException with a fixed message. DaggerAppComponent
 * calls the static proxy once per ItemDetailViewModel it builds.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryModule_ProvideLibraryItemManager$sCOOP_newscoopReleaseFactory implements Factory<LibraryItemManager> {
  private final LibraryModule module;

  public LibraryModule_ProvideLibraryItemManager$sCOOP_newscoopReleaseFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public LibraryItemManager get() {
    return Preconditions.checkNotNull(
        module.provideLibraryItemManager$sCOOP_newscoopRelease(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creating the factory does not call the module.
   */
  public static LibraryModule_ProvideLibraryItemManager$sCOOP_newscoopReleaseFactory create(
      LibraryModule module) {
    return new LibraryModule_ProvideLibraryItemManager$sCOOP_newscoopReleaseFactory(module);
  }

  public static LibraryItemManager proxyProvideLibraryItemManager$sCOOP_newscoopRelease(LibraryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLibraryItemManager$sCOOP_newscoopRelease(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
