package com.telnetro.readingsystem.listener

import com.telnetro.readingsystem.base.Renderer

/** Listens for the reader view switching its active renderer. */
interface OnActiveRendererChangedListener {
    fun onActiveRendererChanged(previousRenderer: Renderer?, activeRenderer: Renderer?) {}
}
