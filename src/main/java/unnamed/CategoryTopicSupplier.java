/*
 * Lazily supplies one of several values for the category/topic screen, chosen by a selector fixed
 * at construction: a controller, an inflated view binding, the screen type, the initial location
 * or the category list. Each instance is bound to one activity. Every call to invoke recomputes
 * its value from that activity and its current intent. Repeated calls therefore build fresh
 * objects instead of returning a cached one.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.torberio.scoop.databinding.ActivityCategoryTopicBinding;
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel;
import com.torberio.scoop.presentation.discovery.category.CategoryTopicActivity;

import java.util.ArrayList;

public final class CategoryTopicSupplier implements bg4 {
    /**
     * Chooses what invoke returns: 0 controller, 1 binding, 2 type, 3 location, and any other
     * value the categories list.
     */
    public final int selector;
    public final CategoryTopicActivity activity;

    public CategoryTopicSupplier(CategoryTopicActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.selector;
        CategoryTopicActivity activity = this.activity;
        // Negative or out-of-range selectors are not rejected; they fall to the default case and
        // read the categories list.
        switch (caseIndex) {
            case 0:
                {
                    CategoryTopicActivity.Companion companion = CategoryTopicActivity.Companion;
                    // Each call builds a new controller for this activity, so two invocations
                    // yield two distinct instances.
                    return new CategoryTopicController(activity);
                }
            case 1:
                {
                    CategoryTopicActivity.Companion companion = CategoryTopicActivity.Companion;
                    // Uses the activity's own layout inflater; a new binding is inflated on every
                    // call.
                    return ActivityCategoryTopicBinding.inflate(activity.getLayoutInflater());
                }
            case 2:
                {
                    CategoryTopicActivity.Companion companion = CategoryTopicActivity.Companion;
                    Intent intent = activity.getIntent();
                    Bundle extras = intent.getExtras();
                    MetadataType type = null;
                    if (extras != null) {
                        Parcelable parcelable;
                        // On API 34 and above the lookup goes through a separate helper; below
                        // that, the untyped getParcelable is used and the result is checked with
                        // instanceof.
                        if (Build.VERSION.SDK_INT >= 34) {
                            parcelable = (Parcelable)ParcelableExtrasApi34.getType(extras);
                        } else {
                            parcelable = extras.getParcelable("type");
                            // A value stored under "type" with any other class is discarded as if
                            // absent, so the default below applies instead of a
                            // ClassCastException.
                            if (!(parcelable instanceof MetadataType)) {
                                parcelable = null;
                            }
                        }

                        type = (MetadataType)parcelable;
                        // A null here, from a missing key or a mismatched class, falls through to
                        // the Category default.
                        if (type != null) {
                            return type;
                        }
                    }

                    // Defaults to the category screen when no type was passed
                    type = MetadataType.Category;
                    return type;
                }
            case 3:
                {
                    CategoryTopicActivity.Companion companion = CategoryTopicActivity.Companion;
                    Intent intent = activity.getIntent();
                    Bundle extras = intent.getExtras();
                    InitialLocationModel locationInfo = null;
                    // Unlike the type case there is no fallback: a missing bundle, a missing key
                    // or a value of another class all yield null.
                    if (extras != null) {
                        Parcelable parcelable;
                        if (Build.VERSION.SDK_INT >= 34) {
                            parcelable = (Parcelable)LocationExtrasApi34.getLocationInfo(extras);
                        } else {
                            Parcelable rawParcelable = extras.getParcelable("locationInfo");
                            parcelable = null;
                            if (rawParcelable instanceof InitialLocationModel) {
                                parcelable = rawParcelable;
                            }

                            parcelable = (InitialLocationModel)parcelable;
                        }

                        locationInfo = (InitialLocationModel)parcelable;
                    }

                    return locationInfo;
                }
            default:
                {
                    CategoryTopicActivity.Companion companion = CategoryTopicActivity.Companion;
                    Intent intent = activity.getIntent();
                    Bundle extras = intent.getExtras();
                    ArrayList categories = null;
                    if (extras != null) {
                        ArrayList list;
                        if (Build.VERSION.SDK_INT >= 34) {
                            // Neither path checks the element types; the list is returned as
                            // stored in the extras.
                            list = ParcelableExtrasApi34.getCategories(extras);
                        } else {
                            list = extras.getParcelableArrayList("categories");
                        }

                        // Stays null when the extras have no "categories" entry, and is also null
                        // when the intent carries no extras at all.
                        categories = list;
                    }

                    return categories;
                }
        }
    }
}
