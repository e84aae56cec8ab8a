/*
 * Composable lambda body that draws the product labels of an ItemCollectionUiModel for one of four
 * view holders, selected by index: 0 catalog grid, 1 catalog list, 2 continue reading, and any
 * other value item content. Each branch asks the composer whether it must run and skips the group
 * if not. Otherwise it calls ProductLabels with the item's publication type, the stored
 * adult-content flag and the item's own adult flag, wrapped in trace events. The branches differ
 * only in trace key and source label.
 */
package unnamed;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;

import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel;
import com.torberio.scoop.domain.model.metaitem.MetaFileType;

public final class ProductLabelsComposable implements SuspendFunction2 {
    public final boolean adultContent;
    public final ItemCollectionUiModel model;
    public final int index;

    public ProductLabelsComposable(ItemCollectionUiModel itemCollectionUiModel, boolean z, int i) {
        this.index = i;
        this.model = itemCollectionUiModel;
        this.adultContent = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        int i = this.index;
        ItemCollectionUiModel itemCollectionUiModel = this.model;
        ComposeScope composeScope = (ComposeScope) obj;
        // The second argument is the Compose changed-flags integer, and its low bits drive the
        // skip check below.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int i5 = CatalogAdapter.CatalogGridViewHolder.$stable;
                ComposerImpl composerImpl4 = (ComposerImpl) composeScope;
                // (intValue & 3) != 2 is false only when the low two bits are exactly 2. For
                // example, 2 gives false and lets the composer skip, while 0 or 3 gives true. When
                // shouldExecute returns false, the whole group is skipped and Unit is returned.
                if (!composerImpl4.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composerImpl4.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                } else {
                    // Trace events are emitted only while tracing is active, and each start is
                    // paired with the end after the call.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-474604530, intValue, -1, "com.torberio.scoop.presentation.library.catalog.CatalogLibraryAdapter.CatalogGridViewHolder.bind.<anonymous>.<anonymous> (CatalogLibraryAdapter.kt:94)");
                    }
                    // orFalse turns a null isAdultContent into false. The final 8 sets the default
                    // bit for ProductLabels' fourth parameter, which is why null is passed there,
                    // and 0 marks no changed parameters.
                    ProductLabelsKt.ProductLabels(MetaFileType.Companion.toPublicationType(itemCollectionUiModel.getMetaFileType()), this.adultContent, BooleanExtensions.orFalse(itemCollectionUiModel.isAdultContent()), null, composerImpl4, 0, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    unit = Unit.INSTANCE;
                }
                return unit;
            // Catalog list holder: the same call as the grid branch, with a different trace key
            // and label.
            case 1:
                int i2 = CatalogAdapter.CatalogListViewHolder.$stable;
                ComposerImpl composerImpl = (ComposerImpl) composeScope;
                if (!composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composerImpl.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(827123470, intValue, -1, "com.torberio.scoop.presentation.library.catalog.CatalogLibraryAdapter.CatalogListViewHolder.bind.<anonymous>.<anonymous> (CatalogLibraryAdapter.kt:135)");
                    }
                    // This branch passes isAdultContent through orFalse, like the grid branch.
                    ProductLabelsKt.ProductLabels(MetaFileType.Companion.toPublicationType(itemCollectionUiModel.getMetaFileType()), this.adultContent, BooleanExtensions.orFalse(itemCollectionUiModel.isAdultContent()), null, composerImpl, 0, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    unit = Unit.INSTANCE;
                }
                return unit;
            // Continue-reading holder: same label call, different trace key.
            case 2:
                int i3 = ContinueReadingAdapter.ViewHolder.$stable;
                ComposerImpl composerImpl2 = (ComposerImpl) composeScope;
                if (!composerImpl2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composerImpl2.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1517889614, intValue, -1, "com.torberio.scoop.presentation.store.adapter.ContinueReadingAdapter.ViewHolder.bind.<anonymous>.<anonymous> (ContinueReadingAdapter.kt:60)");
                    }
                    ProductLabelsKt.ProductLabels(MetaFileType.Companion.toPublicationType(itemCollectionUiModel.getMetaFileType()), this.adultContent, BooleanExtensions.orFalse(itemCollectionUiModel.isAdultContent()), null, composerImpl2, 0, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    unit = Unit.INSTANCE;
                }
                return unit;
            // Any index other than 0 to 2 lands here and draws for the item-content holder.
            default:
                int i4 = ItemContentAdapter.ItemContentViewHolder.$stable;
                ComposerImpl composerImpl3 = (ComposerImpl) composeScope;
                if (!composerImpl3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composerImpl3.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-411972942, intValue, -1, "com.torberio.scoop.presentation.library.allcontent.adapter.ItemContentAdapter.ItemContentViewHolder.bind.<anonymous>.<anonymous> (ItemContentAdapter.kt:92)");
                    }
                    ProductLabelsKt.ProductLabels(MetaFileType.Companion.toPublicationType(itemCollectionUiModel.getMetaFileType()), this.adultContent, BooleanExtensions.orFalse(itemCollectionUiModel.isAdultContent()), null, composerImpl3, 0, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    unit = Unit.INSTANCE;
                }
                return unit;
        }
    }
}
