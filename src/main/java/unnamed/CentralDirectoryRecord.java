/*
 * Central-directory entry of a zip archive whose identity rests on an offset. Equality requires
 * the inherited equals to pass and the offsets to match, hashing combines the name with that
 * offset, and toString returns the name.
 */
package unnamed;

import java.util.Objects;

public class CentralDirectoryRecord extends ZipRecord {
    public int flags;
    public int method;
    public byte[] extra;
    public long size;
    public String fileName;

    public CentralDirectoryRecord() {
        this.type = RecordType.CENTRAL_DIRECTORY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        CentralDirectoryRecord other = (CentralDirectoryRecord) obj;
        LocalHeader localHeader = this.localHeader;
        // The offset is the linked local header's offset when there is one, else size. For
        // example, a record whose header sits at offset 120 matches one with no header whose size
        // is 120.
        long offset = localHeader != null ? localHeader.offset : this.size;
        LocalHeader otherLocalHeader = other.localHeader;
        return offset == (otherLocalHeader != null ? otherLocalHeader.offset : other.size);
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[2];
        values[0] = this.name;
        LocalHeader localHeader = this.localHeader;
        values[1] = Long.valueOf(localHeader != null ? localHeader.offset : this.size);
        return Objects.hash(values);
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
