/*
 * Dagger module for library and reader managers; no provider is scoped, so LibraryItemManager and
 * BuffetManager are built anew for each injection, while ReaderManager comes from its getInstance
 * accessor.
 */
package com.torberio.scoop.di

import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager
import com.torberio.scoop.manager.BuffetManager
import com.torberio.scoop.manager.ReaderManager

import dagger.Module
import dagger.Provides

@Module
class LibraryModule() {

    @Provides
    internal fun provideLibraryItemManager(): LibraryItemManager {
        return LibraryItemManager()
    }

    @Provides
    internal fun provideReaderManager(): ReaderManager {
        return ReaderManager.getInstance()
    }

    @Provides
    internal fun provideBuffetManager(): BuffetManager {
        return BuffetManager()
    }
}
