/*
 * One Function1 callback serving two uses of CategoryTopicActivity, chosen by mode: mode 0
 * receives a View and sends a back press to the activity's dispatcher, and any other mode receives
 * a CategoryTopic and opens the search result screen for it. For a topic, the activity's topic
 * type decides which bundle key names the topic and which sort option is the default, and location
 * data is added when the activity has some.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.torberio.scoop.domain.model.category.CategoryTopic;
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType;
import com.torberio.scoop.domain.model.discovery.DiscoverNameSlug;
import com.torberio.scoop.domain.model.filter.CatalogSortOption;
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel;
import com.torberio.scoop.presentation.discovery.category.CategoryTopicActivity;
import com.torberio.scoop.presentation.uikit.extension.ViewExtensionKt;

public final class CategoryTopicClickHandler implements Function1<Object, Unit> {
    /**
     * 0 selects back navigation; every other value selects opening a topic.
     */
    public final int mode;
    public final CategoryTopicActivity activity;

    public CategoryTopicClickHandler(CategoryTopicActivity categoryTopicActivity, int mode) {
        this.mode = mode;
        this.activity = categoryTopicActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.mode) {
            case 0:
                View it = (View) obj;
                CategoryTopicActivity.Companion companion = CategoryTopicActivity.Companion;
                // getClass() here only forces a null check, so a null argument throws
                // NullPointerException.
                it.getClass();
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            default:
                CategoryTopic topic = (CategoryTopic) obj;
                CategoryTopicActivity.Companion companion2 = CategoryTopicActivity.Companion;
                topic.getClass();
                CategoryTopicActivity categoryTopicActivity = this.activity;
                MetadataType topicType = categoryTopicActivity.getTopicType();
                Bundle data;
                // A null topic type throws NullPointerException at this switch, and an enum
                // constant not listed below reaches the default branch and throws
                // NoWhenBranchMatchedException.
                switch (topicType) {
                    case Category:
                        Bundle categoryData = new Bundle();
                        categoryData.putString("discoverCategoryItemType", categoryTopicActivity.getItemType().getType());
                        categoryData.putParcelable("discoverCategory", new DiscoverNameSlug(topic.getName(), topic.getSlug()));
                        // The item type's string is mapped back to an ItemType to pick the sort:
                        // BOOK gets RELEVANCE and any other result gets NEWEST, while brands and
                        // publishers always get NEWEST.
                        ItemType type = ItemType.Companion.getType(categoryTopicActivity.getItemType().getType());
                        if (type == ItemType.BOOK) {
                            categoryData.putParcelable("defaultSortOption", CatalogSortOption.RELEVANCE);
                            data = categoryData;
                            break;
                        } else {
                            categoryData.putParcelable("defaultSortOption", CatalogSortOption.NEWEST);
                            data = categoryData;
                            break;
                        }
                    case Brand:
                        Bundle brandData = new Bundle();
                        brandData.putParcelable("discoverBrand", new DiscoverNameSlug(topic.getName(), topic.getSlug()));
                        brandData.putParcelable("defaultSortOption", CatalogSortOption.NEWEST);
                        data = brandData;
                        break;
                    case Publisher:
                        Bundle publisherData = new Bundle();
                        publisherData.putParcelable("discoverVendor", new DiscoverNameSlug(topic.getName(), topic.getSlug()));
                        publisherData.putParcelable("defaultSortOption", CatalogSortOption.NEWEST);
                        data = publisherData;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                // locationInfo is put only when getPublishers returns non-null, so otherwise the
                // bundle has no such key.
                InitialLocationModel initialLocationModel = categoryTopicActivity.getPublishers();
                if (initialLocationModel != null) {
                    data.putParcelable("locationInfo", initialLocationModel);
                }
                // The target activity is named by a string, not a class reference, so renaming or
                // moving that class is not caught at compile time.
                ViewExtensionKt.startActivityAnotherModule(categoryTopicActivity, "com.torberio.scoop.presentation.search.searchResult.SearchResultActivity", data);
                return Unit.INSTANCE;
        }
    }
}
