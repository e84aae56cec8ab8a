/*
 * Qualifier annotation, kept in class files, that separates same-typed injection bindings.
 */
package com.torberio.scoop.data.di.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class QOkHttpClientEbooksGramedia
