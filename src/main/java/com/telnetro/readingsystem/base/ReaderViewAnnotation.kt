package com.telnetro.readingsystem.base

import com.telnetro.core.locator.SimpleLocatorData

/** An annotation drawn on a reader view annotation layer over the range of its locator. */
interface ReaderViewAnnotation {
    val locator: SimpleLocatorData
    var options: ReaderViewAnnotationOptions
    val customData: Any?
    val intersectsVisibleRange: Boolean
}
