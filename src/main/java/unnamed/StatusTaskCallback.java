/*
 * Forwards every result callback of the API stub to TaskUtil.setResultOrApiException together with
 * one CancellationTaskListener given at construction, so each outcome reaches that task source.
 * Status-only callbacks use the two-argument form; callbacks carrying data pass it as the middle
 * argument.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusTaskCallback extends ApiCallbacksStub {

    /**
     * Supplied by the caller and never replaced; every callback reports to this same listener.
     */
    public final CancellationTaskListener taskSource;

    public StatusTaskCallback(CancellationTaskListener taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void onRequestCompleted(Status status) {
        // Passes only the status; the two-argument form is shared by the completion callbacks that
        // carry no data.
        TaskUtil.setResultOrApiException(status, taskSource);
    }

    @Override
    public final void onDataLoaded(Status status, OperationData data) {
        // The loaded data goes through the three-argument form alongside the status.
        TaskUtil.setResultOrApiException(status, data, taskSource);
    }

    @Override
    public final void onUpdateCompleted(Status status) {
        TaskUtil.setResultOrApiException(status, taskSource);
    }

    @Override
    public final void onStartCompleted(Status status) {
        TaskUtil.setResultOrApiException(status, taskSource);
    }

    @Override
    public final void onDetailsLoaded(Status status, OperationDetails details) {
        TaskUtil.setResultOrApiException(status, details, taskSource);
    }

    @Override
    public final void onConfigLoaded(Status status, OperationConfig config) {
        TaskUtil.setResultOrApiException(status, config, taskSource);
    }

    @Override
    public final void onDeleteCompleted(Status status) {
        TaskUtil.setResultOrApiException(status, taskSource);
    }

    @Override
    public final void onListLoaded(Status status, OperationList list) {
        TaskUtil.setResultOrApiException(status, list, taskSource);
    }

    @Override
    public final void onDataRefreshed(Status status, OperationData data) {
        // Same routing as onDataLoaded: a refresh hands over its data in the same way.
        TaskUtil.setResultOrApiException(status, data, taskSource);
    }

    @Override
    public final void onVoidResult(Status status) {
        // Unlike the other status-only callbacks, this uses the payload form with an explicit null
        // result.
        TaskUtil.setResultOrApiException(status, null, taskSource);
    }

    @Override
    public final void onClearCompleted(Status status) {
        TaskUtil.setResultOrApiException(status, taskSource);
    }

    @Override
    public final void onSummaryLoaded(Status status, OperationSummary summary) {
        TaskUtil.setResultOrApiException(status, summary, taskSource);
    }

    @Override
    public final void onResetCompleted(Status status) {
        TaskUtil.setResultOrApiException(status, taskSource);
    }

    @Override
    public final void onStopCompleted(Status status) {
        TaskUtil.setResultOrApiException(status, taskSource);
    }

    @Override
    public final void onValueLoaded(Status status, long j) {
        // The primitive long is boxed with Long.valueOf to pass as the payload.
        TaskUtil.setResultOrApiException(status, Long.valueOf(j), taskSource);
    }

    @Override
    public final void onRegistrationCompleted(Status status) {
        TaskUtil.setResultOrApiException(status, taskSource);
    }
}
