/*
 * Pages catalog items for the Android Paging library. load switches to the IO dispatcher and runs
 * CatalogPagingLoadLambda with this source and the request params, suspending the caller until it
 * finishes. getRefreshKey turns the current anchor position back into a page key. The static
 * filter helper trims a list by section type and search query, and pageSize is one static value
 * shared by every instance.
 */
package unnamed;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel;
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType;
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogType;
import com.torberio.scoop.domain.model.collection.uimodel.type.CollectionFilterType;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CatalogPagingSource extends PagingSource {
    public static final Companion Companion = new Companion(null);
    public static final int INDEX_START_REMOTE_PAGE = 1;
    public static final int PREFETCH_DISTANCE = 5;
    public static final int $stable = 8;
    /**
     * Static and mutable, so a change through the setter below applies to every source, including
     * ones already created.
     */
    public static int pageSize = 24;

    public final CatalogSectionType sectionType;

    public final CollectionFilterType filterType;
    public final CatalogRepository repository;
    public final ItemLibrarySource preferences;
    public final UnaryFunction localeProvider;

    public CatalogPagingSource(CatalogSectionType viewType, CollectionFilterType filterType, CatalogRepository repository, ItemLibrarySource preferences, UnaryFunction localeProvider) {
        super();

        this.sectionType = viewType;
        this.filterType = filterType;
        this.repository = repository;
        this.preferences = preferences;
        this.localeProvider = localeProvider;
    }

    // Keeps items that fit the section type and whose name or author contains the search query.
    public static final List _access$filterLocalItems(CatalogPagingSource source, List items) {
        // filterType must be non-null whenever items is non-empty, since its query is read for
        // each item.
        CollectionFilterType filterType = source.filterType;
        ArrayList filtered = new ArrayList<>();
        for (Object item : (Iterable) items) {
            ItemCollectionUiModel model = (ItemCollectionUiModel) item;
            CatalogType type = source.sectionType != null ? source.sectionType.getType() : null;
            // A null section type maps to -1, which matches none of the cases below, so every item
            // passes the type check.
            int mapping = type == null ? -1 : CatalogTypeMapping.$EnumSwitchMapping$0[type.ordinal()];
            // Mapping 1 keeps only premium items, 2 only non-premium ones, 3 only items with
            // reading progress above 0, and any other value keeps all. Example: mapping 3 with
            // progress 0 drops the item.
            boolean matchesType = mapping != 1 ? mapping != 2 ? mapping != 3 || model.getProgressReading() > 0 : !model.isPremium()
                    : model.isPremium();
            // An item passes if either its name or its author matches; the same query string is
            // used for both.
            boolean matchesQuery = TextSearch.contains(model.getName(), filterType.getSearchQuery(), true)
                    || TextSearch.contains(model.getAuthor(), filterType.getSearchQuery(), true);
            if (matchesType && matchesQuery) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    public static final void access$setPAGE_SIZE$cp(int pageSize) {
        CatalogPagingSource.pageSize = pageSize;
    }

    @Override
    public Object getRefreshKey(PagingState state) {
        // Null before any item has been shown, in which case there is no refresh key and null is
        // returned.
        Number anchorPosition = state.getAnchorPosition();
        if (anchorPosition != null) {
            int anchor = anchorPosition.intValue();
            PagingSource.LoadResult.Page page = state.closestPageToPosition(anchor);
            if (page != null) {
                // Steps one past the closest page's previous key: prevKey 2 gives 3.
                Integer prevKey = (Integer) page.getPrevKey();
                if (prevKey != null) {
                    return (prevKey.intValue()) + 1;
                }
            }
            if (page != null) {
                Integer nextKey = (Integer) page.getNextKey();
                // Reached only when prevKey is null, as on a first page: nextKey 2 gives 1.
                if (nextKey != null) {
                    return nextKey.intValue() - 1;
                }
            }
        }
        return null;
    }

    @Override
    public Object load(PagingSource.LoadParams params, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new CatalogPagingLoadLambda(this,params,null), continuation);
    }

    // Default-arguments constructor: bit 0 of mask leaves the section type null.
    public CatalogPagingSource(CatalogSectionType viewType, CollectionFilterType filterType, CatalogRepository repository, ItemLibrarySource preferences, UnaryFunction localeProvider, int mask, DefaultConstructorMarker marker) {
        // Other mask bits are ignored; mask 1 yields a source whose filter keeps items of every
        // type.
        this((mask & 1) != 0 ? null : viewType, filterType, repository, preferences, localeProvider);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
