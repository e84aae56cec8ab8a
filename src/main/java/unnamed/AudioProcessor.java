/*
 * Contract for one audio stage: g maps an incoming AudioStreamFormat to another or throws
 * UnhandledAudioFormatException when it cannot handle it. EMPTY_BUFFER is a shared zero-capacity
 * direct buffer in native byte order.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor$UnhandledAudioFormatException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {
    public static final java.nio.ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    default long i(long value) {
        return value;
    }

    AudioStreamFormat g(AudioStreamFormat format) throws AudioProcessor$UnhandledAudioFormatException;

    boolean isActive();

    boolean c();

    ByteBuffer d();

    void h();

    void f(ByteBuffer buffer);

    void reset();

    void e(AudioStreamInfo info);
}
