package unnamed;

/**
 * Receives int progress updates and a separate completion signal.
 */
public interface ProgressListener
{
    void onDone();
    
    void onProgress(final int progress);
}
