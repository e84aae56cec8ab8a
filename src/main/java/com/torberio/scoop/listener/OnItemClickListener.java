package com.torberio.scoop.listener;

/**
 * Click callback that reports only the clicked item's position.
 */
public interface OnItemClickListener {

  void onItemClick(int index);

}
