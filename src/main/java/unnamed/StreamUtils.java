/*
 * Helpers over AnimationContext streams: a close that ignores null and IOException, a read of an
 * exact byte count, and a read until the end marker -1.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public abstract class StreamUtils {
    public static void closeQuietly(AnimationContext closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    public static byte[] readExactly(AnimationContext in, int numBytes) throws IOException {
        byte[] result = new byte[numBytes];

        int totalBytesRead = 0;
        // read may return fewer bytes than asked, so this loops. numBytes 0 returns an empty array
        // without reading, and -1 before the count is reached fails with both counts in the
        // message.
        while (totalBytesRead < numBytes) {
            int bytesRead = in.read(result, totalBytesRead, numBytes - totalBytesRead);
            if (bytesRead == -1) {
                XChaCha20Poly1305KeyManager.throwIllegalState(StringBuilders.formatRange(totalBytesRead, numBytes, "Not enough data could be read: ", " < "));
                return null;
            }
            totalBytesRead += bytesRead;
        }

        return result;
    }

    public static byte[] readToEnd(AnimationContext in) throws IOException {
        byte[] result = new byte[1024];
        int totalBytesRead = 0;

        int bytesRead = 0;
        while(bytesRead != -1) {
            // Growing before each read keeps the requested length above zero. Example: 1500 bytes
            // fill 1024 slots, the buffer doubles to 2048, the rest arrives, and the result is
            // trimmed to 1500.
            if (totalBytesRead == result.length) {
                result = Arrays.copyOf(result, 2 * result.length);
            }

            bytesRead = in.read(result, totalBytesRead, result.length - totalBytesRead);
            if (bytesRead != -1) {
                totalBytesRead += bytesRead;
            }
        }

        return Arrays.copyOf(result, totalBytesRead);
    }
}
