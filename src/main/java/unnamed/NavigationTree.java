/*
 * Builds and serves a publication's reader navigation. Companion.fromData converts web-client
 * navigation data into NavigationCollectionImpl and ReaderNavigationItemImpl objects and wraps
 * them in a NavigationTree. The constructor keeps the list of collections and builds an id-to-item
 * map from the new instance, so finding an item by id is a map lookup, while
 * getNavigationCollections returns the stored list. Items are built from the bottom up, and each
 * item gets the same readerPublicationId.
 */
package unnamed;

import com.telnetro.core.locator.SimpleLocatorData;
import com.telnetro.readingsystem.base.NavigationCollectionType;
import com.telnetro.readingsystem.base.ReaderPublicationNavigation;
import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem;
import com.telnetro.readingsystem.base.ReaderPublicationNavigationKt;
import com.telnetro.readingsystem.base.WebClientReaderPublicationNavigationCollectionData;
import com.telnetro.readingsystem.base.WebClientReaderPublicationNavigationData;
import com.telnetro.readingsystem.base.WebClientReaderPublicationNavigationItemData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationTree implements ReaderPublicationNavigation {

    public static final Companion Companion = new Companion();

    /**
     * Built from this instance in the constructor after navigationCollections has been assigned,
     * so getNavigationItemById does not walk the tree.
     */
    public final Map navigationItemsById;

    public final ArrayList navigationCollections;

    /**
     * The given list is stored without copying, and getNavigationCollections returns that same
     * list.
     */
    public NavigationTree(ArrayList navigationCollections) {
        Intrinsics.checkNotNullParameter(navigationCollections, "navigationCollections");
        this.navigationCollections = navigationCollections;
        this.navigationItemsById = ReaderPublicationNavigationKt.buildNavigationItemsMap(this);
    }

    @Override // com.telnetro.readingsystem.base.ReaderPublicationNavigation
    public final List getNavigationCollections() {
        return this.navigationCollections;
    }

    @Override // com.telnetro.readingsystem.base.ReaderPublicationNavigation
    public final ReaderPublicationNavigationItem getNavigationItemById(int navigationItemId) {
        Map map = this.navigationItemsById;
        return (ReaderPublicationNavigationItem) map.get(Integer.valueOf(navigationItemId));
    }

    public static final class Companion {
        // The first three item levels are built here; deeper levels are built by NavigationItemMapper.
        public static NavigationTree fromData(WebClientReaderPublicationNavigationData data, int readerPublicationId) {
            Intrinsics.checkNotNullParameter(data, "data");
            Iterable navigationCollections = data.getNavigationCollections();
            // Each output list is sized up front from CollectionSizes.collectionSizeOrDefault,
            // with 10 passed as the fallback capacity.
            ArrayList collections = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(navigationCollections, 10));
            for (WebClientReaderPublicationNavigationCollectionData collectionData : (Iterable<WebClientReaderPublicationNavigationCollectionData>) navigationCollections) {
                Iterable collectionChildren = collectionData.getChildren();
                ArrayList items = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(collectionChildren, 10));
                for (WebClientReaderPublicationNavigationItemData itemData : (Iterable<WebClientReaderPublicationNavigationItemData>) collectionChildren) {
                    Iterable itemChildren = itemData.getChildren();
                    ArrayList subItems = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(itemChildren, 10));
                    for (WebClientReaderPublicationNavigationItemData subItemData : (Iterable<WebClientReaderPublicationNavigationItemData>) itemChildren) {
                        Iterable subItemChildren = subItemData.getChildren();
                        ArrayList nestedItems = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(subItemChildren, 10));
                        for (WebClientReaderPublicationNavigationItemData nestedItemData : (Iterable<WebClientReaderPublicationNavigationItemData>) subItemChildren) {
                            // Items at this third level are converted by
                            // NavigationItemMapper.toNavigationItem instead of being built inline,
                            // and they get the same readerPublicationId.
                            nestedItems.add(NavigationItemMapper.toNavigationItem(nestedItemData, readerPublicationId));
                        }
                        String href = subItemData.getHref();
                        int id = subItemData.getId();
                        boolean targetingReaderDocumentInSpine = subItemData.isTargetingReaderDocumentInSpine();
                        SimpleLocatorData locator = subItemData.getLocator();
                        Integer parentId = subItemData.getParentId();
                        String textContent = subItemData.getTextContent();
                        // Children are finished before their parent is created, so each
                        // ReaderNavigationItemImpl receives its complete child list; href, id,
                        // spine flag, locator, parentId and textContent are copied from the data
                        // object unchanged.
                        subItems.add(new ReaderNavigationItemImpl(readerPublicationId, nestedItems, href, id, targetingReaderDocumentInSpine, locator,
                                parentId, textContent));
                    }
                    String href = itemData.getHref();
                    int id = itemData.getId();
                    boolean targetingReaderDocumentInSpine = itemData.isTargetingReaderDocumentInSpine();
                    SimpleLocatorData locator = itemData.getLocator();
                    Integer parentId = itemData.getParentId();
                    String textContent = itemData.getTextContent();
                    // For a collection that holds one chapter with two sections, the two section
                    // items are first built into subItems, then the chapter item wraps them and is
                    // added to items.
                    items.add(new ReaderNavigationItemImpl(readerPublicationId, subItems, href, id, targetingReaderDocumentInSpine, locator,
                            parentId, textContent));
                }
                int index = collectionData.getIndex();
                String title = collectionData.getTitle();
                NavigationCollectionType type = collectionData.getType();
                // The collection's index, title and type are copied from the data, and the
                // collections keep the order in which the input was iterated.
                collections.add(new NavigationCollectionImpl(items, index, title, type));
            }
            return new NavigationTree(collections);
        }
    }
}
