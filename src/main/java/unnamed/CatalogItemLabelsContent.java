/*
 * Draws the product labels for one catalog item inside a composition, as a two-argument callback.
 * The int given at construction picks one of three branches, and they differ only in the trace key
 * and the stable marker they read. Each branch reads the changed-flags int and either runs the
 * body or skips the group. The body maps the item's file type to a label type and passes it, with
 * the grid-mode flag and the adult-content flag, to ProductLabels. Every branch returns
 * UnitResult.INSTANCE.
 */
package unnamed;

import com.torberio.scoop.domain.model.catalog.CatalogItemUiModel;
import com.torberio.scoop.domain.model.metaitem.MetaFileType;

public final class CatalogItemLabelsContent implements Callback2 {
    /**
     * The switch reads this: 0 and 1 have their own branches, and any other value goes to the
     * default branch.
     */
    public final int viewType;
    public final CatalogItemUiModel $item;
    /**
     * Forwarded unchanged to ProductLabels in every branch.
     */
    public final boolean $isGridViewMode;

    public CatalogItemLabelsContent(CatalogItemUiModel catalogItemUiModel, boolean z, int i) {
        this.viewType = i;
        this.$item = catalogItemUiModel;
        this.$isGridViewMode = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int viewType = this.viewType;
        boolean z = false;
        CatalogItemUiModel catalogItemUiModel = this.$item;
        ComposerHandle composer = (ComposerHandle) obj;
        int iIntValue = ((Integer) obj2).intValue();
        switch (viewType) {
            case 0: {
                int i2 = CatalogPriceAdapter.GridViewHolder.$stable;
                // z1 is false only when the low two bits equal exactly 2. For example, 6 (binary
                // 110) gives false, while 0, 1 or 3 give true. i1 keeps only the lowest bit, and
                // both are handed to shouldExecute.
                boolean z1 = (iIntValue & 3) != 2 ? true : z;
                int i1 = iIntValue & 1;
                ComposerHandleImpl composerImpl = (ComposerHandleImpl) composer;
                // Draw the labels only when the changed flags require it, otherwise skip the group
                if (composerImpl.shouldExecute(z1, i1)) {
                    // Tracing is started only while a trace is in progress, and the matching end
                    // call below is guarded by the same check.
                    if (CompositionTracing.isTraceInProgress()) {
                        CompositionTracing.traceEventStart(158833701, iIntValue, -1, "com.torberio.scoop.presentation.search.searchResult.adapter.CatalogItemPagingAdapter.GridViewHolder.bind.<anonymous>.<anonymous> (CatalogItemPagingAdapter.kt:135)");
                    }
                    // The label type comes from the item's file type and not from the branch, so
                    // all three branches show the same labels for the same item.
                    ProductLabelType publicationType = MetaFileType.Companion.toPublicationType(catalogItemUiModel.getFileType());
                    boolean zIsAdultContent = catalogItemUiModel.isAdultContent();
                    // Passes the mapped type and the two flags, with the fourth argument left
                    // null.
                    ProductLabelsKt.ProductLabels(publicationType, this.$isGridViewMode, zIsAdultContent, null, composerImpl, 0, 8);
                    if (CompositionTracing.isTraceInProgress()) {
                        CompositionTracing.traceEventEnd();
                    }
                } else {
                    // Moves the composer past this group's content so its position stays in step
                    // when the body is not run.
                    composerImpl.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            // Same steps as branch 0, with a different trace key.
            case 1: {
                int i3 = CatalogPriceAdapter.ListViewHolder.$stable;
                boolean z1 = (iIntValue & 3) != 2 ? true : z;
                int i1 = iIntValue & 1;
                ComposerHandleImpl composerImpl = (ComposerHandleImpl) composer;
                if (composerImpl.shouldExecute(z1, i1)) {
                    if (CompositionTracing.isTraceInProgress()) {
                        CompositionTracing.traceEventStart(1780151589, iIntValue, -1, "com.torberio.scoop.presentation.search.searchResult.adapter.CatalogItemPagingAdapter.ListViewHolder.bind.<anonymous>.<anonymous> (CatalogItemPagingAdapter.kt:96)");
                    }
                    ProductLabelType publicationType = MetaFileType.Companion.toPublicationType(catalogItemUiModel.getFileType());
                    boolean zIsAdultContent = catalogItemUiModel.isAdultContent();
                    ProductLabelsKt.ProductLabels(publicationType, this.$isGridViewMode, zIsAdultContent, null, composerImpl, 0, 8);
                    if (CompositionTracing.isTraceInProgress()) {
                        CompositionTracing.traceEventEnd();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            // Reached for every viewType other than 0 and 1.
            default: {
                int i4 = CatalogAdapter.CatalogViewHolder.$stable;
                boolean z1 = (iIntValue & 3) != 2 ? true : z;
                int i1 = iIntValue & 1;
                ComposerHandleImpl composerImpl = (ComposerHandleImpl) composer;
                if (composerImpl.shouldExecute(z1, i1)) {
                    if (CompositionTracing.isTraceInProgress()) {
                        CompositionTracing.traceEventStart(1334564121, iIntValue, -1, "com.torberio.scoop.presentation.detailProduct.adapter.RecommendationAdapter.ViewHolder.bind.<anonymous>.<anonymous> (RecommendationAdapter.kt:65)");
                    }
                    ProductLabelType publicationType = MetaFileType.Companion.toPublicationType(catalogItemUiModel.getFileType());
                    boolean zIsAdultContent = catalogItemUiModel.isAdultContent();
                    ProductLabelsKt.ProductLabels(publicationType, this.$isGridViewMode, zIsAdultContent, null, composerImpl, 0, 8);
                    if (CompositionTracing.isTraceInProgress()) {
                        CompositionTracing.traceEventEnd();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                // Returns the same unit value as the other branches.
                return UnitResult.INSTANCE;
            }
        }
    }
}
