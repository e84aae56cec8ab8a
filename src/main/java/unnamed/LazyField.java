/*
 * Holds a protobuf message lazily, either as serialized bytes with an extension registry or as a
 * parsed message. getOrParse parses the bytes once under the object's lock and caches the result.
 * toByteString returns cached or original bytes and serializes the message only when neither
 * exists. equals compares bytes or messages depending on which form each side holds.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public class LazyField {
    /**
     * Volatile so the unlocked null checks in getOrParse and equals see a message that was stored
     * inside the lock.
     */
    public volatile ProtoMessage value;
    public volatile ByteSequence memoizedBytes;
    public ExtensionLookup extensionRegistry;
    public ByteSequence delayedBytes;

    static {
        ExtensionLookup.getEmptyRegistry();
    }

    /**
     * Null arguments are reported through Logger5 and then throw NullPointerException via throw
     * null.
     */
    public LazyField(ExtensionLookup extensionRegistry, ByteSequence byteString) {
        if (extensionRegistry == null) {
            Logger5.reportNull("found null ExtensionRegistry");
            throw null;
        }
        if (byteString == null) {
            Logger5.reportNull("found null ByteString");
            throw null;
        }
        this.extensionRegistry = extensionRegistry;
        this.delayedBytes = byteString;
    }

    /**
     * Builds an already-parsed field with no bytes; toByteString serializes the message on first
     * use.
     */
    public static LazyField fromValue(ProtoMessage protoMessage) {
        LazyField lazyField = new LazyField();
        lazyField.delayedBytes = null;
        lazyField.memoizedBytes = null;
        lazyField.value = protoMessage;
        return lazyField;
    }

    public final ProtoMessage getOrParse(ProtoMessage defaultInstance) {
        if (this.value == null) {
            synchronized (this) {
                // A second check inside the lock means only one thread parses, and later callers
                // return the stored value.
                if (this.value == null) {
                    try {
                        if (this.delayedBytes != null) {
                            ProtoParser parser = ((com.google.crypto.tink.shaded.protobuf.q_2) defaultInstance).m();
                            ByteSequence byteString = this.delayedBytes;
                            ExtensionLookup extensionRegistry = this.extensionRegistry;
                            this.value = ((com.google.crypto.tink.shaded.protobuf.c_2) parser).a(byteString, extensionRegistry);
                            this.memoizedBytes = this.delayedBytes;
                        } else {
                            this.value = defaultInstance;
                            this.memoizedBytes = ByteSequence.EMPTY;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        this.value = defaultInstance;
                        this.memoizedBytes = ByteSequence.EMPTY;
                    }
                }
            }
        }
        return this.value;
    }

    /**
     * Returns cached bytes first, then the original bytes, and only then serializes under the
     * lock. A field holding neither bytes nor a message yields ByteSequence.EMPTY.
     */
    public final ByteSequence toByteString() {
        if (this.memoizedBytes != null) {
            return this.memoizedBytes;
        }
        ByteSequence byteString = this.delayedBytes;
        if (byteString != null) {
            return byteString;
        }
        synchronized (this) {
            if (this.memoizedBytes == null) {
                if (this.value == null) {
                    this.memoizedBytes = ByteSequence.EMPTY;
                } else {
                    this.memoizedBytes = ((com.google.crypto.tink.shaded.protobuf.b) this.value).f();
                }
                return this.memoizedBytes;
            }
            return this.memoizedBytes;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyField)) {
            return false;
        }
        LazyField lazyField = (LazyField) obj;
        ProtoMessageView thisValue = this.value;
        ProtoMessageView otherValue = lazyField.value;
        // Two unparsed fields compare by bytes and two parsed ones by message equality. With mixed
        // forms, the unparsed side is parsed using the other side's default instance, so bytes
        // that fail to parse compare as that default instance.
        if (thisValue == null && otherValue == null) {
            return toByteString().equals(lazyField.toByteString());
        }
        if (thisValue != null && otherValue != null) {
            return thisValue.equals(otherValue);
        }
        if (thisValue != null) {
            return thisValue.equals(lazyField.getOrParse(thisValue.getDefaultInstanceForType()));
        }
        return getOrParse(otherValue.getDefaultInstanceForType()).equals(otherValue);
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal fields hashing alike whichever form, bytes or message, each
        // one holds.
        return 1;
    }

    /**
     * Leaves every field null, so getOrParse on such a field returns the default instance it is
     * given.
     */
    public LazyField() {
    }
}
