/*
 * Turns a user's library into catalog sections. The raw list is converted to item UI models once,
 * then filtered four ways to build, in order, a new-downloads section, a continue-reading section,
 * an owned section and a premium section. Each of the last three prefers the matching list from
 * the optional ParentOwnedCollection, merged with the item models. When that list is empty, it
 * falls back to a local filter of the models.
 */
package unnamed;

import com.torberio.scoop.domain.model.collection.ItemOwnedCollection;
import com.torberio.scoop.domain.model.collection.ParentOwnedCollection;
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel;
import com.torberio.scoop.domain.model.collection.uimodel.ParentCollectionUiModel;
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType;
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class CollectionUiMapper {
    public static final int $stable = 0;

    public final CatalogRepository repository;

    public final ItemLibrarySource dispatcher;

    @Inject
    public CollectionUiMapper(CatalogRepository repository, ItemLibrarySource dispatcher) {
        super();

        this.repository = repository;
        this.dispatcher = dispatcher;
    }

    // Items for a section built from the given collection, or the fallback items when the collection is empty;
    // null when both are empty.
    public static List sectionItems(List list, ArrayList arrayList, ArrayList arrayList2) {
        if (!list.isEmpty()) {
            return ContinueReadingMapper.mergeCollections(list, arrayList);
        }
        // Example: an empty list with fallback [a, b] gives [a, b]. An empty list with an empty
        // fallback gives null, which makes the caller omit that section.
        if (arrayList2.isEmpty()) {
            return null;
        }
        return arrayList2;
    }

    public static final List _access$mapCollectionLibrary(CollectionUiMapper mapper, ParentOwnedCollection collection,
            List list) {
        // Sections are appended in a fixed order, so list position decides display order. The
        // result holds one to four sections.
        ArrayList sections = new ArrayList<>();
        ArrayList items = ContinueReadingMapper.toUiModels(list);

        ArrayList downloaded = new ArrayList<>();
        for (Object item : items) {
            ItemCollectionUiModel model = (ItemCollectionUiModel) item;
            // An item counts as newly downloaded only when its file is on the device and
            // getMaxPage is still 0. For example, a downloaded item with maxPage 12 is left out.
            if (model.isFileAlreadyDownload() && model.getMaxPage() == 0) {
                downloaded.add(item);
            }
        }
        ArrayList activeDownloaded = new ArrayList<>();
        ArrayList inactiveDownloaded = new ArrayList<>();
        for (Object item : downloaded) {
            if (((ItemCollectionUiModel) item).isActive()) {
                activeDownloaded.add(item);
                continue;
            }
            inactiveDownloaded.add(item);
        }
        // Each half keeps the input order. The Pair is only a container and is unpacked straight
        // after.
        Pair downloadedParts = new Pair(activeDownloaded, inactiveDownloaded);
        List downloadedActive = (List) downloadedParts.first;
        List downloadedInactive = (List) downloadedParts.second;
        // This section is added unconditionally, so it appears even when both lists are empty,
        // unlike the three below, which vanish when sectionItems returns null.
        sections.add(new ParentCollectionUiModel(new CatalogSectionType(CatalogType.NewDownloadedItems, "",
                Integer.valueOf(StringResources.new_downloaded_items), "", null,
                Integer.valueOf(StringResources.information_new_downloaded), 16, null), downloadedActive,
                downloadedInactive));

        List<ItemOwnedCollection> premium = null;
        List<ItemOwnedCollection> continueReading;
        if (collection != null) {
            continueReading = collection.getContinueReading();
        } else {
            continueReading = null;
        }
        // A null collection and a null list both become an empty list, which sends sectionItems to
        // the local fallback instead of the merge.
        if (continueReading == null) {
            continueReading = CollectionsKt.emptyList();
        }
        ArrayList inProgress = new ArrayList<>();
        for (Object item : items) {
            if (((ItemCollectionUiModel) item).getProgressReading() > 0) {
                inProgress.add(item);
            }
        }
        // Example: with no server continue-reading list and models whose progressReading values
        // are 0, 5 and 0, only the second is kept. With all at 0 the result is null and no
        // Continue Reading section is added.
        Iterable continueReadingItems = sectionItems(continueReading, items, inProgress);
        if (continueReadingItems != null) {
            ArrayList activeItems = new ArrayList<>();
            ArrayList inactiveItems = new ArrayList<>();
            for (Object item : continueReadingItems) {
                if (((ItemCollectionUiModel) item).isActive()) {
                    activeItems.add(item);
                    continue;
                }
                inactiveItems.add(item);
            }
            Pair parts = new Pair(activeItems, inactiveItems);
            List active = (List) parts.first;
            List inactive = (List) parts.second;
            sections.add(new ParentCollectionUiModel(new CatalogSectionType(CatalogType.ContinueReadingSection,
                    "Continue Reading", Integer.valueOf(StringResources.continue_reading), "continue-reading", null,
                    null, 48, null), active, inactive));
        }

        List<ItemOwnedCollection> owned;
        if (collection != null) {
            owned = collection.getOwned();
        } else {
            owned = null;
        }
        if (owned == null) {
            owned = CollectionsKt.emptyList();
        }
        // The fallback for owned content is every non-premium model, the complement of the premium
        // filter further down.
        ArrayList nonPremium = new ArrayList<>();
        for (Object item : items) {
            if (!((ItemCollectionUiModel) item).isPremium()) {
                nonPremium.add(item);
            }
        }
        Iterable ownedItems = sectionItems(owned, items, nonPremium);
        if (ownedItems != null) {
            ArrayList activeItems = new ArrayList<>();
            ArrayList inactiveItems = new ArrayList<>();
            for (Object item : ownedItems) {
                if (((ItemCollectionUiModel) item).isActive()) {
                    activeItems.add(item);
                    continue;
                }
                inactiveItems.add(item);
            }
            Pair parts = new Pair(activeItems, inactiveItems);
            List active = (List) parts.first;
            List inactive = (List) parts.second;
            sections.add(new ParentCollectionUiModel(new CatalogSectionType(CatalogType.OwnedSection,
                    "Purchased Content", Integer.valueOf(StringResources.owned_content), "user-owned", null,
                    Integer.valueOf(StringResources.information_owned_content), 16, null), active, inactive));
        }

        if (collection != null) {
            premium = collection.getPremium();
        }
        if (premium == null) {
            premium = CollectionsKt.emptyList();
        }
        ArrayList premiumOnly = new ArrayList<>();
        for (Object item : items) {
            if (((ItemCollectionUiModel) item).isPremium()) {
                premiumOnly.add(item);
            }
        }
        // Premium items are not split by isActive: all of them go in the first list and the second
        // list is always empty.
        List premiumItems = sectionItems(premium, items, premiumOnly);
        if (premiumItems != null) {
            sections.add(new ParentCollectionUiModel(new CatalogSectionType(CatalogType.PremiumPackageSection,
                    "Premium Package Content", Integer.valueOf(StringResources.premium_package_content), "premium",
                    null, Integer.valueOf(StringResources.information_premium_package_content), 16, null),
                    premiumItems, CollectionsKt.emptyList()));
        }
        return sections;
    }
}
