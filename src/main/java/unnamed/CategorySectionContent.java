/*
 * Composable content for one animated category section of a product-list screen. It turns the
 * captured catalog into a category list, remembers a click handler built from the product-click
 * callback and the catalog, and passes both, with the expanded flag, index, column count and
 * category-click callback, to SmartPinProductListCategorySection. When the composer's check
 * rejects the call, the body is skipped and c0 is called instead.
 */
package unnamed;

import com.torberio.scoop.domain.model.smartpin.OnsiteCatalogModel;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CategorySectionContent implements TriFunction {
    public final boolean expanded;
    public final int index;
    public final int $columns;
    public final OnsiteCatalogModel $catalog;
    public final Function1 $onCategoryClick;
    public final Function1 $onProductClick;

    public CategorySectionContent(boolean expanded, int index, int columns, OnsiteCatalogModel catalog, Function1 onCategoryClick, Function1 onProductClick) {
        this.expanded = expanded;
        this.index = index;
        this.$columns = columns;
        this.$catalog = catalog;
        this.$onCategoryClick = onCategoryClick;
        this.$onProductClick = onProductClick;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        EnterExitAnimations animatedVisibility = (EnterExitAnimations) scope;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // Tests two bits of the changed mask; the result goes to the composer's check together
        // with the lowest bit.
        boolean parametersChanged = (intValue & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.Z(intValue & 1, parametersChanged)) {
            // traceEventStart and traceEventEnd run only while tracing is active, so they stay
            // paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-162372976, intValue, -1, "com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SmartPinProductListScreen.kt:255)");
            }
            OnsiteCatalogModel onsiteCatalogModel = this.$catalog;
            List<OnsiteCatalogModel.Category> categories = onsiteCatalogModel != null ? onsiteCatalogModel.getCategories() : null;
            // A null catalog or a null category list becomes an empty list, so the section still
            // renders.
            if (categories == null) {
                categories = CollectionsKt2.emptyList();
            }
            List<OnsiteCatalogModel.Category> list = categories;
            Function1 onProductClick = this.$onProductClick;
            // The non-short-circuit | makes both change checks run on every pass, even when the
            // first already reports a change.
            boolean changed = composerImpl.o(onProductClick) | composerImpl.d(onsiteCatalogModel);
            Object remembered = composerImpl.U();
            // Recreate the category click handler only when its inputs changed or nothing is remembered yet.
            if (changed || remembered == ComposerCompanion.EMPTY) {
                remembered = new IndexedLambda(21, onProductClick, onsiteCatalogModel);
                composerImpl.w0(remembered);
            }
            SmartPinProductListCategory.SmartPinProductListCategorySection(this.expanded, this.index, this.$columns, list, this.$onCategoryClick, (Supplier2) remembered, null, composerImpl, 0, 64);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl.c0();
        }
        return Unit.INSTANCE;
    }
}
