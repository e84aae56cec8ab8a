/*
 * Builds the Compose content of the smart pin landing screen as three nested composable lambdas,
 * chosen by mode. Mode 0 wraps the content in the light theme, mode 1 places it in a Surface, and
 * any other mode builds the screen itself. Each level creates the next by constructing this class
 * again with the same activity, source name and analytics source and the next mode, so 0 leads to
 * 1 and then to 2. Every level brackets its work with trace start and end calls while tracing is
 * in progress, and every path returns cfc.INSTANCE.
 */
package unnamed;

import androidx.hilt.lifecycle.viewmodel.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.torberio.scoop.domain.model.smartpin.SmartPinAnalyticsSource;
import com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingActivity;
import com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingViewModel;

import dagger.hilt.android.lifecycle.HiltViewModelExtensions;

import kotlin.reflect.KFunction;

public final class SmartPinLandingContent implements rg4 {
    /**
     * Chooses the nesting level that invoke renders: 0 for the theme, 1 for the surface, and any
     * other value for the screen.
     */
    public final int mode;
    public final SmartPinLandingActivity activity;
    public final String sourceName;
    public final SmartPinAnalyticsSource analyticsSource;

    public SmartPinLandingContent(SmartPinLandingActivity smartPinLandingActivity, String str, SmartPinAnalyticsSource smartPinAnalyticsSource, int mode) {
        this.mode = mode;
        this.activity = smartPinLandingActivity;
        this.sourceName = str;
        this.analyticsSource = smartPinAnalyticsSource;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0: {
                gz1 composable = (gz1) p0;
                int changed = (Integer) p1;
                SmartPinLandingActivity.Companion companion = SmartPinLandingActivity.Companion;
                ji4 composer = (ji4) composable;
                // The check receives changed & 1 and whether the low two bits differ from 2. For
                // example, changed = 2 passes 0 and false. When the check returns false, the body
                // is skipped and only c0 is called.
                if (composer.Z(changed & 1, (changed & 3) != 2)) {
                    if (lz1.isTraceInProgress()) {
                        lz1.traceEventStart(1267644232, changed, -1,
                                "com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingActivity.onCreate.<anonymous> (SmartPinLandingActivity.kt:28)");
                    }
                    // The key given to rememberComposableLambda for the child equals the trace key
                    // the child starts with, -1145542214 for mode 1.
                    GramediaTheme.GramediaLightTheme(bw1.rememberComposableLambda(-1145542214, true, new SmartPinLandingContent(this.activity, this.sourceName, this.analyticsSource, 1), composer, 54), composer, 6);
                    if (lz1.isTraceInProgress()) {
                        lz1.traceEventEnd();
                    }
                    return cfc.INSTANCE;
                }
                composer.c0();
                return cfc.INSTANCE;
            }

            case 1: {
                gz1 composable = (gz1) p0;
                int changed = (Integer) p1;
                SmartPinLandingActivity.Companion companion = SmartPinLandingActivity.Companion;
                ji4 composer = (ji4) composable;
                if (composer.Z(changed & 1, (changed & 3) != 2)) {
                    if (lz1.isTraceInProgress()) {
                        lz1.traceEventStart(-1145542214, changed, -1,
                                "com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingActivity.onCreate.<anonymous>.<anonymous> (SmartPinLandingActivity.kt:29)");
                    }
                    // Likewise, the child key 2139410942 is the trace key the mode 2 body starts
                    // with.
                    gkb.Surface_F_jzlyU(null, null, 0L, 0L, null, 0.0f, bw1.rememberComposableLambda(2139410942, true, new SmartPinLandingContent(this.activity, this.sourceName, this.analyticsSource, 2), composer, 54), composer, 1572864, 63);
                    if (lz1.isTraceInProgress()) {
                        lz1.traceEventEnd();
                    }
                    return cfc.INSTANCE;
                }
                composer.c0();
                return cfc.INSTANCE;
            }

            default: {
                gz1 composable = (gz1) p0;
                int changed = (Integer) p1;
                SmartPinLandingActivity.Companion companion = SmartPinLandingActivity.Companion;
                ji4 composer = (ji4) composable;
                if (composer.Z(changed & 1, (changed & 3) != 2)) {
                    if (lz1.isTraceInProgress()) {
                        lz1.traceEventStart(2139410942, changed, -1,
                                "com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (SmartPinLandingActivity.kt:30)");
                    }
                    SmartPinLandingActivity activity = this.activity;
                    boolean activityChanged = composer.d(activity);
                    // Each callback follows the same check-and-store pattern. A new instance is
                    // built and passed to w0 only when d reports a change for the activity or U()
                    // returns the ez1.b marker; otherwise the value from U() is reused. These
                    // steps follow Compose's positional remember pattern, so they must run in the
                    // same order on every composition.
                    Object next = composer.U();
                    hy0 empty = ez1.b;

                    String str = this.sourceName;
                    SmartPinAnalyticsSource pinSource = this.analyticsSource;

                    if (activityChanged || next == empty) {
                        next = new LambdaAdapter2(activity, 16);
                        composer.w0(next);
                    }
                    // The stored value is cast to the function type the screen expects, so a slot
                    // holding another type would throw here.
                    bg4 activity2 = (bg4) ((KFunction) next);

                    SmartPinLandingActivity activity3 = this.activity;

                    boolean activityChanged2 = composer.d(activity3);
                    Object next2 = composer.U();

                    if (activityChanged2 || next2 == empty) {
                        next2 = new DispatchLambda(this.activity, 29);
                        composer.w0(next2);
                    }
                    dg4 activity4 = (dg4) next2;

                    SmartPinLandingActivity activity5 = this.activity;

                    boolean activityChanged3 = composer.d(activity5);
                    Object next3 = composer.U();

                    if (activityChanged3 || next3 == empty) {
                        next3 = new LambdaAdapter2(this.activity, 17);
                        composer.w0(next3);
                    }
                    bg4 activity6 = (bg4) ((KFunction) next3);

                    SmartPinLandingActivity activity7 = this.activity;

                    boolean activityChanged4 = composer.d(activity7);
                    Object next4 = composer.U();

                    if (activityChanged4 || next4 == empty) {
                        next4 = new LambdaAdapter2(this.activity, 18);
                        composer.w0(next4);
                    }
                    bg4 activity8 = (bg4) ((KFunction) next4);

                    // The non-short-circuit | makes both composer checks run on every pass. The
                    // callback therefore depends on the source name and on the analytics source's
                    // ordinal.
                    boolean sourceChanged = composer.o(str) | composer.c(pinSource.ordinal());

                    SmartPinAnalyticsSource pinSource2 = this.analyticsSource;

                    Object next5 = composer.U();

                    if (sourceChanged || next5 == empty) {
                        // This callback captures the source name and the analytics source, and it
                        // is used below as the Hilt creation callback.
                        next5 = new SwitchedLambda(17, str, pinSource2);
                        composer.w0(next5);
                    }
                    dg4 activity10 = (dg4) next5;

                    ViewModelStoreOwner handle = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);

                    // Without a ViewModelStoreOwner, fec.A is called with the error message and
                    // null is returned instead of content.
                    if (handle == null) {
                        fec.A("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        return null;
                    }
                    ViewModelProvider.Factory hiltViewModelFactory = HiltViewModelKt.createHiltViewModelFactory(handle, composer, 0);
                    CreationExtras defaultViewModelCreationExtras;

                    // An owner that has default creation extras gets the callback added to those
                    // extras. Otherwise the callback is added to empty extras.
                    if (handle instanceof HasDefaultViewModelProviderFactory) {
                        defaultViewModelCreationExtras = HiltViewModelExtensions.withCreationCallback(((HasDefaultViewModelProviderFactory) handle).getDefaultViewModelCreationExtras(), activity10);
                    }
                    else {
                        defaultViewModelCreationExtras = HiltViewModelExtensions.withCreationCallback(CreationExtras.Empty.INSTANCE, activity10);
                    }

                    CreationExtras creationExtras = defaultViewModelCreationExtras;
                    // The four activity-bound callbacks are passed in the order they were built,
                    // followed by the view model obtained through the Hilt factory and the extras.
                    SmartPinLandingComposables.SmartPinLandingScreen(
                            activity2,
                            activity4,
                            activity6,
                            activity8,
                            (SmartPinLandingViewModel) ViewModelKt.viewModel(zm9.getOrCreateKotlinClass(SmartPinLandingViewModel.class), handle, null, hiltViewModelFactory, creationExtras, composer, 0, 0),
                            composer,
                            SmartPinLandingViewModel.$stable << 12);
                    if (lz1.isTraceInProgress()) {
                        lz1.traceEventEnd();
                    }
                    return cfc.INSTANCE;
                }
                composer.c0();

                return cfc.INSTANCE;
            }
        }
    }
}
