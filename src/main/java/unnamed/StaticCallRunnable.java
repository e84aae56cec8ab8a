/*
 * Runnable whose run() dispatches on the index fixed at construction to one of several calls into
 * other classes, mostly static methods with no arguments. Indices 0 through 27 pick a listed case,
 * and any other value runs UserDataStore.c(). Case 9 alone carries logic of its own: it walks the
 * AndroidComposeView instances held in a shared buffer and updates or notifies each one, depending
 * on the API level.
 */
package unnamed;

import android.os.Build;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import com.facebook.AccessTokenManager;
import com.facebook.appevents.AnalyticsUserIDStore;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.facebook.internal.NativeProtocol;
import com.facebook.internal.instrument.anrreport.ANRDetector;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.tiktok.appevents.TTAppEventLogger;
import com.tiktok.appevents.TTCrashHandler;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

public final class StaticCallRunnable implements Runnable {

    /**
     * Selects the branch in run(); it is set once and never changed, so an instance performs the
     * same call every time it runs.
     */
    public final int caseIndex;

    public StaticCallRunnable(int i) {
        this.caseIndex = i;
    }

    /**
     * The two extra arguments are not stored; only the index reaches run().
     */
    public StaticCallRunnable(int i, Object obj, Object obj2) {
        this.caseIndex = i;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                ANRDetector.a();
                break;
            case 1:
                AccessTokenManager.c();
                break;
            case 2:
                ActivityLifecycleTracker.e();
                break;
            case 3:
                ActivityLifecycleTracker.a();
                break;
            case 4:
                AdsMediaSource.x.getClass();
                throw null;
            case 5:
                AdsMediaSource.x.getClass();
                throw null;
            case 6:
                AdsMediaSource.x.getClass();
                throw null;
            case 7:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            case 8:
                AnalyticsUserIDStore.a();
                break;
            case 9:
                // Locks the buffer whose content and size are read below, so both reads and every
                // view visit happen in one critical section.
                synchronized (AndroidComposeView.M0) {
                    // Below API 30 each view's showLayoutBounds is recomputed, and code 2 is
                    // posted only when the value changed; from API 30 every view is posted code 3
                    // without any comparison.
                    if (Build.VERSION.SDK_INT < 30) {
                        ElementBuffer elementBuffer = AndroidComposeView.M0;
                        Object[] objArr = elementBuffer.content;
                        int i2 = elementBuffer.size;
                        // The bound is the size field rather than the array length, so capacity
                        // past the filled slots is never touched.
                        for (int i3 = 0; i3 < i2; i3++) {
                            AndroidComposeView androidComposeView = (AndroidComposeView) objArr[i3];
                            // The old value is captured before setShowLayoutBounds so the test
                            // below compares before and after; a view whose setting is unchanged
                            // gets no posted task.
                            boolean showLayoutBounds = androidComposeView.getShowLayoutBounds();
                            AndroidComposeView.Companion_3.getClass();
                            androidComposeView.setShowLayoutBounds(AndroidComposeView.b.b());
                            if (showLayoutBounds != androidComposeView.getShowLayoutBounds()) {
                                // View.post queues the follow-up on the view's message queue, so
                                // it does not run inside this loop while the lock is held.
                                androidComposeView.post(new ViewPostRunnable(androidComposeView, 2));
                            }
                        }
                    } else {
                        ElementBuffer elementBuffer2 = AndroidComposeView.M0;
                        Object[] objArr2 = elementBuffer2.content;
                        int i4 = elementBuffer2.size;
                        for (int i5 = 0; i5 < i4; i5++) {
                            AndroidComposeView androidComposeView2 = (AndroidComposeView) objArr2[i5];
                            androidComposeView2.post(new ViewPostRunnable(androidComposeView2, 3));
                        }
                    }
                }
                break;
            case 10:
                AppEventQueue.f();
                break;
            case 11:
                AppEventQueue.c();
                break;
            case 12:
                AppEventsLoggerImpl.Companion.a();
                break;
            case 13:
                CrashlyticsWorker.c();
                break;
            case 14:
                SnackBarController.Companion.getClass();
                break;
            case 15:
                DebugProbesImpl.b();
                break;
            case 16:
                String str = DownloadService.ACTION_INIT;
                break;
            case 17:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.a();
                break;
            case 18:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.b();
                break;
            case 19:
                MetadataIndexer.a();
                break;
            case 20:
                ModelManager.c();
                break;
            case 21:
                ModelManager.b();
                break;
            case 22:
                ModelManager.a();
                break;
            case 23:
                NativeProtocol.a();
                break;
            case 24:
                SuggestedEventsManager.a();
                break;
            case 25:
                TTAppEventLogger.d();
                break;
            case 26:
                TTCrashHandler.initCrashReporter();
                break;
            case 27:
                TTCrashHandler.persistToFile();
                break;
            // Reached by index 28 and above and by any negative index.
            default:
                UserDataStore.c();
                break;
        }
    }
}
