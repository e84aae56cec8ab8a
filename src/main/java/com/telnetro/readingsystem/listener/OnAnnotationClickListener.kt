package com.telnetro.readingsystem.listener

import com.telnetro.readingsystem.base.MouseEngineEventData
import com.telnetro.readingsystem.base.ReaderViewAnnotation

/** Listens for clicks on annotations of an annotation layer. */
interface OnAnnotationClickListener {
    fun onAnnotationClick(annotation: ReaderViewAnnotation, event: MouseEngineEventData) {}
}
