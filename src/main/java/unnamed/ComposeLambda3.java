/*
 * Holds four different Compose lambda bodies in one TriFunction, with kind choosing which one
 * invoke runs. The three arguments are a modifier, holder or scope, then the Composer, then the
 * Integer change bits. Kind 0 builds a clickable modifier and kind 1 emits the out-of-radius
 * smart-pin bottom sheet content. Kind 2 emits the product recommendation section and any other
 * kind builds a tri-state toggleable modifier. The fields value and extra are typed per branch and
 * are cast inside invoke, so each constructor must pair them with the kind it sets.
 */
package unnamed;

import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse;
import com.torberio.scoop.domain.model.smartpin.OnsiteCatalogModel;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeLambda3 implements TriFunction {
    /**
     * Selects the branch in invoke. Values other than 0, 1 and 2 all take the default tri-state
     * branch.
     */
    public final int kind;
    /**
     * Per branch this is a String label for kinds 0 and 1, an OnsiteCatalogModel or null for kind
     * 2, and a TriStateToggleState otherwise.
     */
    public final Object value;
    /**
     * Forwarded unchanged into every branch's modifier or content call.
     */
    public final boolean flag;
    public final Function0 callback;
    /**
     * Per branch this is a Role for kind 0 and the default branch, a Function0 for kind 1 and a
     * Function1 for kind 2.
     */
    public final Object extra;

    /**
     * Sets kind 3, so invoke takes the default branch and builds a tri-state toggleable modifier.
     */
    public ComposeLambda3(TriStateToggleState value, boolean flag, Role extra, Function0 callback) {
        this.kind = 3;
        this.value = value;
        this.flag = flag;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        boolean z = true;
        // The Composer's empty sentinel, compared with rememberedValue to detect a slot that
        // nothing has been stored in yet.
        ComposerEmptyMarker composerEmptyMarker = ComposableEmptyValues.EMPTY;
        // Stays null when the indication is an IndicationNodeFactory, and the modifier call then
        // receives a null interaction source.
        TypedMarker mutableInteractionSource = null;
        List<DetailProductResponse> products = null;
        Object obj4 = this.extra;
        Object obj5 = this.value;
        switch (i) {
            case 0: {
                String str = (String) obj5;
                Role role = (Role) obj4;
                Modifier2 modifier = (Modifier2) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // This group is closed by the last end call before the return. Starts and ends
                // must stay paired, or the slot table goes out of step.
                composerImpl.startReplaceGroup(-756081143);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-756081143, intValue, -1,
                            "androidx.compose.foundation.clickable.<anonymous> (Clickable.kt:137)");
                }
                Indication indication = (Indication) composerImpl.consume(IndicationKt.getLocalIndication());
                // Each path opens its own replace group, so the remembered interaction source
                // exists only in the non-factory path. Both groups are closed by the end call
                // after the if.
                if (indication instanceof IndicationNodeFactory) {
                    composerImpl.startReplaceGroup(-1604682242);
                } else {
                    composerImpl.startReplaceGroup(-1604549624);
                    Object objU = composerImpl.rememberedValue();
                    Composer.Companion.getClass();
                    // On first composition a MutableInteractionSource is created and stored. Later
                    // recompositions get the same instance back.
                    if (objU == composerEmptyMarker) {
                        objU = InteractionSourceKt.MutableInteractionSource();
                        composerImpl.updateRememberedValue(objU);
                    }
                    mutableInteractionSource = (TypedMarker) objU;
                }
                composerImpl.end(false);
                // Passes the remembered source (or null), the indication, flag, the String label,
                // the role and the callback through to the clickable builder.
                Modifier2 modifier2ClickableO2vRcR0 = ClickableModifiers.clickable_O2vRcR0(Modifier2.Companion, mutableInteractionSource, indication, this.flag, str, role, this.callback);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composerImpl.end(false);
                return modifier2ClickableO2vRcR0;
            }
            case 1: {
                String str2 = (String) obj5;
                Function0 function02 = (Function0) obj4;
                ComposableHolder holder = (ComposableHolder) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // When the caller left the holder's change bits at zero, they are computed here: 4
                // if the holder changed and 2 if it is the same.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((ComposerImpl) composer2).changed(holder) ? 4 : 2;
                }
                // For example, bits 18 (holder same, bit 16 set, bit 0 clear) give false, so
                // shouldExecute may skip. Any other combination of those three bits gives true.
                boolean z2 = (intValue2 & 19) == 18 ? false : z;
                int i2 = intValue2 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(z2, i2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1756720317, intValue2, -1,
                                "com.torberio.scoop.presentation.reader.compose.smartpin.ReaderSmartPinOutOfRadiusBottomSheet.<anonymous> (ReaderSmartPinOutOfRadiusBottomSheet.kt:50)");
                    }
                    // Masking with 14 forwards only the holder's change bits to the content
                    // composable.
                    ReaderSmartPinBottomSheetKt.ReaderSmartPinOutOfRadiusBottomSheetContent(holder, str2, this.flag, this.callback, function02, composerImpl2, intValue2 & 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the previously emitted content for this group.
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                OnsiteCatalogModel onsiteCatalogModel = (OnsiteCatalogModel) obj5;
                Function1 function1 = (Function1) obj4;
                PaddingOwner optionsConfig = (PaddingOwner) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                // For example, bits equal to 16 with bit 0 clear give false, so the composer may
                // skip. The scope argument is not compared for change here.
                boolean z3 = (intValue3 & 17) == 16 ? false : z;
                int i3 = intValue3 & 1;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.shouldExecute(z3, i3)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1559006375, intValue3, -1,
                                "com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SmartPinProductListScreen.kt:238)");
                    }
                    // Either a null model or a null product list ends in an empty list, so the
                    // section never receives null.
                    if (onsiteCatalogModel != null) {
                        products = onsiteCatalogModel.getProducts();
                    }
                    List productList = products == null ? CollectionsKt2.emptyList() : products;
                    SmartPinProductListKt.SmartPinProductListRecommendationSection(this.flag, productList, function1, this.callback, null, composerImpl3, 0, 16);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                TriStateToggleState state = (TriStateToggleState) obj5;
                Role role2 = (Role) obj4;
                Modifier2 modifier3 = (Modifier2) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                composerImpl4.startReplaceGroup(-1808118329);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1808118329, intValue4, -1,
                            "androidx.compose.foundation.selection.triStateToggleable.<anonymous> (Toggleable.kt:393)");
                }
                Indication indication2 = (Indication) composerImpl4.consume(IndicationKt.getLocalIndication());
                if (indication2 instanceof IndicationNodeFactory) {
                    composerImpl4.startReplaceGroup(1826835840);
                } else {
                    composerImpl4.startReplaceGroup(1826968458);
                    // Same remember-once pattern as kind 0, under this branch's own group keys.
                    Object objU2 = composerImpl4.rememberedValue();
                    Composer.Companion.getClass();
                    if (objU2 == composerEmptyMarker) {
                        objU2 = InteractionSourceKt.MutableInteractionSource();
                        composerImpl4.updateRememberedValue(objU2);
                    }
                    mutableInteractionSource = (TypedMarker) objU2;
                }
                composerImpl4.end(false);
                // Like kind 0, but it builds a tri-state toggleable from state, with the role
                // taken from extra.
                Modifier2 toggleable = ToggleableModifiers.triStateToggleable_O2vRcR0(Modifier2.Companion, state, mutableInteractionSource, indication2, this.flag, role2, this.callback);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composerImpl4.end(false);
                return toggleable;
            }
        }
    }

    /**
     * Sets kind 1, so value is the sheet's String and extra is its second Function0, passed after
     * callback to the content composable.
     */
    public ComposeLambda3(String value, boolean flag, Function0 callback, Function0 extra) {
        this.kind = 1;
        this.value = value;
        this.flag = flag;
        this.callback = callback;
        this.extra = extra;
    }

    /**
     * Takes kind explicitly. The caller must supply value and extra with the types that kind's
     * branch casts to.
     */
    public ComposeLambda3(boolean z, Object obj, Object obj2, Function0 function0, int i) {
        this.kind = i;
        this.flag = z;
        this.value = obj;
        this.extra = obj2;
        this.callback = function0;
    }
}
