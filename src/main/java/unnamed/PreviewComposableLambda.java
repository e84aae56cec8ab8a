/*
 * Composable callback taking a Composer and a changed mask, which dispatches on mode to one of ten
 * composables. Mode 0 forwards flags and the changed value to a CoachMarkReaderDialog lambda and
 * returns that lambda's result. Every other mode calls a preview or shimmer composable with flags
 * adjusted by updateChangedFlags and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

import com.torberio.scoop.presentation.reader.dialog.CoachMarkReaderDialog;

public final class PreviewComposableLambda implements SuspendFunction2 {
    public final int mode;
    public final int flags;

    /**
     * Parameters come in as flags then mode, while the fields are listed the other way round.
     */
    public PreviewComposableLambda(int flags, int mode) {
        this.mode = mode;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        // Modes 1 to 8 have their own branches; any other value, negative or above 8, lands in
        // default.
        switch (mode) {
            case 0: {
                // Only this branch uses the changed value: it is unboxed and passed through, and
                // the lambda's own result is returned.
                return CoachMarkReaderDialog.composeSmartPinCoach$lambda$13(this.flags, composer, ((int) changed));
            }
            case 1: {
                // intValue only unboxes, so a null changed argument throws here; the value itself
                // is not used.
                changed.intValue();
                // Setting bit 0 of flags before updateChangedFlags follows Compose's pattern for a
                // restart lambda that re-invokes its composable with the mask it was first called
                // with.
                ProductLabelsKt.ProductLabelsPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                changed.intValue();
                SmartPinNoInternetScreens.SmartPinSessionNoInternetErrorScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                changed.intValue();
                StoreFeaturedContentSectionKt.StoreFeaturedContentSectionPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                changed.intValue();
                StoreRecommendationSectionsKt.StoreRecommendationSectionsPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                changed.intValue();
                StoreSmartPinBannerKt.StoreSmartPinBannerPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                changed.intValue();
                SpotlightContentSectionKt.SpotlightContentItemShimmer(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                changed.intValue();
                SpotlightContentSectionKt.StoreSpotlightContentSectionPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                changed.intValue();
                StoreTopPicksHighlightSectionKt.TopPicksHighlightItemShimmer(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                changed.intValue();
                StoreTopPicksHighlightSectionKt.StoreTopPicksHighlightSectionPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
