/*
 * Declares a builder scope for lazy list content: single items, a counted run of items addressed
 * by index, and sticky headers, each with composable content run in LazyItemScope plus optional
 * key and content type.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope

import androidx.compose.runtime.Composable

interface LazyListScope {
    fun item(
        key: Any? = null,
        span: ((Any?) -> Any?)? = null,
        contentType: Any? = null,
        content: @Composable LazyItemScope.() -> Unit
    )

    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        span: ((Any?, Int) -> Any?)? = null,
        contentType: (index: Int) -> Any? = { null },
        itemContent: @Composable LazyItemScope.(index: Int) -> Unit
    )

    fun stickyHeader(
        key: Any? = null,
        contentType: Any? = null,
        content: @Composable LazyItemScope.(index: Int) -> Unit
    )
}
