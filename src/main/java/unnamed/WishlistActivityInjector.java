/*
 * Interface for a component that injects dependencies into a WishlistActivity.
 */
package unnamed;

import com.torberio.scoop.presentation.profile.wishlist.WishlistActivity;

public interface WishlistActivityInjector {
    void injectWishlistActivity(WishlistActivity wishlistActivity);
}
