/*
 * Renders product labels for one DetailProductResponse as a Kotlin Function2 that is invoked with
 * a Composer and an Integer of change flags. The classId fixed at construction selects one of
 * seven branches, which differ only in the trace key and trace text they report. Every branch
 * casts the composer to GroupComposer and asks it whether to run. It then either draws the labels
 * or skips the group. The response and the showLabels flag are captured once and read on each
 * invocation, so repeated calls redraw from the same data.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse;
import com.torberio.scoop.domain.model.metaitem.MetaFileType;

public final class ProductLabelsBinder implements Function2 {
    /**
     * Selects the branch in invoke: values 0 to 5 pick their own case, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int classId;
    /**
     * Source of the format and adult-content values, read again on each invocation that draws; the
     * field is final, so the response is never replaced.
     */
    public final DetailProductResponse $this_ProductLabel;
    /**
     * Handed unchanged as the second ProductLabels argument in every branch.
     */
    public final boolean $showLabels;

    /**
     * Arguments arrive in a different order from the field declarations, with classId last here.
     */
    public ProductLabelsBinder(DetailProductResponse detailProductResponse, boolean showLabels, int classId) {
        this.classId = classId;
        this.$this_ProductLabel = detailProductResponse;
        this.$showLabels = showLabels;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a Composer, and again inside each
        // branch if it is not a GroupComposer.
        Composer composer = (Composer) obj;
        // The second argument must be a non-null Integer, since unboxing null throws
        // NullPointerException; its low two bits and lowest bit feed shouldExecute.
        int intValue = ((Integer) obj2).intValue();
        // Every branch runs the same draw-or-skip sequence; only the key and text passed to
        // traceEventStart differ between them.
        switch (this.classId) {
            case 0: {
                int stability = ((CatalogPriceAdapter.GridLayoutViewHolder) null).stability;
                // shouldExecute receives (intValue & 3) != 2 and intValue & 1: intValue 2 gives
                // false and 0, intValue 3 gives true and 1, and intValue 0 gives true and 0.
                GroupComposer groupComposer = (GroupComposer) composer;
                // draws the labels only when this group has to run
                if (groupComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Tracing is checked once before the draw and once after it, so the start and
                    // end events bracket only the ProductLabels work.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1094355051, intValue, -1, "com.torberio.scoop.presentation.store.adapter.CatalogPriceAdapter.GridLayoutViewHolder.bind.<anonymous>.<anonymous> (CatalogPriceAdapter.kt:104)");
                    }
                    // The label type is derived in two steps: the response format is mapped to a
                    // MetaFileType, which is then converted to the ProductLabelType that
                    // ProductLabels takes.
                    ProductLabelType publicationType = MetaFileType.Companion.toPublicationType(MetaFileType.Companion.getType(this.$this_ProductLabel.getFormat()));
                    // Kept boxed and passed through BooleanUtil.orFalse rather than unboxed
                    // directly, which would throw if the response returned null.
                    Boolean isAdultContent = this.$this_ProductLabel.isAdultContent();
                    // In every branch the fourth argument is null and the last two are the fixed
                    // values 0 and 8; the GroupComposer is passed on so the labels compose inside
                    // the current group.
                    ProductLabelsKt.ProductLabels(publicationType, this.$showLabels, BooleanUtil.orFalse(isAdultContent), null, groupComposer, 0, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // On this path the response is not read and no trace event is started.
                    groupComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Repeats the case 0 sequence with its own trace key and text.
            case 1: {
                int stability = ((CatalogPriceAdapter.HomeItemLayoutViewHolder) null).stability;
                GroupComposer groupComposer = (GroupComposer) composer;
                if (groupComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1563289408, intValue, -1, "com.torberio.scoop.presentation.store.adapter.CatalogPriceAdapter.HomeItemLayoutViewHolder.bind.<anonymous>.<anonymous> (CatalogPriceAdapter.kt:151)");
                    }
                    ProductLabelType publicationType2 = MetaFileType.Companion.toPublicationType(MetaFileType.Companion.getType(this.$this_ProductLabel.getFormat()));
                    Boolean isAdultContent2 = this.$this_ProductLabel.isAdultContent();
                    ProductLabelsKt.ProductLabels(publicationType2, this.$showLabels, BooleanUtil.orFalse(isAdultContent2), null, groupComposer, 0, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    groupComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // This case and the three that follow repeat the same drawing steps, each with a
            // distinct trace key and text.
            case 2: {
                GroupComposer groupComposer = (GroupComposer) composer;
                if (groupComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1803705753, intValue, -1, "com.torberio.scoop.core.ui.compose.component.ProductCardItem.<anonymous>.<anonymous>.<anonymous> (ProductCardItem.kt:56)");
                    }
                    ProductLabelType publicationType3 = MetaFileType.Companion.toPublicationType(MetaFileType.Companion.getType(this.$this_ProductLabel.getFormat()));
                    Boolean isAdultContent3 = this.$this_ProductLabel.isAdultContent();
                    ProductLabelsKt.ProductLabels(publicationType3, this.$showLabels, BooleanUtil.orFalse(isAdultContent3), null, groupComposer, 0, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    groupComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                GroupComposer groupComposer = (GroupComposer) composer;
                if (groupComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-73772493, intValue, -1, "com.torberio.scoop.presentation.store.compose.StoreHighlightSectionItem.<anonymous>.<anonymous>.<anonymous> (StoreHighlightSection.kt:294)");
                    }
                    ProductLabelType publicationType4 = MetaFileType.Companion.toPublicationType(MetaFileType.Companion.getType(this.$this_ProductLabel.getFormat()));
                    Boolean isAdultContent4 = this.$this_ProductLabel.isAdultContent();
                    ProductLabelsKt.ProductLabels(publicationType4, this.$showLabels, BooleanUtil.orFalse(isAdultContent4), null, groupComposer, 0, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    groupComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                GroupComposer groupComposer = (GroupComposer) composer;
                if (groupComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(430038625, intValue, -1, "com.torberio.scoop.presentation.store.compose.SpotlightContentItem.<anonymous>.<anonymous>.<anonymous> (StoreSpotlightContentSection.kt:100)");
                    }
                    ProductLabelType publicationType5 = MetaFileType.Companion.toPublicationType(MetaFileType.Companion.getType(this.$this_ProductLabel.getFormat()));
                    Boolean isAdultContent5 = this.$this_ProductLabel.isAdultContent();
                    ProductLabelsKt.ProductLabels(publicationType5, this.$showLabels, BooleanUtil.orFalse(isAdultContent5), null, groupComposer, 0, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    groupComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                GroupComposer groupComposer = (GroupComposer) composer;
                if (groupComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-355072315, intValue, -1, "com.torberio.scoop.presentation.store.compose.TopPicksHighlightItem.<anonymous>.<anonymous>.<anonymous> (StoreTopPicksHighlightSection.kt:104)");
                    }
                    ProductLabelType publicationType6 = MetaFileType.Companion.toPublicationType(MetaFileType.Companion.getType(this.$this_ProductLabel.getFormat()));
                    Boolean isAdultContent6 = this.$this_ProductLabel.isAdultContent();
                    ProductLabelsKt.ProductLabels(publicationType6, this.$showLabels, BooleanUtil.orFalse(isAdultContent6), null, groupComposer, 0, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    groupComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for any classId outside 0 to 5; it draws exactly as the numbered cases do.
            default: {
                int stability = ((WishlistPagerAdapter.ViewHolder) null).stability;
                GroupComposer groupComposer = (GroupComposer) composer;
                if (groupComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1703054006, intValue, -1, "com.torberio.scoop.presentation.profile.wishlist.adapter.WishlistPagerAdapter.ViewHolder.bind.<anonymous>.<anonymous> (WishlistPagerAdapter.kt:57)");
                    }
                    ProductLabelType publicationType7 = MetaFileType.Companion.toPublicationType(MetaFileType.Companion.getType(this.$this_ProductLabel.getFormat()));
                    Boolean isAdultContent7 = this.$this_ProductLabel.isAdultContent();
                    ProductLabelsKt.ProductLabels(publicationType7, this.$showLabels, BooleanUtil.orFalse(isAdultContent7), null, groupComposer, 0, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    groupComposer.skipToGroupEnd();
                }
                // Every branch of the switch returns, so no statement is needed after it.
                return Unit.INSTANCE;
            }
        }
    }
}
