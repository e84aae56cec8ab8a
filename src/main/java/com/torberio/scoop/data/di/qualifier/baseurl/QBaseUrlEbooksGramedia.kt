/*
 * Qualifier annotation with binary retention, used to choose among same-typed injected values.
 */
package com.torberio.scoop.data.di.qualifier.baseurl

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class QBaseUrlEbooksGramedia
