package unnamed;

/**
 * Receives either a result with its code and value, or a cancellation.
 */
public interface ProgressListener {
    void onResult(int code, Object value);

    void onCancel();
}
