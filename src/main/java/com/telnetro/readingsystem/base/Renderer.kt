/*
 * Models the reading system's renderer choices as a closed set of variants. Each variant holds
 * mutable options and turns them into a RendererConfiguration tagged with the renderer's id. Every
 * construction takes the current value of a file-level counter and advances it. Assigning new
 * options calls the onOptionsSet callback, if one is installed, with a configuration built from
 * the new value. The configuration property builds the same shape on demand, so code that attaches
 * the callback late can read it to catch up on earlier changes.
 */
package com.telnetro.readingsystem.base

import com.telnetro.nativebridge.message.view.RendererConfiguration
import com.telnetro.readingsystem.renderer.FlipBookRendererOptions
import com.telnetro.readingsystem.renderer.SingleDocumentScrollRendererOptions
import com.telnetro.readingsystem.renderer.SinglePageSwipeRendererOptions
import com.telnetro.readingsystem.renderer.SpreadSwipeRendererOptions
import com.telnetro.readingsystem.renderer.StackRendererOptions
import kotlin.properties.Delegates

/**
 * Shared by all variants, so the first renderer built gets id 0, the next 1, and so on.
 */
private var nextRendererId = 0

sealed class Renderer() {
    /**
     * Runs once per instance in the base initializer, before the subclass sets up its options
     * delegate.
     */
    internal val id: Int = nextRendererId++

    internal var onOptionsSet: ((RendererConfiguration) -> Unit)? = null

    internal abstract val configuration: RendererConfiguration

    class FlipBook(
        options: FlipBookRendererOptions = FlipBookRendererOptions()
    ) : Renderer() {
        /**
         * The observer fires after the new value is stored, on every assignment, even when the
         * options are unchanged. The constructor's initial value does not fire it.
         */
        var options by Delegates.observable(options) { _, _, newValue ->
            onOptionsSet?.invoke(RendererConfiguration.FlipBook(id, newValue))
        }

        override val configuration: RendererConfiguration
            get() = RendererConfiguration.FlipBook(id, options)
    }

    class SingleDocumentScroll(
        options: SingleDocumentScrollRendererOptions = SingleDocumentScrollRendererOptions()
    ) : Renderer() {
        var options by Delegates.observable(options) { _, _, newValue ->
            onOptionsSet?.invoke(RendererConfiguration.SingleDocumentScroll(id, newValue))
        }

        override val configuration: RendererConfiguration
            get() = RendererConfiguration.SingleDocumentScroll(id, options)
    }


    class SinglePageSwipe(
        options: SinglePageSwipeRendererOptions = SinglePageSwipeRendererOptions()
    ) : Renderer() {
        var options by Delegates.observable(options) { _, _, newValue ->
            onOptionsSet?.invoke(RendererConfiguration.SinglePageSwipe(id, newValue))
        }

        override val configuration: RendererConfiguration
            get() = RendererConfiguration.SinglePageSwipe(id, options)
    }

    class SpreadSwipe(
        options: SpreadSwipeRendererOptions = SpreadSwipeRendererOptions()
    ) : Renderer() {
        var options by Delegates.observable(options) { _, _, newValue ->
            onOptionsSet?.invoke(RendererConfiguration.SpreadSwipe(id, newValue))
        }

        override val configuration: RendererConfiguration
            get() = RendererConfiguration.SpreadSwipe(id, options)
    }

    class Stack(
        options: StackRendererOptions = StackRendererOptions()
    ) : Renderer() {
        var options by Delegates.observable(options) { _, _, newValue ->
            onOptionsSet?.invoke(RendererConfiguration.Stack(id, newValue))
        }

        override val configuration: RendererConfiguration
            get() = RendererConfiguration.Stack(id, options)
    }
}
