/*
 * Receives one log entry as a severity level, a throwable and the message as raw bytes.
 */
package unnamed;

public interface LogWriter {
    void log(int severity, Throwable throwable, byte[] message);
}
