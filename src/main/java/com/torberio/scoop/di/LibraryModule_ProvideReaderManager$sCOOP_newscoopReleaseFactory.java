/*
 * Supplies a ReaderManager from a LibraryModule through either a per-call Factory get() or a
 * static proxy that takes the module as an argument. Neither form caches its result; each invokes
 * the module method again. A null return throws NullPointerException with a fixed message.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.manager.ReaderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryModule_ProvideReaderManager$sCOOP_newscoopReleaseFactory implements Factory<ReaderManager> {
  private final LibraryModule module;

  public LibraryModule_ProvideReaderManager$sCOOP_newscoopReleaseFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public ReaderManager get() {
    return Preconditions.checkNotNull(
        module.provideReaderManager$sCOOP_newscoopRelease(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module; the module method runs at get() time.
   */
  public static LibraryModule_ProvideReaderManager$sCOOP_newscoopReleaseFactory create(
      LibraryModule module) {
    return new LibraryModule_ProvideReaderManager$sCOOP_newscoopReleaseFactory(module);
  }

  public static ReaderManager proxyProvideReaderManager$sCOOP_newscoopRelease(LibraryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideReaderManager$sCOOP_newscoopRelease(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
