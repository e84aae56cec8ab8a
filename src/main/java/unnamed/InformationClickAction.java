/*
 * Bound function reference that, when invoked with no arguments, runs the information-click
 * handler for the captured Activity and returns Unit.
 */
package unnamed;

import android.app.Activity;

public final class InformationClickAction extends FunctionReferenceBase implements Supplier2 {
    public final Activity activity;

    public InformationClickAction(Activity activity) {
        // Arity 0, the name and the JVM signature passed here describe the referenced function.
        super(0, Intrinsics.Kotlin.class, "onInformationClicked", "AudioSummaryScreen$lambda$21$onInformationClicked(Landroid/app/Activity;)V", 0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AudioSummaryScreenKt._access$AudioSummaryScreen$lambda$21$onInformationClicked(this.activity);
        return Unit.INSTANCE;
    }
}
