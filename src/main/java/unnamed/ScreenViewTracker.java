/*
 * Fragment lifecycle callback that writes a debug log line on pause, resume, stop and view
 * destruction, and on resume also sends a screen-view analytics event naming the fragment's class.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

import timber.log.Timber;

public final class ScreenViewTracker extends FragmentManager.FragmentLifecycleCallbacks {
    public static final int $stable = 8;
    public final FirebaseAnalytics analytics;

    @Inject
    public ScreenViewTracker(FirebaseAnalytics firebaseAnalytics) {
        this.analytics = firebaseAnalytics;
    }

    /**
     * Logs the event name, a space, then the fragment's simple class name taken through Kotlin
     * reflection, such as "onFragmentPaused MyFragment".
     */
    public static void logScreen(Fragment fragment, String log) {
        Timber.Forest forest = Timber.Forest;
        // Timber applies tag only to the next log call, so the tag must be set right before d.
        forest.tag("Screen-Fragment: ");
        forest.d(StringConcat.join(log, " ", KotlinReflection.getOrCreateKotlinClass(fragment.getClass()).getSimpleName()));
    }

    @Override
    public final void onFragmentPaused(FragmentManager fragmentManager, Fragment fragment) {
        logScreen(fragment, "onFragmentPaused");
    }

    @Override
    public final void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
        logScreen(fragment, "onFragmentResumed");
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        // Analytics gets the Java simple name under SCREEN_CLASS, while the log line uses the
        // Kotlin name.
        Bundle bundleOf = BundleFactory.bundleOf(PairsKt.to(FirebaseAnalytics.Param.SCREEN_CLASS, fragment.getClass().getSimpleName()));
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf);
    }

    @Override
    public final void onFragmentStopped(FragmentManager fragmentManager, Fragment fragment) {
        logScreen(fragment, "onFragmentStopped");
    }

    @Override
    public final void onFragmentViewDestroyed(FragmentManager fragmentManager, Fragment fragment) {
        logScreen(fragment, "onFragmentViewDestroyed");
    }


}
