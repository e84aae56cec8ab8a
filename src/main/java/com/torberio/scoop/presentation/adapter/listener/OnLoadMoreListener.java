/*
 * Callback with no arguments, invoked to request loading further content.
 */
package com.torberio.scoop.presentation.adapter.listener;

public interface OnLoadMoreListener {

    void onLoadMore();
}
