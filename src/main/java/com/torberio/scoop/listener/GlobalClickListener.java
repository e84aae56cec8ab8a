package com.torberio.scoop.listener;

/**
 * Click callback that passes the clicked item's data to the receiver.
 */
public interface GlobalClickListener<T> {
  void onClickView(T data);
}
