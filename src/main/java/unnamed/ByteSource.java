/*
 * Abstract byte source whose subclasses supply openStream and, optionally, sizeIfKnown. Each read
 * operation opens a fresh stream, registers it with a Closer, consumes it, and closes the Closer
 * on both the normal path and the failing path. Static factories build concatenated, array-backed
 * or empty sources, and asCharSource layers a charset over this source.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Iterator;

public abstract class ByteSource {
    public abstract InputStream openStream();

    public abstract OptionalValue sizeIfKnown();

    public static ByteSource concat(Iterable<? extends ByteSource> iterable) {
        return new FileOrConcatByteSource(iterable);
    }

    /**
     * An iterator can be walked only once, so it is copied into an immutable list before reaching
     * the Iterable overload.
     */
    public static ByteSource concat(Iterator<? extends ByteSource> it) {
        return concat(ImmutableElementList.copyOf(it));
    }

    public static ByteSource concat(ByteSource... sources) {
        return concat(ImmutableElementList.copyOf(sources));
    }

    public static ByteSource wrap(byte[] bytes) {
        return new ByteArrayByteSource(bytes);
    }

    public static ByteSource empty() {
        return EmptyByteSource.INSTANCE;
    }

    public CharacterSource asCharSource(Charset charset) {
        return new ByteCharSource(this, charset);
    }

    /**
     * The input stream is registered before copying so it is closed whether the copy succeeds or
     * throws; outputStream is not closed by this method and stays with the caller.
     */
    public void copyTo(OutputStream outputStream) {
        Preconditions4.checkNotNull(outputStream);
        Closer closer = Closer.create();
        try {
            InputStream inputStream = openStream();
            closer.register(inputStream);
            StreamUtils.copy(inputStream, outputStream);
        } catch (Throwable th) {
            try {
                // rethrow always throws
                closer.rethrow(th);
                throw null;
            } finally {
                // This close runs while the failure propagates, so the opened stream is released
                // on the error path too.
                closer.close();
            }
        }
        closer.close();
    }

    /**
     * Streams the whole source into a record obtained from the parser and returns that record's
     * buffer.
     */
    public ByteChunk hashWith(ResponseParser responseParser) {
        ByteOutputBuilder emptyRecord = responseParser.createEmptyRecord();
        copyTo(SinkStreams.asOutputStream(emptyRecord));
        return emptyRecord.getBuffer();
    }

    /**
     * Returns whatever StreamUtils.readBytes produces from the opened stream and the processor;
     * the stream is closed afterwards either way.
     */
    public Object read(Object processor) {
        Preconditions4.checkNotNull(processor);
        Closer closer = Closer.create();
        Object readBytes;
        try {
            InputStream inputStream = openStream();
            closer.register(inputStream);
            readBytes = StreamUtils.readBytes(inputStream, processor);
        } catch (Throwable th) {
            try {
                closer.rethrow(th);
                throw null;
            } finally {
                closer.close();
            }
        }
        closer.close();
        return readBytes;
    }

    public byte[] readBytes() {
        Closer closer = Closer.create();
        byte[] byteArray;
        try {
            InputStream inputStream = openStream();
            closer.register(inputStream);
            OptionalValue sizeIfKnown = sizeIfKnown();
            // A known size is passed to toByteArrayOfSize; otherwise toByteArray reads the stream
            // without a size hint.
            byteArray = sizeIfKnown.isPresent() ? StreamUtils.toByteArrayOfSize(inputStream, ((Long) sizeIfKnown.get()).longValue()) : StreamUtils.toByteArray(inputStream);
        } catch (Throwable th) {
            try {
                closer.rethrow(th);
                throw null;
            } finally {
                closer.close();
            }
        }
        closer.close();
        return byteArray;
    }
}
