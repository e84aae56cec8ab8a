/*
 * A no-argument function bound to one Activity: invoke passes the stored activity to the audio
 * summary screen's information-click handler and returns Unit.
 */
package unnamed;

import android.app.Activity;

public final class AudioSummaryInfoAction extends FunctionReferenceBase implements Function0 {
    public final Activity $activity;

    public AudioSummaryInfoAction(Activity activity) {
        super(0, Intrinsics.Kotlin.class, "onInformationClicked", "AudioSummaryScreen$lambda$21$onInformationClicked(Landroid/app/Activity;)V", 0);
        this.$activity = activity;
    }

    @Override
    public final Object invoke() {
        AudioSummaryScreenKt._access$AudioSummaryScreen$lambda$21$onInformationClicked(this.$activity);
        return Unit.INSTANCE;
    }
}
