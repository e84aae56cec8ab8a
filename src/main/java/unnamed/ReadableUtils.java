/*
 * Character-stream helpers over Readable and Appendable: copying, draining, skipping, and reading
 * the whole text or its lines. copy chooses its path by type. A Reader going into a StringBuilder
 * fills a char array and appends it directly. A Reader going into any other target writes through
 * a Writer. Any other Readable goes through a CharBuffer. Every path reads 2048 chars at a time
 * and counts the chars it moved.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.List;

public abstract class ReadableUtils {
    public static Writer asWriter(Appendable appendable) {
        // A Writer is returned as is; any other Appendable is wrapped in an AppendableWriter.
        return appendable instanceof Writer ? (Writer)appendable : new AppendableWriter(appendable);
    }

    public static long copy(Readable readable, Appendable appendable) throws IOException {
        long total = 0L;
        if(readable instanceof Reader) {
            if(appendable instanceof StringBuilder) {
                Reader reader = (Reader)readable;
                StringBuilder builder = (StringBuilder)appendable;
                Preconditions.checkNotNull(reader);
                Preconditions.checkNotNull(builder);
                // 0x800 is 2048 chars, the chunk size that every buffer in this class uses.
                char[] buf = new char[0x800];
                while(true) {
                    int read = reader.read(buf);
                    if(read == -1) {
                        return total;
                    }
                    builder.append(buf, 0, read);
                    total += (long)read;
                }
            }
            // Handles a Reader going into a target that is not a StringBuilder. The loop stops
            // when read returns -1, and the running total of chars written is returned.
            Reader source = (Reader)readable;
            Writer writer = ReadableUtils.asWriter(appendable);
            Preconditions.checkNotNull(source);
            Preconditions.checkNotNull(writer);
            char[] chars = new char[0x800];
            while(true) {
                int count = source.read(chars);
                if(count == -1) {
                    break;
                }
                writer.write(chars, 0, count);
                total += (long)count;
            }
            return total;
        }
        Preconditions.checkNotNull(readable);
        Preconditions.checkNotNull(appendable);
        CharBuffer buffer = CharBuffer.allocate(0x800);
        while(readable.read(buffer) != -1) {
            // flip makes the chars just read the readable region, so remaining() counts them;
            // clear then readies the buffer for the next read.
            buffer.flip();
            appendable.append(buffer);
            total += (long)buffer.remaining();
            buffer.clear();
        }
        return total;
    }

    /**
     * Reads everything and discards it, returning the number of chars consumed.
     */
    public static long exhaust(Readable readable) throws IOException {
        CharBuffer buffer = CharBuffer.allocate(0x800);
        long total = 0L;
        while(true) {
            long read = readable.read(buffer);
            if(read == -1L) {
                return total;
            }
            total += read;
            // Clearing after each read keeps the buffer from filling up, so every read has the
            // full 2048 chars of room.
            buffer.clear();
        }
    }

    public static Writer nullWriter() {
        return NullWriterHolder.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public static <T> T readLines(Readable readable, LineProcessor lineProcessor) throws IOException {
        Preconditions.checkNotNull(readable);
        Preconditions.checkNotNull(lineProcessor);
        LineReader lineReader = new LineReader(readable);
        while(true) {
            String line = lineReader.readLine();
            // LineReader returns null at the end of input, which ends the loop.
            if(line == null) {
                break;
            }
            ((ArrayList)((MultiTypeWrapper)lineProcessor).target).add(line);
        }
        return (T)((MultiTypeWrapper)lineProcessor).target;
    }

    /**
     * Keeps skipping until toSkip reaches 0; for example, a 10-char skip might take 4 and then 6.
     * A skip that returns 0 counts as end of stream: ActionFactory.onEndOfStream is called and the
     * loop stops.
     */
    public static void skipFully(Reader reader, long toSkip) throws IOException {
        Preconditions.checkNotNull(reader);
        while(toSkip > 0L) {
            long skipped = reader.skip(toSkip);
            if(skipped == 0L) {
                ActionFactory.onEndOfStream();
                break;
            }
            toSkip -= skipped;
        }
    }

    public static String toString(Readable readable) throws IOException {
        StringBuilder builder = new StringBuilder();
        // A Reader is read straight into the builder. Any other Readable goes through copy, which
        // then takes its CharBuffer path.
        if(readable instanceof Reader) {
            Reader reader = (Reader)readable;
            Preconditions.checkNotNull(reader);
            Preconditions.checkNotNull(builder);
            char[] buf = new char[0x800];
            while(true) {
                int read = reader.read(buf);
                if(read == -1) {
                    break;
                }
                builder.append(buf, 0, read);
            }
        }
        else {
            ReadableUtils.copy(readable, builder);
        }
        return builder.toString();
    }

    /**
     * Collects each line from LineReader into a new list; empty input gives an empty list.
     */
    public static List<String> readLines(Readable readable) throws IOException {
        ArrayList<String> lines = new ArrayList<>();
        LineReader lineReader = new LineReader(readable);
        while(true) {
            String line = lineReader.readLine();
            if(line == null) {
                break;
            }
            lines.add(line);
        }
        return lines;
    }
}
