/*
 * Declares one injection method that takes a WishlistActivity; an implementing component supplies
 * its body.
 */
package com.torberio.scoop.presentation.profile.wishlist;

public interface WishlistActivity_GeneratedInjector {
  void injectWishlistActivity(WishlistActivity wishlistActivity);
}
