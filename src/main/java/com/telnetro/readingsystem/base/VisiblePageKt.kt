/*
 * Keeps the old VisiblePageData name as a deprecated alias of VisiblePage.
 */
@file:JvmName("VisiblePageKt")

package com.telnetro.readingsystem.base

@Deprecated("Use VisiblePage instead")
typealias VisiblePageData = VisiblePage
