/*
 * Collects the outcome of sending an app-open analytics event and logs it with Timber. On success
 * it deletes the stored app opens for the session's current user through the repository's DAO. On
 * error it logs the message. A cancelled result returns Unit without action, and any other result
 * type reaches throwUnreachable.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import timber.log.Timber;

public final class AppOpenEventCollector implements FlowCollector {
    public final AnalyticsTracker tracker;

    public AppOpenEventCollector(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final Object emit(final Object value, Continuation completion) {
        ResultState result = (ResultState) value;
        Timber.Forest forest = Timber.Forest;

        if (result instanceof ResultState.Success) {
            forest.a("sendAnalyticsAppOpenSuccess");
            AnalyticsTracker tracker = this.tracker;
            // The DAO call's value is returned as is, so a suspension from the delete passes
            // straight back to the flow.
            Object retval = ((ReadingDataSource) tracker.userRepository).dao.deleteAppOpensByUserId(
                    tracker.userSession.getUserId(),
                    completion
            );
            return retval;
        } else if (result instanceof ResultState.Error) {
            ResultState.Error error = (ResultState.Error) value;

            forest.a(
                    StringOutlines.concat(
                            "sendAnalyticsAppOpenError: ",
                            error.message
                    )
            );
        } else {
            if (result instanceof CancelledResult) {
                return Unit.INSTANCE;
            }
            UnreachableCode.throwUnreachable();
            return null;
        }
        return Unit.INSTANCE;
    }
}
