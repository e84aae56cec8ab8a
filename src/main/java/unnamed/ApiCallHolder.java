package unnamed;

/**
 * Holds the task source of a call together with the client it belongs to.
 */
public final class ApiCallHolder {
    /**
     * Created per holder, so each call gets its own task source.
     */
    public final CancellationTaskListener taskSource = new CancellationTaskListener();
    public final ApiClient client;

    public ApiCallHolder(ApiClient client) {
        this.client = client;
    }
}
