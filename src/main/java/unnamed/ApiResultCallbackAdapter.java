/*
 * Bridges an API callback to a task. A delivered response's status and result data are handed to
 * TaskUtil, which settles the held task with either the result or an API exception. Release is
 * passed straight on to the held registration listener.
 */
package unnamed;

public final class ApiResultCallbackAdapter extends ApiCallbackBase {
    public final CancellationTaskListener task;
    public final RegistrationListener listener;

    @Override // unnamed.ApiCallbackBase
    public final void release() {
        this.listener.release();
    }

    @Override // unnamed.ApiCallbackBase
    public final void deliverResult(ApiResponse apiResponse, ResultData resultData) {
        TaskUtil.setResultOrApiException(apiResponse.status, this.task, resultData);
    }

    public ApiResultCallbackAdapter(CancellationTaskListener cancellationTaskListener, RegistrationListener registrationListener) {
        super();
        this.task = cancellationTaskListener;
        this.listener = registrationListener;
    }
}
