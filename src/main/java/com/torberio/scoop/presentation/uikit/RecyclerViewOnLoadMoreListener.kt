/*
 * Callbacks that RecyclerViewLoadMoreScroll sends on every scroll and near either list end.
 */
package com.torberio.scoop.presentation.uikit

interface RecyclerViewOnLoadMoreListener {
    fun onLoadMoreScrollUp()
    fun onLoadMoreScrollDown()
    fun onScrolled(isReachTop: Boolean, isReachBottom: Boolean)
}
