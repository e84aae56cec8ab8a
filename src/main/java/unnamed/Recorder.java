/*
 * Declares recorder operations: configure from a Bundle, start, enqueue and schedule work, flush,
 * reset and shut down.
 */
package unnamed;

import android.os.Bundle;

public interface Recorder {
    void configure(Bundle bundle);

    void enqueue(int i, RecordBuffer recordBuffer, long j, int i2);

    void flush();

    void reset();

    void schedule(int i, int i2, int i3, long j);

    void shutdown();

    void start();
}
