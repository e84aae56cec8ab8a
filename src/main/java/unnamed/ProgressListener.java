package unnamed;

/**
 * Receives either a result with its code and value, or a cancellation.
 * Also receives int progress updates and a separate completion signal.
 */
public interface ProgressListener {
    void onResult(int code, Object value);

    void onCancel();

    void onDone();

    void onProgress(int progress);
}
