package com.torberio.scoop.data.repository.datastore

import android.content.Context

/**
 * Holds the application context that the store is opened with.
 */
class DataStoreRepositoryImpl(private val context: Context) : DataStoreRepository
