/*
 * Dispatches on a stored index to one of thirty small UI bodies, each taking a scope object, a
 * composer and an Integer of flag bits, and always returning UnitResult.INSTANCE. Every body
 * follows the same order: derive a changed flag and bit 0 from the Integer, ask the composer
 * through shouldExecute whether to run, wrap the work in optional trace start and end events, and
 * otherwise call skipToGroupEnd. Most bodies emit one MaterialText label, some with
 * AppTextStyles.labelStyle or ColorSpec.highlightColor. Cases 2 and 3 emit a spacer, cases 8 to 10
 * host a SnackbarState, and cases 0 and 1 emit nothing. Indexes 26 to 28 run through private
 * helpers, and any index outside 0 to 28 takes the default body.
 */
package unnamed;

/**
 * Implements the three-argument ComposableFunction3 contract with one class for many bodies: each
 * instance is bound to one body through lambdaIndex, so instances with different indexes share
 * this code but never share a branch.
 */
public final class ComposableSingletonLambda implements ComposableFunction3 {
    /**
     * Selects the branch that invoke runs. It is final and assigned only in the constructor, so an
     * instance runs the same body on every call. Values 0 to 28 map to their own case, and any
     * other value, negative or larger, reaches the default body.
     */
    public final int lambdaIndex;

    /**
     * Accepts any int without a range check. For example, both new ComposableSingletonLambda(29)
     * and new ComposableSingletonLambda(-1) are valid and both select the default body, which
     * renders its label with labelStyle.
     */
    public ComposableSingletonLambda(int i) {
        lambdaIndex = i;
    }

