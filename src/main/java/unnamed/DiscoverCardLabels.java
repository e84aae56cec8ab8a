/*
 * Composable content that draws the product labels of a discovery card, with case index 0 serving
 * the horizontal card holder and any other index the vertical one. Both paths read the item's file
 * type, map it to a label type, and pass it with showLabels and the item's adult-content flag to
 * ProductLabels. The composer and the change bits arrive as invoke's two arguments, and every call
 * returns the shared cfc instance.
 */
package unnamed;

import com.torberio.scoop.domain.model.discovery.DiscoverItem;
import com.torberio.scoop.domain.model.metaitem.MetaFileType;

public final class DiscoverCardLabels implements rg4 {
    /**
     * Chooses the branch in invoke: 0 for the horizontal card, anything else for the vertical
     * card.
     */
    public final int caseIndex;
    public final DiscoverItem item;
    /**
     * Forwarded unchanged to ProductLabels as its second argument.
     */
    public final boolean showLabels;

    public DiscoverCardLabels(DiscoverItem item, boolean showLabels, int caseIndex) {
        this.caseIndex = caseIndex;
        this.item = item;
        this.showLabels = showLabels;
    }

    @Override // unnamed.rg4
    public final Object invoke(Object first, Object second) {
        ProductLabelType footnoteSource;
        int caseIndex = this.caseIndex;
        DiscoverItem discoverItem = this.item;
        // first must be a gz1 that is also a ji4, and second must be a non-null Integer, or the
        // casts and unboxing throw.
        gz1 composer = (gz1) first;
        int intValue = ((Integer) second).intValue();
        switch (caseIndex) {
            case 0:
                // the holder's $stable value is read but not used
                int horizontalStable = CatalogHorizontalViewHolder.$stable;
                // Bit 0 and the two low bits of the change value feed Z: intValue 2 gives (0,
                // false), 3 gives (1, true) and 0 gives (0, true).
                int forceFlag = intValue & 1;
                int dirtyBits = intValue & 3;
                boolean shouldCompose = true;
                if (dirtyBits == 2) {
                    shouldCompose = false;
                }
                ji4 composerImpl = (ji4) composer;
                if (composerImpl.Z(forceFlag, shouldCompose)) {
                    // Start and end use the same tracing check, so the end call is skipped
                    // whenever tracing is off.
                    if (lz1.isTraceInProgress()) {
                        lz1.traceEventStart(252854113, intValue, -1, "com.torberio.scoop.presentation.discovery.item.adapter.child.viewHolder.ViewHorizontalCardViewHolder.bind.<anonymous>.<anonymous> (ViewHorizontalCardViewHolder.kt:41)");
                    }
                    MetaFileType fileType = discoverItem.getFileType();
                    // A missing file type, or one toPublicationType maps to null, falls back to
                    // ProductLabelType.PDF.
                    if (fileType == null || (footnoteSource = MetaFileType.Companion_2.toPublicationType(fileType)) == null) {
                        footnoteSource = ProductLabelType.PDF;
                    }
                    ProductLabelsKt.ProductLabels(footnoteSource, this.showLabels, discoverItem.isAdultContent(), null, composerImpl, 0, 8);
                    if (lz1.isTraceInProgress()) {
                        lz1.traceEventEnd();
                    }
                } else {
                    // When Z returns false nothing is drawn and c0 is called instead.
                    composerImpl.c0();
                }
                return cfc.INSTANCE;
            default:
                // the holder's $stable value is read but not used
                int verticalStable = ComposableEmptyValuesHolder.$stable;
                // Same bit handling as the horizontal case, with the two-bit test written inline.
                int forceFlag2 = intValue & 1;
                boolean shouldCompose2 = true;
                if ((intValue & 3) == 2) {
                    shouldCompose2 = false;
                }
                ji4 composerImpl2 = (ji4) composer;
                if (composerImpl2.Z(forceFlag2, shouldCompose2)) {
                    if (lz1.isTraceInProgress()) {
                        lz1.traceEventStart(477142863, intValue, -1, "com.torberio.scoop.presentation.discovery.item.adapter.child.viewHolder.ViewVerticalCardViewHolder.bind.<anonymous>.<anonymous> (ViewVerticalCardViewHolder.kt:55)");
                    }
                    MetaFileType fileType2 = discoverItem.getFileType();
                    // Same PDF fallback as the horizontal case when the file type is missing or
                    // maps to null.
                    if (fileType2 == null || (footnoteSource = MetaFileType.Companion_2.toPublicationType(fileType2)) == null) {
                        footnoteSource = ProductLabelType.PDF;
                    }
                    ProductLabelsKt.ProductLabels(footnoteSource, this.showLabels, discoverItem.isAdultContent(), null, composerImpl2, 0, 8);
                    if (lz1.isTraceInProgress()) {
                        lz1.traceEventEnd();
                    }
                } else {
                    composerImpl2.c0();
                }
                return cfc.INSTANCE;
        }
    }
}
