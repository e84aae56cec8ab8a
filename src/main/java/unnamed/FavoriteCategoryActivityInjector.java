/*
 * Declares one member-injection method for a FavoriteCategoryActivity.
 */
package unnamed;

import com.torberio.scoop.presentation.favoritecategory.FavoriteCategoryActivity;

public interface FavoriteCategoryActivityInjector {
    void injectFavoriteCategoryActivity(FavoriteCategoryActivity favoriteCategoryActivity);
}
