/*
 * Holds raw protocol-buffer fields as parallel tag and value arrays, where each tag packs a field
 * number above three wire-type bits. storeField appends fields while the set is mutable.
 * getSerializedSize totals their encoded length and caches it, and writeTo emits them in insertion
 * order through a CodedFieldWriter. Start-group entries (wire type 3) hold a nested FieldSet, so
 * both sizing and writing recurse into it.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfv;
import com.google.android.gms.internal.play_billing.zzha;

import java.util.Arrays;

public final class FieldSet {
    /**
     * Shared zero-length immutable instance returned by emptyInstance; storeField on it goes to
     * MutabilityChecks.throwImmutable instead of writing.
     */
    public static final FieldSet EMPTY = new FieldSet(0, new int[0], new Object[0], false);
    public boolean mutable;
    /**
     * -1 means the size is not yet computed; getSerializedSize replaces it with the total on the
     * first call and returns the cached value after that.
     */
    public int memoizedSize = -1;
    public int count;
    /**
     * tags and values are parallel, so entry i is tags[i] with values[i]. Only indices below count
     * are meaningful, and the arrays may be longer to leave spare capacity.
     */
    public int[] tags;
    public Object[] values;

    public FieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static FieldSet newMutableInstance() {
        return new FieldSet(0, new int[8], new Object[8], true);
    }

    public static FieldSet emptyInstance() {
        return EMPTY;
    }

    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size == -1) {
            size = 0;
            for (int index = 0; index < this.count; index++) {
                int tag = this.tags[index];
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType == 0) {
                    long longValue = ((Long) this.values[index]).longValue();
                    // The tag is sized with its wire-type bits cleared, which gives the same
                    // varint length because those bits sit in the lowest byte, and that byte is
                    // present anyway.
                    size += CodedSizes.varintSizeOf(fieldNumber << 3) + CodedSizes.varint64SizeOf(longValue);
                } else if (wireType == 1) {
                    ((Long) this.values[index]).getClass();
                    size += CodedSizes.varintSizeOf(fieldNumber << 3) + 8;
                } else if (wireType == 2) {
                    ByteStringWrapper bytes = (ByteStringWrapper) this.values[index];
                    int tagSize = CodedSizes.varintSizeOf(fieldNumber << 3);
                    int length = bytes.size();
                    // For length-delimited bytes, the payload length (passed twice), the tag size
                    // and the running total go to HashCombiner.combine, whose result becomes the
                    // new total.
                    size = HashCombiner.combine(length, length, tagSize, size);
                } else if (wireType != 3) {
                    if (wireType == 5) {
                        ((Integer) this.values[index]).getClass();
                        size += CodedSizes.varintSizeOf(fieldNumber << 3) + 4;
                    } else {
                        // Wire type 4 (end group) and the types 6 and 7 land here and are reported
                        // as an invalid wire type.
                        ExceptionThrower.throwIllegalStateCause(new zzha("Protocol message tag had invalid wire type."));
                        return 0;
                    }
                } else {
                    int groupTagSize = CodedSizes.varintSizeOf(fieldNumber << 3);
                    // A group is written as a start tag and an end tag with the same field number,
                    // so the tag cost is doubled. For field 5, 5<<3 = 40 fits in one varint byte,
                    // giving 2 bytes plus the nested set's size.
                    int bothTagsSize = groupTagSize + groupTagSize;
                    size += bothTagsSize + ((FieldSet) this.values[index]).getSerializedSize();
                }
            }
            this.memoizedSize = size;
        }
        return size;
    }

    public final void storeField(int tag, Object value) {
        // Entries are appended even if the tag already exists, so repeated fields keep every
        // occurrence in arrival order.
        if (this.mutable) {
            ensureCapacity(this.count + 1);
            int[] tagArray = this.tags;
            int position = this.count;
            tagArray[position] = tag;
            this.values[position] = value;
            this.count = position + 1;
            return;
        }
        MutabilityChecks.throwImmutable();
    }

    public final void writeTo(MessageWriter messageWriter) throws zzfv {
        if (this.count != 0) {
            for (int index = 0; index < this.count; index++) {
                int tag = this.tags[index];
                Object value = this.values[index];
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType == 0) {
                    long longValue = ((Long) value).longValue();
                    // Every branch casts messageWriter to CodedFieldWriter, so any other
                    // MessageWriter implementation fails with ClassCastException on the first
                    // field.
                    CodedFieldWriter codedFieldWriter = (CodedFieldWriter) messageWriter;
                    codedFieldWriter.output.writeInt64(fieldNumber, longValue);
                } else if (wireType == 1) {
                    long longValue2 = ((Long) value).longValue();
                    CodedFieldWriter codedFieldWriter2 = (CodedFieldWriter) messageWriter;
                    codedFieldWriter2.output.writeFixed64(fieldNumber, longValue2);
                } else if (wireType == 2) {
                    ByteStringWrapper bytes = (ByteStringWrapper) value;
                    CodedFieldWriter codedFieldWriter3 = (CodedFieldWriter) messageWriter;
                    codedFieldWriter3.output.writeBytes(fieldNumber, bytes);
                } else if (wireType != 3) {
                    if (wireType == 5) {
                        int intValue = ((Integer) value).intValue();
                        CodedFieldWriter codedFieldWriter4 = (CodedFieldWriter) messageWriter;
                        codedFieldWriter4.output.writeFixed32(fieldNumber, intValue);
                    } else {
                        ExceptionThrower.throwRuntimeCause(new zzha("Protocol message tag had invalid wire type."));
                        return;
                    }
                } else {
                    CodedFieldWriter codedFieldWriter5 = (CodedFieldWriter) messageWriter;
                    // The nested set is framed by a start-group tag (3) and a matching end-group
                    // tag (4) for the same field number.
                    codedFieldWriter5.output.writeTag(fieldNumber, 3);
                    ((FieldSet) value).writeTo(messageWriter);
                    codedFieldWriter5.output.writeTag(fieldNumber, 4);
                }
            }
        }
    }

    public final void ensureCapacity(int minCapacity) {
        int[] tagArray = this.tags;
        if (minCapacity > tagArray.length) {
            int currentCount = this.count;
            // Grows to the larger of one and a half times count and the requested size, never
            // below eight. For example, count 8 needing 9 gives 4 + 8 = 12.
            int grownCapacity = currentCount / 2 + currentCount;
            if (grownCapacity >= minCapacity) {
                minCapacity = grownCapacity;
            }
            if (minCapacity < 8) {
                minCapacity = 8;
            }
            this.tags = Arrays.copyOf(tagArray, minCapacity);
            this.values = Arrays.copyOf(this.values, minCapacity);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof FieldSet)) {
            return false;
        }
        FieldSet fieldSet = (FieldSet) obj;
        // Sets holding the same fields in a different order compare unequal, since tags and values
        // are matched index by index.
        int size = this.count;
        if (size != fieldSet.count) {
            return false;
        }
        int[] ownTags = this.tags;
        int[] otherTags = fieldSet.tags;
        for (int index = 0; index < size; index++) {
            if (ownTags[index] != otherTags[index]) {
                return false;
            }
        }
        Object[] ownValues = this.values;
        Object[] otherValues = fieldSet.values;
        int valueCount = this.count;
        for (int index = 0; index < valueCount; index++) {
            // Values use their own equals, which for a nested group FieldSet recurses into this
            // method.
            if (!ownValues[index].equals(otherValues[index])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int size = this.count;
        // Combines count, the tag sequence and the value sequence with multiplier 31. An empty set
        // yields (527*31 + 17)*31 + 17 = 506991.
        int base = size + 527;
        int tagsHash = 17;
        for (int index = 0; index < size; index++) {
            tagsHash = (tagsHash * 31) + this.tags[index];
        }
        int prefix = (base * 31 + tagsHash) * 31;
        int valuesHash = 17;
        int valueCount = this.count;
        for (int index = 0; index < valueCount; index++) {
            valuesHash = (valuesHash * 31) + this.values[index].hashCode();
        }
        return prefix + valuesHash;
    }
}
