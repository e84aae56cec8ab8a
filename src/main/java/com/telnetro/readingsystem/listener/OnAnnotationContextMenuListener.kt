package com.telnetro.readingsystem.listener

import com.telnetro.readingsystem.base.MouseEngineEventData
import com.telnetro.readingsystem.base.ReaderViewAnnotation

/** Listens for the context menu being opened on an annotation. */
interface OnAnnotationContextMenuListener {
    fun onContextMenuShown(annotation: ReaderViewAnnotation, event: MouseEngineEventData) {}
}
