/*
 * Reads one entry of a flat, offset-addressed binary table. getAccessor locates this entry's table
 * through the root's vector at field 6, and getCodepoint reads ints from that table's vector at
 * field 16. toString prints field 4 in hex followed by every codepoint. All reads on a thread
 * share one cursor, so each getAccessor call repositions the object earlier calls returned.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferTable {
    /**
     * One cursor per thread, reused by every getAccessor call on that thread instead of allocating
     * a new one.
     */
    public static final ThreadLocal threadLocalBuffer = new ThreadLocal<>();
    public final TableHolder table;
    public final int offset;
    public volatile int lookupCache = 0;

    public ByteBufferTable(TableHolder table, int offset) {
        this.table = table;
        this.offset = offset;
    }

    public final int getCodepoint(int index) {
        TableView view = this.getAccessor();
        int fieldOffset = view.fieldOffset(16);
        // A zero field offset means the field is absent, so 0 is returned without touching the
        // buffer.
        if (fieldOffset != 0) {
            ByteBuffer buffer = view.buffer;
            // Example: for index 2, the read lands 8 bytes past the first element.
            int vectorPosition = fieldOffset + view.position;
            // Elements start four bytes after the vector's length prefix
            return buffer.getInt(index * 4 + (buffer.getInt(vectorPosition) + vectorPosition + 4));
        }
        return 0;
    }

    public final TableCursor getAccessor() {
        ThreadLocal tl = threadLocalBuffer;
        TableCursor accessor = (TableCursor) tl.get();
        if (accessor == null) {
            accessor = new TableCursor();
            tl.set(accessor);
        }

        TableView root = this.table.root;
        int listOffset = root.fieldOffset(6);
        // Without a vector at field 6 the cursor is returned without being repositioned.
        if (listOffset != 0) {
            int vectorPosition = listOffset + root.position;
            // The int at the vector position is a relative offset to the length prefix; adding 4
            // skips that prefix to the first element.
            int elementsStart = root.buffer.getInt(vectorPosition) + vectorPosition + 4;
            // Elements are four-byte slots; e.g. offset 3 reads the slot 12 bytes past
            // elementsStart.
            int elementPosition = this.offset * 4 + elementsStart;
            // Each slot holds an offset relative to itself, so adding elementPosition gives the
            // table's absolute position.
            accessor.init(root.buffer.getInt(elementPosition) + elementPosition, root.buffer);
        }

        return accessor;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("");
        TableView view = this.getAccessor();
        int valueOffset = view.fieldOffset(4);
        int iter = 0;
        // Field 4 is read relative to the table position and printed in hex, or 0 when absent.
        sb.append(Integer.toHexString(valueOffset != 0 ? view.buffer.getInt(valueOffset + view.position) : 0));
        sb.append(", codepoints:");
        TableView vectorView = this.getAccessor();
        int vectorOffset = vectorView.fieldOffset(16);
        int count;
        if (vectorOffset != 0) {
            int vectorPosition = vectorOffset + vectorView.position;
            int lengthPosition = vectorView.buffer.getInt(vectorPosition) + vectorPosition;
            // The int at the resolved vector position is its element count, bounding the loop
            // below.
            count = vectorView.buffer.getInt(lengthPosition);
        } else {
            count = 0;
        }

        // Each getCodepoint call repositions the thread's cursor again through getAccessor.
        for (; iter < count; ++iter) {
            sb.append(Integer.toHexString(this.getCodepoint(iter)));
            sb.append(" ");
        }

        return sb.toString();
    }
}
