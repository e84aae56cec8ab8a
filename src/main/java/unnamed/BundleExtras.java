/*
 * Static readers that pull typed Parcelable values out of Bundles and Intents by fixed string
 * keys, plus two small helpers for splash screens and back navigation. Each reader uses the
 * class-checked getParcelable, getParcelableExtra, getParcelableArrayList or getParcelableArray
 * overload. The platform provides these overloads from API 33, so callers must guard older devices
 * themselves. The overloads return null when the key is absent or holds a value of another type,
 * so callers must check every result for null. Most readers return Object and leave the cast to
 * the caller.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.torberio.scoop.data.remote.responses.home.banners.HomepageBannersResponse;
import com.torberio.scoop.domain.model.catalog.CatalogViewSource;
import com.torberio.scoop.domain.model.collection.FilterCategory;
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel;
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogType;
import com.torberio.scoop.domain.model.filter.CatalogSortOption;
import com.torberio.scoop.domain.model.filter.LibraryFilterParams;
import com.torberio.scoop.domain.model.filter.SearchFilterParam;
import com.torberio.scoop.domain.model.order.OrderStatusType;
import com.torberio.scoop.domain.model.recommendation.PersonalizedRecommendationSession;
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel;
import com.torberio.scoop.domain.model.streaks.ReadingStreaksUiModel;
import com.torberio.scoop.presentation.main.MainActivity;
import com.torberio.scoop.presentation.reader.core.model.NavigationItem;
import com.torberio.scoop.presentation.reader.fragment.highlightAndNote.HighlightAndNoteDialogFragment;

import java.util.ArrayList;

public abstract class BundleExtras {
    /**
     * The key must match the one the sender used when filling the bundle; a mismatch yields null
     * rather than an error.
     */
    public static ItemCollectionUiModel getItemCollection(Bundle bundle) {
        return bundle.getParcelable("itemCollection", ItemCollectionUiModel.class);
    }

    public static Object getDefaultSortOption(Bundle bundle) {
        return bundle.getParcelable("defaultSortOption", CatalogSortOption.class);
    }

    public static Object getFilterParams(Bundle bundle) {
        return bundle.getParcelable("filterParams", SearchFilterParam.class);
    }

    public static Object getPageViewType(Bundle bundle) {
        return bundle.getParcelable("pageViewType", CatalogViewSource.class);
    }

    public static Object getBottomMenuPage(Intent intent) {
        return intent.getParcelableExtra("bottom_menu_page", MainActivity.Companion.BottomMenuNavigate.class);
    }

    /**
     * Generic form: the caller supplies the key, any Parcelable type is accepted, and the caller
     * casts the result.
     */
    public static Object getParcelableExtra(Intent intent, String key) {
        return intent.getParcelableExtra(key, Parcelable.class);
    }

    public static Object getLocationInfo(Bundle bundle) {
        return bundle.getParcelable("locationInfo", InitialLocationModel.class);
    }

    public static Object getParcelableByKey(Bundle bundle, String key) {
        return bundle.getParcelable(key, Parcelable.class);
    }

    /**
     * Returns null, not an empty list, when "categories" is missing.
     */
    public static ArrayList getCategories(Bundle bundle) {
        return bundle.getParcelableArrayList("categories", FilterCategory.class);
    }

    public static ArrayList getParcelableArrayListByKey(Bundle bundle, String key) {
        return bundle.getParcelableArrayList(key, Parcelable.class);
    }

    /**
     * 1 is the platform's icon splash-screen style, so the launched activity shows its icon splash
     * rather than a plain solid color.
     */
    public static void setSplashScreenStyle(ActivityOptions activityOptions) {
        activityOptions.setSplashScreenStyle(1);
    }

    /**
     * A plain instanceof test; it returns false for null.
     */
    public static boolean isOnBackInvokedCallback(Object obj) {
        return obj instanceof OnBackInvokedCallback;
    }

    /**
     * Returns an array typed by NavigationItem elements, or null when "args_nav_item" is missing.
     */
    public static Object[] getNavigationItems(Bundle bundle) {
        return bundle.getParcelableArray("args_nav_item", NavigationItem.class);
    }

    public static Object getMenu(Intent intent) {
        return intent.getParcelableExtra("menu", ProfileMenuPage.class);
    }

    public static Object getPersonalizedRecommendationSession(Bundle bundle) {
        return bundle.getParcelable("personalizedRecommendationSession", PersonalizedRecommendationSession.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        // 0 is the platform's default priority, so callbacks registered at overlay priority run
        // before this one.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, onBackInvokedCallback);
    }

    /**
     * Both highlight readers read "result_key" as a HighlightResult, so they return the same value
     * for the same bundle.
     */
    public static Object getHighlightResult(Bundle bundle) {
        return bundle.getParcelable("result_key", HighlightAndNoteDialogFragment.HighlightResult.class);
    }

    public static Object getHighlightNoteResult(Bundle bundle) {
        return bundle.getParcelable("result_key", HighlightAndNoteDialogFragment.HighlightResult.class);
    }

    public static Object getReadingStreaks(Bundle bundle) {
        return bundle.getParcelable("streaks", ReadingStreaksUiModel.class);
    }

    public static Object getPromoDetail(Intent intent) {
        return intent.getParcelableExtra("key_intent_promo_detail", HomepageBannersResponse.class);
    }

    public static Object getOrderStatusFilter(Bundle bundle) {
        return bundle.getParcelable("filter", OrderStatusType.class);
    }

    public static Object getLibraryFilterParams(Bundle bundle) {
        return bundle.getParcelable("params", LibraryFilterParams.class);
    }

    public static Object getCatalogType(Bundle bundle) {
        return bundle.getParcelable("catalogType", CatalogType.class);
    }

    /**
     * Unlike most readers here, this one returns the concrete EditModel type, so callers need no
     * cast.
     */
    public static EditModel getMode(Bundle bundle) {
        return bundle.getParcelable("mode", EditModel.class);
    }
}
