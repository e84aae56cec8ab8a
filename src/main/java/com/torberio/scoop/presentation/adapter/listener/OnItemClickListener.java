/*
 * Callback that receives the position of the clicked item.
 */
package com.torberio.scoop.presentation.adapter.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
