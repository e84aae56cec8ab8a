/*
 * Injection qualifier, retained in class files, distinguishing one binding from others of its
 * type.
 */
package com.torberio.scoop.data.di.qualifier.retrofit

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class QRetrofitEbooksGramedia
