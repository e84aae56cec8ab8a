/*
 * Binary-retained injection qualifier that tells apart bindings sharing one type.
 */
package com.torberio.scoop.data.di.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class QResponseCacheDataStore
