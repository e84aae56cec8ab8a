package com.telnetro.readingsystem.listener

import com.telnetro.readingsystem.base.ReaderViewAnnotation

/** Listens for an annotation entering or leaving the visible range; read ReaderViewAnnotation.intersectsVisibleRange for its new state. */
interface OnAnnotationIntersectsVisibleRangeChangedListener {
    fun onAnnotationIntersectsVisibleRangeChanged(annotation: ReaderViewAnnotation) {}
}
