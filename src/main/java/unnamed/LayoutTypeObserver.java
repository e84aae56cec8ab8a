/*
 * Reacts to layout type changes on the catalog library screen. It swaps the mode icon, sets the
 * grid span count and replays the list's layout animation. invoke returns cfc.INSTANCE, except for
 * an unmatched ordinal, which goes to ExhaustiveChecks.noBranchMatched and yields null if that
 * call returns.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torberio.scoop.domain.model.collection.uimodel.type.LayoutViewType;
import com.torberio.scoop.presentation.library.catalog.CatalogItemLibraryFragment;

public final class LayoutTypeObserver implements dg4 {
    public final CatalogItemLibraryFragment fragment;

    public LayoutTypeObserver(CatalogItemLibraryFragment catalogItemLibraryFragment) {
        this.fragment = catalogItemLibraryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null value skips all UI work but still returns cfc.INSTANCE.
        if (obj != null) {
            LayoutViewType type = (LayoutViewType) obj;
            int i = type.ordinal();
            CatalogItemLibraryFragment fragment = this.fragment;
            switch (i) {
                // Ordinal 0 shows the grid icon and uses the fragment's column count as the span
                // count.
                case 0:
                    {
                        CatalogItemLibraryFragment._access$getBinding(fragment).ivListMode.setImageResource(AppDrawables.ic_filter_grid);
                        GridLayoutManager manager = fragment.layoutManager;
                        // The manager may not be set yet; the icon and the animation still update
                        // without it.
                        if (manager != null) {
                            manager.setSpanCount(CatalogItemLibraryFragment._access$getColumnCount(fragment));
                        }
                        CatalogItemLibraryFragment._access$getBinding(fragment).rvCatalogItem.scheduleLayoutAnimation();
                        break;
                    }
                // Ordinal 1 collapses the grid to a single column and shows the list icon.
                case 1:
                    {
                        CatalogItemLibraryFragment._access$getBinding(fragment).ivListMode.setImageResource(AppDrawables.ic_filter_list);
                        GridLayoutManager manager = fragment.layoutManager;
                        if (manager != null) {
                            manager.setSpanCount(1);
                        }
                        CatalogItemLibraryFragment._access$getBinding(fragment).rvCatalogItem.scheduleLayoutAnimation();
                        break;
                    }
                default:
                    ExhaustiveChecks.noBranchMatched();
                    return null;
            }
        }
        return cfc.INSTANCE;
    }
}
