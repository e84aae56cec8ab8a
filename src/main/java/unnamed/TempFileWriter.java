/*
 * Writes a message into a uniquely named temporary sibling of the target URI, then renames that
 * file over the target. The backend's raw stream may be wrapped by a transform stream, and the
 * outermost stream receives the data. When wrappers is set, buffered bytes are flushed and the
 * file descriptor is synced before close. A failure while writing deletes the temporary file and
 * propagates, so the target is replaced only after a complete write.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.measurement.zzsk;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

public final class TempFileWriter implements StreamOperation {
    public final ProtoMessage4 writer;
    public SyncableStream[] wrappers;

    public TempFileWriter(final ProtoMessage4 writer) {
        super();
        this.writer = writer;
    }

    public static TempFileWriter create(final ProtoMessage4 writer) {
        return new TempFileWriter(writer);
    }

    // Writes into a uniquely named temp file next to the target, then renames it over the target.
    @Override
    public final Object run(final WriteRequest request) {
        try {
            final Uri uri = request.uri;
            final AtomicLong counter = TempNames.COUNTER;
            final int myPid = android.os.Process.myPid();
            final long id = Thread.currentThread().getId();
            final long currentTimeMillis = System.currentTimeMillis();
            // The per-process counter keeps names distinct even for two writes from the same
            // thread in the same millisecond.
            final long andIncrement = TempNames.COUNTER.getAndIncrement();
            final int length = String.valueOf(myPid).length();
            final int length2 = String.valueOf(id).length();
            final int length3 = String.valueOf(currentTimeMillis).length();
            final int length4 = String.valueOf(andIncrement).length();
            // Example: path /d/a.pb with pid 12, thread 3, time 1000 and counter 7 becomes
            // /d/a.pb.mobstore_tmp-12-3-1000-7; the StringBuilder size is only a capacity hint.
            final Uri build = uri.buildUpon().path(String.valueOf(uri.getPath()).concat(new StringBuilder(length + 15 + length2 + 1 + length3 + 1 + length4).append(".mobstore_tmp-").append(myPid).append("-").append(id).append("-").append(currentTimeMillis).append("-").append(andIncrement).toString())).build();
            final StorageBackend backend = request.backend;
            final OutputStream stream = backend.openForWrite(build);
            ArrayList list = new ArrayList<>();
            list.add(stream);
            if (!request.transforms.isEmpty()) {
                final TransformStream transformStream;
                // If wrapping fails, the raw stream is closed and the temporary file deleted
                // before the original error is rethrown, ignoring IOException from close and
                // FileNotFoundException from delete.
                try {
                    transformStream = TransformStream.wrap(request.transforms, request.transformArgs, stream);
                }
                catch (Throwable t) {
                    try {
                        stream.close();
                    }
                    catch (IOException ex2) {}
                    try {
                        backend.delete(build);
                    }
                    catch (FileNotFoundException ex2) {}
                    throw t;
                }
                if (transformStream != null) {
                    list.add(transformStream);
                }
            }
            final Iterator iterator = request.monitors.iterator();
            // With no monitors the list is reversed, so index 0 is the outermost stream and the
            // last entry the raw one; for example, [raw, transform] becomes [transform, raw].
            if (!iterator.hasNext()) {
                Collections.reverse(list);
            }
            else {
                if (iterator.next() == null) {
                    final OutputStream last = (OutputStream)ListExtensions.getLast(list);
                    throw null;
                }
                InternalErrors.unsupported();
                list = null;
            }
            final SyncableStream[] wrappers = this.wrappers;
            if (wrappers != null) {
                final SyncableStream wrapper = wrappers[0];
                final OutputStream last = (OutputStream)ListExtensions.getLast(list);
                // Syncing needs the innermost stream to be a FileBackedStream; otherwise nothing
                // is recorded here, and a null fileStream makes the check after writing throw.
                if (last instanceof FileBackedStream) {
                    wrapper.fileStream = (FileBackedStream)last;
                    wrapper.outermost = (OutputStream)list.get(0);
                }
            }
            // Try-with-resources closes the outermost stream before the catch block runs, so
            // deletion below happens after the stream is closed.
            try (final OutputStream outputStream = (OutputStream)list.get(0)) {
                this.writer.writeTo(outputStream);
                final SyncableStream[] wrappers2 = this.wrappers;
                if (wrappers2 != null) {
                    final SyncableStream wrapper = wrappers2[0];
                    if (wrapper.fileStream == null) {
                        throw new zzsk("Cannot sync underlying stream");
                    }
                    // The outermost stream is flushed first so bytes held by outer layers reach
                    // the file before the descriptor is synced.
                    wrapper.outermost.flush();
                    wrapper.fileStream.output.getFD().sync();
                }
            }
            catch (Exception ex) {
                try {
                    backend.delete(build);
                }
                catch (FileNotFoundException ex2) {}
                // IOExceptions pass through unchanged, and any other exception is wrapped in a new
                // IOException.
                if (ex instanceof IOException) {
                    throw (IOException)ex;
                }
                throw new IOException(ex);
            }
            // The rename runs only after the write and close succeed.
            backend.rename(build, uri);
            return null;
        }
        catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so any throwable, checked or not, escapes run
     * unchanged without being declared; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
