/*
 * Supplies Compose content for DetailProductActivity, with caseIndex choosing which body invoke
 * runs. Case 0 shows product labels from the detailProduct LiveData, case 1 shows the audio
 * summary info, case 2 observes pinModeFlow and pinModeDetailFlow, and any other value observes
 * pinModeActionFlow. Every body receives the Composer and the changed bit mask, runs only when
 * composerImpl.Z returns true, and otherwise calls c0. Trace calls run only while a composition
 * trace is active. The two pin mode bodies hand their collected State to a DispatchingLambda
 * wrapped in GramediaLightTheme.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import com.torberio.scoop.domain.model.detail.DetailProductUiModel;
import com.torberio.scoop.domain.model.metaitem.MetaFileType;
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity;

import kotlin.coroutines.CoroutineContext;

public final class ProductDetailContentLambda implements Function2 {
    /**
     * Set once at construction, so a given instance always renders the same body.
     */
    public final int caseIndex;
    public final DetailProductActivity activity;

    public ProductDetailContentLambda(DetailProductActivity detailProductActivity, int n) {
        this.caseIndex = n;
        this.activity = detailProductActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int n;
        int index = this.caseIndex;
        // Stays null, so the unmatched-format path in case 0 returns null instead of Unit.
        Unit unit = null;
        boolean fallback = false;
        DetailProductActivity detailProductActivity = this.activity;
        switch (index) {
            default: {
                Composer composer = (Composer)composerArg;
                n = (Integer)changedArg;
                DetailProductActivity.Navigator2 navigator2 = DetailProductActivity.Companion;
                // shouldCompose is false only when the low two bits of changed equal 2, for
                // example changed 2 or 6; changed 0, 1 or 3 give true. It is passed to Z together
                // with bit 0, and Z's result decides between running the body and calling c0.
                boolean shouldCompose = (n & 3) != 2 ? true : fallback;
                int dirty = n & 1;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.Z(dirty, shouldCompose)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2004190351, n, -1, "com.torberio.scoop.presentation.detailProduct.DetailProductActivity.setupSmartPinMode.<anonymous>.<anonymous> (DetailProductActivity.kt:518)");
                    }
                    // Collects pinModeActionFlow into a State tied to the lifecycle. The three
                    // nulls with mask 7 take the default lifecycle owner, minimum state and
                    // coroutine context.
                    State state = FlowExtKt.collectAsStateWithLifecycle(detailProductActivity.getViewModel().pinModeActionFlow, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
                    // The remembered lambda is keyed by -1661175331 and wraps DispatchingLambda
                    // case 10, which receives the state and the activity.
                    GramediaTheme.GramediaLightTheme(ComposableLambdaKt.rememberComposableLambda(-1661175331, true, new DispatchingLambda(10, state, detailProductActivity), composer, 54), composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerImpl.c0();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                Composer composer = (Composer)composerArg;
                n = (Integer)changedArg;
                DetailProductActivity.Navigator2 navigator2 = DetailProductActivity.Companion;
                boolean shouldCompose = (n & 3) != 2;
                int dirty = n & 1;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.Z(dirty, shouldCompose)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2083776834, n, -1, "com.torberio.scoop.presentation.detailProduct.DetailProductActivity.setupView.<anonymous>.<anonymous> (DetailProductActivity.kt:448)");
                    }
                    // Reads detailProduct through observeAsState, so a later LiveData value makes
                    // this body recompose. A null value renders no labels.
                    DetailProductUiModel detailProductUiModel = (DetailProductUiModel)LiveDataAdapterKt.observeAsState(detailProductActivity.getViewModel().detailProduct, composer, 0).getValue();
                    if (detailProductUiModel == null) {
                        // The null and non-null branches pass different keys to l0, and both end
                        // with z(false).
                        composerImpl.l0(-1661517633);
                        composerImpl.z(false);
                    } else {
                        ProductLabelType footnoteSource;
                        composerImpl.l0(-1661517632);
                        MetaFileType format = detailProductUiModel.getFormat();
                        // Only EPUB and PDF map to a ProductLabelType. Any other format goes to
                        // throwNoWhenBranchMatched, and ProductLabels is not called.
                        switch (format) {
                            case EPUB: {
                                footnoteSource = ProductLabelType.EPUB;
                                break;
                            }
                            case PDF: {
                                footnoteSource = ProductLabelType.PDF;
                                break;
                            }
                            default: {
                                WhenBranchErrors.throwNoWhenBranchMatched();
                                return unit;
                            }
                        }
                        // The labels combine the mapped format, whether an audio summary is
                        // available, and the adult-content flag.
                        ProductLabelsKt.ProductLabels(footnoteSource, detailProductUiModel.getAudioSummary().getAvailable(), detailProductUiModel.isAdultContent(), null, composer, 0, 8);
                        composerImpl.z(false);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerImpl.c0();
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                Composer composer = (Composer)composerArg;
                n = (Integer)changedArg;
                DetailProductActivity.Navigator2 navigator2 = DetailProductActivity.Companion;
                boolean shouldCompose = (n & 3) != 2;
                int dirty = n & 1;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.Z(dirty, shouldCompose)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1685328505, n, -1, "com.torberio.scoop.presentation.detailProduct.DetailProductActivity.setupView.<anonymous>.<anonymous> (DetailProductActivity.kt:465)");
                    }
                    DetailProductUiModel detailProductUiModel = (DetailProductUiModel)LiveDataAdapterKt.observeAsState(detailProductActivity.getViewModel().detailProduct, composer, 0).getValue();
                    DetailProductUiModel.AudioSummary audioSummary;
                    // The audio summary info appears only when the model exists, its audio summary
                    // is non-null and that summary reports available. Any other case takes the
                    // branch that renders nothing.
                    if (detailProductUiModel != null && (audioSummary = detailProductUiModel.getAudioSummary()) != null && audioSummary.getAvailable()) {
                        composerImpl.l0(-546008342);
                        DetailProductAudioSummaryKt.DetailProductAudioSummaryInfo(null, composer, 0, 1);
                        composerImpl.z(false);
                    } else {
                        composerImpl.l0(-545947799);
                        composerImpl.z(false);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerImpl.c0();
                }
                return Unit.INSTANCE;
            }
            // Case 2 leaves the switch and falls through to the body below, which is only reached
            // this way.
            case 2: 
        }
        Composer composer = (Composer)composerArg;
        n = (Integer)changedArg;
        DetailProductActivity.Navigator2 navigator2 = DetailProductActivity.Companion;
        boolean shouldCompose = (n & 3) != 2 ? true : fallback;
        int dirty = n & 1;
        ComposerImpl composerImpl = (ComposerImpl)composer;
        if (composerImpl.Z(dirty, shouldCompose)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-21331368, n, -1, "com.torberio.scoop.presentation.detailProduct.DetailProductActivity.setupSmartPinMode.<anonymous>.<anonymous> (DetailProductActivity.kt:503)");
            }
            // Both pin mode flows are collected with the same defaults as the action-flow body.
            // DispatchingLambda case 9 receives both states but not the activity.
            State state = FlowExtKt.collectAsStateWithLifecycle(detailProductActivity.getViewModel().pinModeFlow, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
            State state2 = FlowExtKt.collectAsStateWithLifecycle(detailProductActivity.getViewModel().pinModeDetailFlow, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
            GramediaTheme.GramediaLightTheme(ComposableLambdaKt.rememberComposableLambda(-1803914458, true, new DispatchingLambda(9, state, state2), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl.c0();
        }
        return Unit.INSTANCE;
    }
}