    /**
     * Body for index 26, called only from invoke. It repeats the inline pattern: o must be a
     * ButtonRowScope and o2 a non-null Integer, or the cast and unboxing throw before anything is
     * emitted. Like inline cases 12 to 25, it passes a null style, so its label call ends with 6,
     * 0 and 131070.
     */
    private final Object invokeLocationErrorReadLabel(Object o, Object o1, Object o2) {
        ButtonRowScope scope = (ButtonRowScope) o;
        ComposerApi composer = (ComposerApi) o1;
        // Unboxing throws NullPointerException when o2 is null. The Integer carries the flag bits
        // that the next two lines test.
        int intValue = (Integer) o2;
        SmartPinLocationErrorStateSingletons singletons = SmartPinLocationErrorStateSingletons.INSTANCE;
        // changed is false only when bit 4 is set and bit 0 is clear. For example, 16 & 0x11 = 16
        // gives false, while 17 & 0x11 = 17 and 0 & 0x11 = 0 both give true.
        boolean changed = (intValue & 0x11) != 16;
        // Bit 0 of the flags, passed to shouldExecute together with changed. Whenever this bit is
        // 1, the masked value above cannot equal 16, so changed is true as well.
        int forceBit = intValue & 1;
        ComposerInstance composerImpl = (ComposerInstance) composer;
        // The label is emitted only when shouldExecute returns true. On false, the else branch
        // calls skipToGroupEnd and this body emits nothing.
        if (composerImpl.shouldExecute(changed, forceBit)) {
            // The start and end trace calls each have their own isTraceInProgress guard. The label
            // call sits between them, so any trace event that is opened spans the text emission.
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(455866325, intValue, -1,
                        "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons$SmartPinLocationErrorStateScreenKt.lambda$455866325.<anonymous> (SmartPinLocationErrorStateScreen.kt:127)");
            }
            // Uses 0L and null for every optional slot, including the style. The trailing 6, 0 and
            // 131070 are the same in every body here that passes no style.
            MaterialText.Text__4IGK_g("Baca di Rakbuku Online", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composerImpl, 6, 0, 131070);
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        } else {
            // Taken when shouldExecute returns false. The method still goes on to return
            // UnitResult.INSTANCE.
            composerImpl.skipToGroupEnd();
        }
        // Every path in this class returns the same UnitResult.INSTANCE, so the caller cannot tell
        // from the result whether the label was emitted or skipped.
        return UnitResult.INSTANCE;
    }

    /**
     * Body for index 27. Unlike index 26, it reads AppTextStyles.labelStyle and passes it as the
     * style argument. The final argument changes from 131070 to 65534 along with it. Every body
     * here that passes labelStyle without a color keeps this same pairing.
     */
    private final Object invokeProductListEmptyReadLabel(Object o, Object o1, Object o2) {
        ButtonRowScope scope = (ButtonRowScope) o;
        ComposerApi composer = (ComposerApi) o1;
        int intValue = (Integer) o2;
        SmartPinProductListEmptySingletons singletons = SmartPinProductListEmptySingletons.INSTANCE;
        // Same test as the other ButtonRowScope bodies. Flags of 16 leave the decision to
        // shouldExecute with bit 0 clear, while 17 makes changed true.
        boolean changed = (intValue & 0x11) != 16;
        int forceBit = intValue & 1;
        ComposerInstance composerImpl = (ComposerInstance) composer;
        if (composerImpl.shouldExecute(changed, forceBit)) {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(312593444, intValue, -1,
                        "com.torberio.scoop.presentation.smartpin.productlist.core.ComposableSingletons$SmartPinProductListEmptyBottomSheetKt.lambda$312593444.<anonymous> (SmartPinProductListEmptyBottomSheet.kt:100)");
            }
            // Calling getClass on AppTextStyles.INSTANCE throws NullPointerException if that field
            // is null, and it does so before the static labelStyle is read. The returned Class
            // object is discarded.
            AppTextStyles.INSTANCE.getClass();
            // labelStyle goes in the style slot, just before the composer. The remaining optional
            // slots stay at 0L, null, 0 or false, as in the unstyled bodies.
            MaterialText.Text__4IGK_g("Baca di Rakbuku Online", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, AppTextStyles.labelStyle, composerImpl, 6, 0, 65534);
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        } else {
            // Skip path for index 27. The styled label and both trace calls are bypassed together.
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Body for index 28. It has the same shape as index 27 with different label text, and it reads
     * the same singletons object as the default body in invoke.
     */
    private final Object invokeEndSessionCancelLabel(Object o, Object o1, Object o2) {
        ButtonRowScope scope = (ButtonRowScope) o;
        ComposerApi composer = (ComposerApi) o1;
        int intValue = (Integer) o2;
        SmartPinProductListEndSessionSingletons singletons = SmartPinProductListEndSessionSingletons.INSTANCE;
        // Same two-bit test as the other ButtonRowScope bodies. With flags of 0, changed is true
        // and bit 0 is 0.
        boolean changed = (intValue & 0x11) != 16;
        int forceBit = intValue & 1;
        ComposerInstance composerImpl = (ComposerInstance) composer;
        if (composerImpl.shouldExecute(changed, forceBit)) {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(-1947309064, intValue, -1,
                        "com.torberio.scoop.presentation.smartpin.productlist.core.ComposableSingletons$SmartPinProductListEndSessionBottomSheetKt.lambda$-1947309064.<anonymous> (SmartPinProductListEndSessionBottomSheet.kt:107)");
            }
            // Dereferences INSTANCE before the static style read, exactly as in index 27, so this
            // body fails the same way if that field is null.
            AppTextStyles.INSTANCE.getClass();
            // Passes labelStyle with 6, 0 and 65534, the combination shared by every
            // labelStyle-only call in this class.
            MaterialText.Text__4IGK_g("Batal", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTextStyles.labelStyle,
                    composerImpl, 6, 0, 65534);
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        } else {
            // Skip path for index 28. The method still returns UnitResult.INSTANCE below.
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Entry point for every index. Each case casts o, o1 and o2 itself, so a wrong argument type
     * raises ClassCastException, and a null o2 raises NullPointerException on unboxing. Cases 0 to
     * 25 and the default are written inline, while 26 to 28 forward the same three arguments to
     * private helpers.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // Copies the field once into a local, and the switch reads only this copy.
        int lambdaIndex = this.lambdaIndex;
        // Cases 8 to 10 OR this value into the flags when the composer reports the SnackbarState
        // unchanged. When the state changed, they OR in 4 instead.
        int notChangedFlag = 2;
        // This is always false, so each expression of the form mask test ? true : unchanged
        // reduces to the mask test itself.
        boolean unchanged = false;
        // Each case renders one composable lambda; it is skipped when the composer reports no change.
        switch (lambdaIndex) {
            // Index 0. When it runs, it emits no content: only the optional trace start and end
            // happen between the casts and the return.
            case 0:
                {
                    // The scope is cast even though this body draws nothing, so a first argument
                    // that is not a ButtonRowScope still throws ClassCastException here.
                    ButtonRowScope scope = (ButtonRowScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    AppBarSingletons singletons = AppBarSingletons.INSTANCE;
                    // For example, flags of 16 give 16 & 0x11 = 16, so changed is false and
                    // shouldExecute decides with bit 0 equal to 0. Flags of 18 also give 16,
                    // because bit 1 lies outside the mask.
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(269254275, intValue, -1,
                                    "androidx.compose.material.ComposableSingletons$AppBarKt.lambda$269254275.<anonymous> (AppBar.kt:88)");
                        }
                        // Nothing is emitted between start and end, so any trace event opened
                        // above covers an empty body.
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        // Skip path for index 0. Running and skipping both end in the same return
                        // value.
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Index 1 is the same empty body as index 0. It differs only in the key and
            // description passed to traceEventStart.
            case 1:
                {
                    ButtonRowScope scope = (ButtonRowScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    AppBarSingletons singletons = AppBarSingletons.INSTANCE;
                    // For example, flags of 1 give 1 & 0x11 = 1, which is not 16, so changed is
                    // true and bit 0 is 1.
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(1260131259, intValue, -1,
                                    "androidx.compose.material.ComposableSingletons$AppBarKt.lambda$1260131259.<anonymous> (AppBar.kt:164)");
                        }
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Index 2 takes a ColumnContentScope instead of a ButtonRowScope, and it emits a
            // spacer instead of text.
            case 2:
                {
                    // The cast fixes the expected type of the first argument for this case.
                    // Passing a ButtonRowScope here throws ClassCastException unless that object
                    // also implements ColumnContentScope.
                    ColumnContentScope columnScope = (ColumnContentScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    RadioBottomSheetSingletons singletons = RadioBottomSheetSingletons.INSTANCE;
                    // Same test as the text bodies: the spacer is eligible to be skipped only for
                    // flags whose bit 4 is set and bit 0 is clear, such as 16 or 18.
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(-314732741, intValue, -1,
                                    "com.torberio.scoop.core.ui.compose.component.ComposableSingletons$RadioBottomSheetKt.lambda$-314732741.<anonymous> (RadioBottomSheet.kt:84)");
                        }
                        // Builds a height modifier of DpUnit 8.0 from ModifierChain.Companion and
                        // hands it to Spacer with the composer and 6. Changing 8.0F changes the
                        // gap only for index 2, not for index 3.
                        SpacerLayout.Spacer(SizeModifiers.height_3ABfNKs(ModifierChain.Companion, DpUnit.constructor_impl(8.0F)), composerImpl, 6);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Index 3 matches index 2 except for the trace key and description. Both produce the
            // same 8.0 spacer, but they are separate copies, so each must be edited on its own.
            case 3:
                {
                    ColumnContentScope columnScope = (ColumnContentScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    RadioBottomSheetSingletons singletons = RadioBottomSheetSingletons.INSTANCE;
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(-799677990, intValue, -1,
                                    "com.torberio.scoop.core.ui.compose.component.ComposableSingletons$RadioBottomSheetKt.lambda$-799677990.<anonymous> (RadioBottomSheet.kt:116)");
                        }
                        // Same spacer call as index 2, with the same modifier chain and the same
                        // trailing 6.
                        SpacerLayout.Spacer(SizeModifiers.height_3ABfNKs(ModifierChain.Companion, DpUnit.constructor_impl(8.0F)), composerImpl, 6);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Index 4 renders its label with both labelStyle and ColorSpec.highlightColor. Passing
            // the color goes with 390 and 65530 in place of the 6 and 65534 used by
            // labelStyle-only calls, and index 6 keeps the same pairing.
            case 4:
                {
                    ButtonRowScope scope = (ButtonRowScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    OutOfRadiusBottomSheetSingletons singletons = OutOfRadiusBottomSheetSingletons.INSTANCE;
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(-1659827564, intValue, -1,
                                    "com.torberio.scoop.presentation.reader.compose.smartpin.ComposableSingletons$ReaderSmartPinOutOfRadiusBottomSheetKt.lambda$-1659827564.<anonymous> (ReaderSmartPinOutOfRadiusBottomSheet.kt:122)");
                        }
                        // Dereferences INSTANCE before the static read on the next line, throwing
                        // NullPointerException if that field is null.
                        AppTextStyles.INSTANCE.getClass();
                        // Held in a local so that the color lookup can run before the text call.
                        TextStyleSpec labelStyle = AppTextStyles.labelStyle;
                        // getClass on ColorSpec.Companion throws if Companion is null. This
                        // happens before the static highlightColor is read, and the Class result
                        // is discarded.
                        ColorSpec.Companion.getClass();
                        // highlightColor goes in the third slot, where uncolored labels pass 0L.
                        // The style is the labelStyle read above.
                        MaterialText.Text__4IGK_g("Lihat Buku", null, ColorSpec.highlightColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, labelStyle, composerImpl, 390, 0, 65530);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Index 5 shares OutOfRadiusBottomSheetSingletons with index 4 but uses labelStyle
            // only. It therefore keeps 6 and 65534 and leaves the color slot at 0L.
            case 5:
                {
                    ButtonRowScope scope = (ButtonRowScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    OutOfRadiusBottomSheetSingletons singletons = OutOfRadiusBottomSheetSingletons.INSTANCE;
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(195706646, intValue, -1,
                                    "com.torberio.scoop.presentation.reader.compose.smartpin.ComposableSingletons$ReaderSmartPinOutOfRadiusBottomSheetKt.lambda$195706646.<anonymous> (ReaderSmartPinOutOfRadiusBottomSheet.kt:140)");
                        }
                        AppTextStyles.INSTANCE.getClass();
                        // Style-only call, the same argument layout as indexes 7, 11, 27, 28 and
                        // the default body.
                        MaterialText.Text__4IGK_g("Kembali ke Rakbuku Online", null, 0L, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, AppTextStyles.labelStyle, composerImpl, 6, 0, 65534);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Index 6 mirrors index 4: the same style, color, 390 and 65530 arguments, with
            // different text and a different trace key.
            case 6:
                {
                    ButtonRowScope scope = (ButtonRowScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    PreviewLimitReachedSingletons singletons = PreviewLimitReachedSingletons.INSTANCE;
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(1023839697, intValue, -1,
                                    "com.torberio.scoop.presentation.reader.compose.smartpin.ComposableSingletons$ReaderSmartPinPreviewLimitReachedBottomSheetKt.lambda$1023839697.<anonymous> (ReaderSmartPinPreviewLimitReachedBottomSheet.kt:143)");
                        }
                        // Same INSTANCE dereference as index 4, which runs before labelStyle is
                        // copied into a local.
                        AppTextStyles.INSTANCE.getClass();
                        TextStyleSpec labelStyle = AppTextStyles.labelStyle;
                        // Same Companion dereference as index 4, which runs before highlightColor
                        // is read.
                        ColorSpec.Companion.getClass();
                        // Colored, styled label. Changing either the color or the style here
                        // without adjusting the trailing arguments would break the pairing that
                        // indexes 4 and 6 share.
                        MaterialText.Text__4IGK_g("Beli Buku", null, ColorSpec.highlightColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, labelStyle, composerImpl, 390, 0, 65530);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Index 7 mirrors index 5: labelStyle only, 6 and 65534, and it reads the same
            // singletons object as index 6.
            case 7:
                {
                    ButtonRowScope scope = (ButtonRowScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    PreviewLimitReachedSingletons singletons = PreviewLimitReachedSingletons.INSTANCE;
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(-1138923761, intValue, -1,
                                    "com.torberio.scoop.presentation.reader.compose.smartpin.ComposableSingletons$ReaderSmartPinPreviewLimitReachedBottomSheetKt.lambda$-1138923761.<anonymous> (ReaderSmartPinPreviewLimitReachedBottomSheet.kt:161)");
                        }
                        AppTextStyles.INSTANCE.getClass();
                        // Style-only label. Its argument list matches index 5 apart from the text.
                        MaterialText.Text__4IGK_g("Kembali ke Reader", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, AppTextStyles.labelStyle, composerImpl, 6, 0, 65534);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Index 8 receives a SnackbarState as its first argument. Unlike the label bodies, it
            // asks the composer whether that state changed before deciding whether to run.
            case 8:
                {
                    SnackbarState snackbarState = (SnackbarState) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    Scaffold2Singletons singletons = Scaffold2Singletons.INSTANCE;
                    // The composer is asked only when bits 1 and 2 are both clear. If the caller
                    // already set either bit, that answer is kept, and changed is not called.
                    if ((intValue & 6) == 0) {
                        // If changed(snackbarState) returns true, bit 2 (value 4) is set; if
                        // false, bit 1 (value 2) is set. For example, flags of 16 become 18 with
                        // an unchanged state and 20 with a changed one.
                        intValue |= ((ComposerInstance) composer).changed(snackbarState) ? 4 : notChangedFlag;
                    }
                    // The mask 0x13 covers bits 0, 1 and 4, and 18 means bits 1 and 4 are set with
                    // bit 0 clear. Continuing the example, 18 & 0x13 = 18 gives changed false,
                    // while 20 & 0x13 = 16 gives true, so a changed state is never eligible for
                    // the skip.
                    boolean changed = (intValue & 0x13) != 18 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(19699665, intValue, -1,
                                    "com.torberio.scoop.core.ui.compose.component.ComposableSingletons$Scaffold2Kt.lambda$19699665.<anonymous> (Scaffold2.kt:87)");
                        }
                        // Forwards the state with intValue & 0xe, which keeps bits 1 to 3. Flags
                        // of 18 pass 2 and flags of 20 pass 4, so SnackbarHost receives the result
                        // of the change check made above.
                        SnackbarHostLayout.SnackbarHost(snackbarState, null, null, composerImpl, intValue & 0xe, 6);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        // Reached only when the state-aware changed flag is false and
                        // shouldExecute agrees. The host is not called at all in that case.
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Index 9 repeats index 8 step by step but reads ScaffoldSingletons and uses a
            // different trace key. The state check and the 0xe mask work the same way.
            case 9:
                {
                    SnackbarState snackbarState = (SnackbarState) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    ScaffoldSingletons singletons = ScaffoldSingletons.INSTANCE;
                    // As in index 8, a caller that already set bit 1 or bit 2 is trusted, and the
                    // composer is not asked again.
                    if ((intValue & 6) == 0) {
                        intValue |= ((ComposerInstance) composer).changed(snackbarState) ? 4 : notChangedFlag;
                    }
                    // Same 0x13 test as index 8. For example, flags of 2 give 2 & 0x13 = 2, which
                    // is not 18, so changed is true even though the state was reported unchanged,
                    // because bit 4 is clear.
                    boolean changed = (intValue & 0x13) != 18 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(-1836397928, intValue, -1,
                                    "androidx.compose.material.ComposableSingletons$ScaffoldKt.lambda$-1836397928.<anonymous> (Scaffold.kt:183)");
                        }
                        // Same forwarding as index 8. Flags of 2 pass 2 & 0xe = 2 on to
                        // SnackbarHost.
                        SnackbarHostLayout.SnackbarHost(snackbarState, null, null, composerImpl, intValue & 0xe, 6);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Index 10 is another copy of index 9 with its own trace key. The flag handling in
            // indexes 8, 9 and 10 is written three times, so a change to one does not reach the
            // others.
            case 10:
                {
                    SnackbarState snackbarState = (SnackbarState) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    ScaffoldSingletons singletons = ScaffoldSingletons.INSTANCE;
                    if ((intValue & 6) == 0) {
                        // If the composer reports the state changed, 4 is ORed in. For example, 0
                        // becomes 4, which masks to 0 under 0x13 and makes changed true.
                        intValue |= ((ComposerInstance) composer).changed(snackbarState) ? 4 : notChangedFlag;
                    }
                    boolean changed = (intValue & 0x13) != 18 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(939725476, intValue, -1,
                                    "androidx.compose.material.ComposableSingletons$ScaffoldKt.lambda$939725476.<anonymous> (Scaffold.kt:309)");
                        }
                        // Passes the masked flags so that the host sees the same bit 1 or bit 2
                        // that this body computed.
                        SnackbarHostLayout.SnackbarHost(snackbarState, null, null, composerImpl, intValue & 0xe, 6);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Index 11 emits its label with labelStyle and no color, so its trailing arguments are
            // 6, 0 and 65534.
            case 11:
                {
                    ButtonRowScope scope = (ButtonRowScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    SearchResultSmartPinEmptySingletons singletons = SearchResultSmartPinEmptySingletons.INSTANCE;
                    // Same two-bit test as the other ButtonRowScope bodies. For example, flags of
                    // 17 mean changed is true and bit 0 is 1.
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(1498061631, intValue, -1,
                                    "com.torberio.scoop.presentation.search.searchResult.compose.ComposableSingletons$SearchResultSmartPinEmptyKt.lambda$1498061631.<anonymous> (SearchResultSmartPinEmpty.kt:87)");
                        }
                        AppTextStyles.INSTANCE.getClass();
                        MaterialText.Text__4IGK_g("Ubah Pencarian", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, AppTextStyles.labelStyle, composerImpl, 6, 0, 65534);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Indexes 12 to 14 share SmartPinErrorStateSingletons and pass a null style, so each
            // call ends with 6, 0 and 131070.
            case 12:
                {
                    ButtonRowScope scope = (ButtonRowScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    SmartPinErrorStateSingletons singletons = SmartPinErrorStateSingletons.INSTANCE;
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(1381457697, intValue, -1,
                                    "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons$SmartPinErrorStateScreenKt.lambda$1381457697.<anonymous> (SmartPinErrorStateScreen.kt:208)");
                        }
                        // Unstyled label. null in the style slot and 131070 at the end go together
                        // in this class.
                        MaterialText.Text__4IGK_g("Buka Pengaturan", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composerImpl, 6, 0, 131070);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Index 13 has the same shape as index 12 with different text and a different trace
            // key. Identical text appears in indexes 16, 18 and 23.
            case 13:
                {
                    ButtonRowScope scope = (ButtonRowScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    SmartPinErrorStateSingletons singletons = SmartPinErrorStateSingletons.INSTANCE;
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(1155904882, intValue, -1,
                                    "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons$SmartPinErrorStateScreenKt.lambda$1155904882.<anonymous> (SmartPinErrorStateScreen.kt:213)");
                        }
                        MaterialText.Text__4IGK_g("Nanti Saja", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composerImpl, 6, 0, 131070);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Index 14 is the last of the group that uses SmartPinErrorStateSingletons. Its text
            // differs in the case of one letter from the text used by indexes 20, 21, 24 and 25,
            // so the strings are not equal.
            case 14:
                {
                    ButtonRowScope scope = (ButtonRowScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    SmartPinErrorStateSingletons singletons = SmartPinErrorStateSingletons.INSTANCE;
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(-1993436823, intValue, -1,
                                    "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons$SmartPinErrorStateScreenKt.lambda$-1993436823.<anonymous> (SmartPinErrorStateScreen.kt:189)");
                        }
                        MaterialText.Text__4IGK_g("Kembali ke Rakbuku Online", null, 0L, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Indexes 15 to 25, together with helper index 26, read
            // SmartPinLocationErrorStateSingletons and pass no style. Several of them repeat the
            // same text, each under its own trace key.
            case 15:
                {
                    ButtonRowScope scope = (ButtonRowScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    SmartPinLocationErrorStateSingletons singletons = SmartPinLocationErrorStateSingletons.INSTANCE;
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(-112105898, intValue, -1,
                                    "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons$SmartPinLocationErrorStateScreenKt.lambda$-112105898.<anonymous> (SmartPinLocationErrorStateScreen.kt:144)");
                        }
                        // Same text and arguments as index 12. Only the singletons object and the
                        // trace key differ.
                        MaterialText.Text__4IGK_g("Buka Pengaturan", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composerImpl, 6, 0, 131070);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Index 16 repeats the text of index 13 with the location-error singletons.
            case 16:
                {
                    ButtonRowScope scope = (ButtonRowScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    SmartPinLocationErrorStateSingletons singletons = SmartPinLocationErrorStateSingletons.INSTANCE;
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(1740944551, intValue, -1,
                                    "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons$SmartPinLocationErrorStateScreenKt.lambda$1740944551.<anonymous> (SmartPinLocationErrorStateScreen.kt:149)");
                        }
                        MaterialText.Text__4IGK_g("Nanti Saja", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composerImpl, 6, 0, 131070);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Index 17 is the only body here that emits this text. It is otherwise identical to
            // indexes 15 and 16.
            case 17:
                {
                    ButtonRowScope scope = (ButtonRowScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    SmartPinLocationErrorStateSingletons singletons = SmartPinLocationErrorStateSingletons.INSTANCE;
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(-680078121, intValue, -1,
                                    "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons$SmartPinLocationErrorStateScreenKt.lambda$-680078121.<anonymous> (SmartPinLocationErrorStateScreen.kt:166)");
                        }
                        MaterialText.Text__4IGK_g("Izinkan Akses", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composerImpl, 6, 0, 131070);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Index 18 has the same text as index 16 under a different trace key, and it takes the
            // same skip path.
            case 18:
                {
                    ButtonRowScope scope = (ButtonRowScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    SmartPinLocationErrorStateSingletons singletons = SmartPinLocationErrorStateSingletons.INSTANCE;
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(1172972328, intValue, -1,
                                    "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons$SmartPinLocationErrorStateScreenKt.lambda$1172972328.<anonymous> (SmartPinLocationErrorStateScreen.kt:171)");
                        }
                        MaterialText.Text__4IGK_g("Nanti Saja", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composerImpl, 6, 0, 131070);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Index 19 repeats the text of index 14 exactly, including the case of each letter.
            case 19:
                {
                    ButtonRowScope scope = (ButtonRowScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    SmartPinLocationErrorStateSingletons singletons = SmartPinLocationErrorStateSingletons.INSTANCE;
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(-1248050344, intValue, -1,
                                    "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons$SmartPinLocationErrorStateScreenKt.lambda$-1248050344.<anonymous> (SmartPinLocationErrorStateScreen.kt:188)");
                        }
                        MaterialText.Text__4IGK_g("Kembali ke Rakbuku Online", null, 0L, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Index 20 uses the capitalized variant of the text, the same as indexes 21, 24 and
            // 25.
            case 20:
                {
                    ButtonRowScope scope = (ButtonRowScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    SmartPinLocationErrorStateSingletons singletons = SmartPinLocationErrorStateSingletons.INSTANCE;
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(-753977575, intValue, -1,
                                    "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons$SmartPinLocationErrorStateScreenKt.lambda$-753977575.<anonymous> (SmartPinLocationErrorStateScreen.kt:30)");
                        }
                        MaterialText.Text__4IGK_g("Kembali Ke Rakbuku Online", null, 0L, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Index 21 is the same as index 20 apart from the trace key and description.
            case 21:
                {
                    ButtonRowScope scope = (ButtonRowScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    SmartPinLocationErrorStateSingletons singletons = SmartPinLocationErrorStateSingletons.INSTANCE;
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(-999239856, intValue, -1,
                                    "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons$SmartPinLocationErrorStateScreenKt.lambda$-999239856.<anonymous> (SmartPinLocationErrorStateScreen.kt:50)");
                        }
                        MaterialText.Text__4IGK_g("Kembali Ke Rakbuku Online", null, 0L, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Index 22 has the same text as indexes 12 and 15, and it also passes no style.
            case 22:
                {
                    ButtonRowScope scope = (ButtonRowScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    SmartPinLocationErrorStateSingletons singletons = SmartPinLocationErrorStateSingletons.INSTANCE;
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(-1567212079, intValue, -1,
                                    "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons$SmartPinLocationErrorStateScreenKt.lambda$-1567212079.<anonymous> (SmartPinLocationErrorStateScreen.kt:67)");
                        }
                        MaterialText.Text__4IGK_g("Buka Pengaturan", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composerImpl, 6, 0, 131070);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Index 23 has the same text as indexes 13, 16 and 18.
            case 23:
                {
                    ButtonRowScope scope = (ButtonRowScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    SmartPinLocationErrorStateSingletons singletons = SmartPinLocationErrorStateSingletons.INSTANCE;
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(285838370, intValue, -1,
                                    "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons$SmartPinLocationErrorStateScreenKt.lambda$285838370.<anonymous> (SmartPinLocationErrorStateScreen.kt:72)");
                        }
                        MaterialText.Text__4IGK_g("Nanti Saja", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composerImpl, 6, 0, 131070);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Index 24 is the same as index 20 apart from the trace key and description.
            case 24:
                {
                    ButtonRowScope scope = (ButtonRowScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    SmartPinLocationErrorStateSingletons singletons = SmartPinLocationErrorStateSingletons.INSTANCE;
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(-2135184302, intValue, -1,
                                    "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons$SmartPinLocationErrorStateScreenKt.lambda$-2135184302.<anonymous> (SmartPinLocationErrorStateScreen.kt:89)");
                        }
                        MaterialText.Text__4IGK_g("Kembali Ke Rakbuku Online", null, 0L, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Index 25 is the last inline body in the location-error group. Index 26 continues
            // that group through a helper.
            case 25:
                {
                    ButtonRowScope scope = (ButtonRowScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    SmartPinLocationErrorStateSingletons singletons = SmartPinLocationErrorStateSingletons.INSTANCE;
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(1023838548, intValue, -1,
                                    "com.torberio.scoop.presentation.smartpin.errorstate.ComposableSingletons$SmartPinLocationErrorStateScreenKt.lambda$1023838548.<anonymous> (SmartPinLocationErrorStateScreen.kt:110)");
                        }
                        MaterialText.Text__4IGK_g("Kembali Ke Rakbuku Online", null, 0L, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            // Indexes 26 to 28 return whatever the private helpers return, which is
            // UnitResult.INSTANCE on each of their paths.
            case 26:
                return invokeLocationErrorReadLabel(o, o1, o2);
            case 27:
                return invokeProductListEmptyReadLabel(o, o1, o2);
            case 28:
                return invokeEndSessionCancelLabel(o, o1, o2);
            // Reached by index 29 and by every index outside 0 to 28, including negative values.
            // It shares its singletons object with helper index 28 and renders its label with
            // labelStyle.
            default:
                {
                    ButtonRowScope scope = (ButtonRowScope) o;
                    ComposerApi composer = (ComposerApi) o1;
                    int intValue = (Integer) o2;
                    SmartPinProductListEndSessionSingletons singletons = SmartPinProductListEndSessionSingletons.INSTANCE;
                    // Same test as every ButtonRowScope body. For example, flags of 16 make
                    // changed false and leave the decision to shouldExecute.
                    boolean changed = (intValue & 0x11) != 16 ? true : unchanged;
                    int forceBit = intValue & 1;
                    ComposerInstance composerImpl = (ComposerInstance) composer;
                    if (composerImpl.shouldExecute(changed, forceBit)) {
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventStart(708322874, intValue, -1,
                                    "com.torberio.scoop.presentation.smartpin.productlist.core.ComposableSingletons$SmartPinProductListEndSessionBottomSheetKt.lambda$708322874.<anonymous> (SmartPinProductListEndSessionBottomSheet.kt:125)");
                        }
                        // Same INSTANCE dereference as the helpers, which runs before the static
                        // labelStyle is read.
                        AppTextStyles.INSTANCE.getClass();
                        // Style-only label with 6, 0 and 65534, the same layout as index 28, whose
                        // text is different.
                        MaterialText.Text__4IGK_g("Akhiri Sesi", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, AppTextStyles.labelStyle, composerImpl, 6, 0, 65534);
                        if (ComposeTracing.isTraceInProgress()) {
                            ComposeTracing.traceEventEnd();
                        }
                    } else {
                        // Skip path for the default body. Both branches reach the same return.
                        composerImpl.skipToGroupEnd();
                    }
                    // Completes the switch. Every case either returns inline or returns a helper's
                    // result, so control never falls through to a following case.
                    return UnitResult.INSTANCE;
                }
        }
    }
}
