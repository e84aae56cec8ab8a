/*
 * Byte source backed either by a file (kind 1) or by a sequence of byte sources read back to back
 * (kind 0); the kind set by the constructor picks the branch in every method. Opening gives a file
 * stream or a concatenating stream, size is reported only when it can be worked out, and a full
 * read of a file is sized from its channel while a concatenation uses the base read.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;

public final class FileOrConcatByteSource extends ByteSource {

    /**
     * 0 for a concatenation, 1 for a file; source holds the matching Iterable or File.
     */
    public final int kind;
    public final Object source;

    public FileOrConcatByteSource(Iterable iterable) {
        this.kind = 0;
        this.source = Preconditions4.checkNotNull(iterable);
    }

    public FileOrConcatByteSource(File file) {
        this.kind = 1;
        this.source = Preconditions4.checkNotNull(file);
    }

    @Override
    public final InputStream openStream() throws IOException {
        Object source = this.source;
        switch (this.kind) {
            case 0:
                return new ConcatenatedInputStream(((Iterable) source).iterator());
            default:
                return new FileInputStream((File) source);
        }
    }

    @Override
    public final LongOptional sizeIfKnown() {
        Object source = this.source;
        switch (this.kind) {
            case 0:
                Iterable iterable = (Iterable) source;
                // Only Collections are summed; any other Iterable reports an unknown size.
                if (!(iterable instanceof Collection)) {
                    return LongOptional.absent();
                }
                Iterator it = iterable.iterator();
                long total = 0;
                while (it.hasNext()) {
                    // One part of unknown size makes the total unknown; an empty collection gives
                    // 0.
                    LongOptional size = ((ByteSource) it.next()).sizeIfKnown();
                    if (!size.isPresent()) {
                        return LongOptional.absent();
                    }
                    // A sum past Long.MAX_VALUE wraps negative, for example MAX_VALUE plus 1 gives
                    // Long.MIN_VALUE, which the check below catches.
                    total += (Long) size.get();
                    if (total < 0) {
                        // The sum overflowed, so report the largest possible size.
                        return LongOptional.of(Long.MAX_VALUE);
                    }
                }
                return LongOptional.of(total);
            default:
                File file = (File) source;
                // Directories and missing paths report an unknown size, not their length.
                if (file.isFile()) {
                    return LongOptional.of(Long.valueOf(file.length()));
                }
                return LongOptional.absent();
        }
    }

    @Override
    public byte[] read() throws IOException {
        byte[] bytes;
        Object source = this.source;
        switch (this.kind) {
            case 1:
                File file = (File) source;
                Closer closer = Closer.create();
                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    closer.register(fileInputStream);
                    // The channel size is passed as the expected length for the array read.
                    bytes = ByteStreams.toByteArray(fileInputStream, fileInputStream.getChannel().size());
                } catch (Throwable e) {
                    try {
                        // rethrow always throws
                        closer.rethrow(e);
                        throw null;
                    } finally {
                        closer.close();
                    }
                }
                closer.close();
                return bytes;
            default:
                return super.read();
        }
    }

    @Override
    public final String toString() {
        Object source = this.source;
        String prefix;
        switch (this.kind) {
            case 0:
                prefix = "ByteSource.concat(";
                return prefix + ((Iterable) source) + ")";
            default:
                prefix = "Files.asByteSource(";
                return prefix + ((File) source) + ")";
        }
    }
}
