/*
 * Turns the install referrer client's setup callbacks into a referrer string or null for a waiting
 * coroutine. Both callbacks hand the shared AtomicBoolean and continuation to
 * InstallReferrerFetcher.resumeOnce. They pass null for a disconnect, for a non-zero setup
 * response, and for a referrer that cannot be read or is blank. On a zero response, the referrer
 * is read inside a try block, so a thrown error is logged and reported as null rather than
 * escaping the callback.
 */
package unnamed;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CancellableContinuationImpl;

import timber.log.Timber;

public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final CancellableContinuationImpl continuation;
    public final AtomicBoolean resumed;
    public final InstallReferrerClient referrerClient;

    public InstallReferrerListener(AtomicBoolean resumed, CancellableContinuationImpl continuation, InstallReferrerClient referrerClient) {
        this.resumed = resumed;
        this.continuation = continuation;
        this.referrerClient = referrerClient;
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        InstallReferrerFetcher.resumeOnce(this.resumed, this.continuation, null);
    }

    @Override
    public final void onInstallReferrerSetupFinished(int i) {
        AtomicBoolean atomicBoolean = this.resumed;
        CancellableContinuationImpl cancellableContinuationImpl = this.continuation;
        // Any non-zero response code, for example 2, is logged with that code and ends the wait
        // with null.
        if (i != 0) {
            Timber.Forest forest = Timber.Forest;
            forest.tag("InstallReferrer");
            forest.a("Referrer unavailable, response code " + i);
            InstallReferrerFetcher.resumeOnce(atomicBoolean, cancellableContinuationImpl, null);
            return;
        }
        Object obj;
        try {
            Object companion = ResultBox.Companion;
            obj = ResultBox.constructor_impl(this.referrerClient.b().a.getString("install_referrer"));
        } catch (Throwable th) {
            Object companion = ResultBox.Companion;
            obj = ResultBox.constructor_impl(ResultUtils.createFailure(th));
        }
        Throwable error = ResultBox.exceptionOrNull_impl(obj);
        if (error != null) {
            Timber.Forest forest2 = Timber.Forest;
            forest2.tag("InstallReferrer");
            forest2.f(error, "Unable to read the referrer");
        }
        // A failed result becomes null here, after its error has been logged above.
        String referrer = (String) (ResultBox.isFailure_impl(obj) ? null : obj);
        // Blank text such as "  " is treated the same as a missing referrer.
        if (referrer == null || StringUtils.isBlank(referrer)) {
            referrer = null;
        }
        InstallReferrerFetcher.resumeOnce(atomicBoolean, cancellableContinuationImpl, referrer);
    }
}
