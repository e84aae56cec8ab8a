/*
 * Recompose callback that calls the featured content section composable again with the arguments
 * captured at the first call. Mode 0 first casts the captured view model value to SuccessResult,
 * while any other mode passes it unchanged. Both branches set bit 0 of the changed flags and pass
 * the default flags unchanged.
 */
package unnamed;

public final class StoreFeaturedContentSectionLambda implements SuspendFunction2 {
    public final LiveValue viewModel;
    public final String sectionId;
    public final Function1 onAction;
    public final String sectionSubtitle;
    public final String sectionTitle;
    public final Supplier2 modifier;
    public final Modifier3 contentPadding;
    /**
     * Bitmask from the first call, reused on every recompose.
     */
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Selects the invoke branch; 0 is the SuccessResult branch.
     */
    public final int mode;

    public StoreFeaturedContentSectionLambda(String sectionTitle, String sectionSubtitle, String sectionId, LiveValue viewModel, Function1 onAction, Supplier2 modifier, Modifier3 contentPadding, int changedFlags, int defaultFlags, int mode) {
        this.mode = mode;
        this.sectionTitle = sectionTitle;
        this.sectionSubtitle = sectionSubtitle;
        this.sectionId = sectionId;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                // Throws ClassCastException if mode is 0 and the captured value is not a
                // SuccessResult.
                SuccessResult viewModel = (SuccessResult) this.viewModel;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // changedFlags | 1 sets bit 0 before the value goes through updateChangedFlags.
                // For example, 6 becomes 7.
                StoreHubScreenKt2.StoreFeaturedContentSection(this.sectionTitle, this.sectionSubtitle, this.sectionId, viewModel, this.onAction, this.modifier, this.contentPadding, composer, ComposeRuntimeUtils.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same call as mode 0, but without the cast.
                StoreHubScreenKt2.StoreFeaturedContentSection(this.sectionTitle, this.sectionSubtitle, this.sectionId, this.viewModel, this.onAction, this.modifier, this.contentPadding, composer, ComposeRuntimeUtils.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
