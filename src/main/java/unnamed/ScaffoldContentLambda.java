/*
 * Compose content lambdas for a scaffold and a modal bottom sheet that share one class, with kind
 * choosing the behaviour. Kind 1 provides the scaffold scope through a composition local and,
 * through a remembered kind 2 lambda, renders the content with that scope. Kind 0 calls the
 * content with the scope directly. Each kind skips its body when the composer does not need it to
 * run, and emits trace events only while tracing is active.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScaffoldContentLambda implements Function2 {
    public final int kind;
    public final TriFunction getContent;
    public final ScaffoldScope getScope;

    /**
     * Always builds kind 1, the outer scaffold lambda; the other constructor takes the kind
     * explicitly.
     */
    public ScaffoldContentLambda(ScaffoldScope scaffoldScope, TriFunction function3) {
        this.kind = 1;
        this.getContent = function3;
        this.getScope = scaffoldScope;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer;
        Composer composer2;
        int iIntValue;
        switch (this.kind) {
            case 0:
                Composer composer4 = (Composer) p1;
                int iIntValue2 = ((Number) p2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer4;
                // The body runs only if shouldExecute agrees; its first argument is false only
                // when the two low flag bits equal 2, e.g. flags 2 give false and flags 3 give
                // true. Otherwise the group is skipped.
                if (composerImpl.shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-574369859, iIntValue2, -1, "com.torberio.scoop.core.ui.compose.modalbottomsheet.ModalBottomSheetContentLayout.<anonymous>.<anonymous>.<anonymous> (ModalBottomSheet3.kt:470)");
                    }
                    // The content receives the scope and a flags value of 6.
                    this.getContent.invoke(this.getScope, composerImpl, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) p1;
                iIntValue = ((Number) p2).intValue();
                ComposerImpl composerImpl1 = (ComposerImpl) composer;
                if (composerImpl1.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-106895958, iIntValue, -1, "com.torberio.scoop.core.ui.compose.component.ScaffoldLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Scaffold2.kt:253)");
                    }
                    // The scope is exposed through localScaffoldPadding, and the nested kind 2
                    // lambda is remembered under key 2087320170, the same key the default branch
                    // uses for tracing.
                    CompositionLocalFactory.CompositionLocalProvider(ScaffoldComponent.localScaffoldPadding.provides(this.getScope), ComposableLambdaKt.rememberComposableLambda(2087320170, true, new ScaffoldContentLambda(this.getContent, this.getScope, 2), composerImpl1, 54), composerImpl1, ComputedValueState.$stable | 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerImpl1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 2 and any other value render the content as kind 0 does, differing only in
            // trace key and label.
            default:
                composer2 = (Composer) p1;
                iIntValue = ((Number) p2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2087320170, iIntValue, -1, "com.torberio.scoop.core.ui.compose.component.ScaffoldLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Scaffold2.kt:254)");
                    }
                    this.getContent.invoke(this.getScope, composerImpl2, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public ScaffoldContentLambda(TriFunction function3, ScaffoldScope scaffoldScope, int i) {
        this.kind = i;
        this.getContent = function3;
        this.getScope = scaffoldScope;
    }
}
