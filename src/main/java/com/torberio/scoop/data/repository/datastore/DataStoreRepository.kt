package com.torberio.scoop.data.repository.datastore

/**
 * The app's key-value store, bound once for the app lifetime (DataModule, AppModule).
 */
interface DataStoreRepository
