/*
 * Schema for lite messages whose content is held only in unknown fields and an extension map. It
 * freezes, writes, sizes, hashes, compares and creates such messages. Unknown entries are written
 * and sized as set items, keyed by the field number taken from each tag. The size of the unknown
 * part is memoized on the unknown-field store.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class ProtoMessageSchema implements ProtoSchema {

    public final boolean hasExtensions;
    public final MessageContract defaultInstance;
    public final UnknownFieldsSchema messageInfo;

    public ProtoMessageSchema(UnknownFieldsSchema messageInfo, MessageContract defaultInstance) {
        super();

        LiteExtensionSchema liteSchema = ExtensionSchemaHolder.LITE;

        this.messageInfo = messageInfo;
        // Decided once: a default instance that is an ExtendableMessage turns on the extension
        // steps in merging, sizing, hashing and equality.
        this.hasExtensions = defaultInstance instanceof ExtendableMessage;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final void makeImmutable(Object message) {

        // Freezing clears the unknown store's isMutable flag and then freezes the extension set.
        // The message is cast to ExtendableMessage here whatever hasExtensions says.
        UnknownFieldStore unknown = ((GeneratedMessageLite) message).unknownFields;
        if (unknown.isMutable) {
            unknown.isMutable = false;
        }

        LiteExtensionSchema liteSchema = ExtensionSchemaHolder.LITE;

        ((ExtendableMessage) message).extensions.makeImmutable();
    }

    @Override
    public final void writeTo(Object message, CodedWriterAdapter writer) throws IOException {

        Iterator it = ((ExtendableMessage) message).extensions.iterator();
        // Unknown fields are written only when the extension set has no entries.
        if (!it.hasNext()) {
            UnknownFieldStore unknownFields = ((GeneratedMessageLite) message).unknownFields;

            CodedOutput output;

            for (int i = 0; i < unknownFields.count; i++) {
                int tag = unknownFields.tags[i];
                // Shifting right by 3 drops the wire-type bits; for example, tag 8003 gives field
                // 1000.
                int field = tag >>> 3;

                Object value = unknownFields.objects[i];
                // ByteString values are written as raw bytes and anything else as a message; a
                // value that is neither throws ClassCastException on the cast.
                if (value instanceof ByteString) {
                    output = writer.output;
                    output.writeRawSetExtension(field, (ByteString) value);
                } else {
                    output = writer.output;
                    output.writeSetExtension(field, (MessageContract) value);
                }
            }
            return;
        }

        Map.Entry entry = (Map.Entry) it.next();
        entry.getKey().getClass();

        CastErrors.throwClassCast();
    }

    @Override
    public final void mergeFromBytes(Object message, byte[] input, int pos, int length, DecoderRegisters registers) {

        GeneratedMessageLite generated = (GeneratedMessageLite) message;

        // Identity check against the shared empty store: it is swapped for a fresh store so
        // incoming data never lands in the shared instance.
        if (generated.unknownFields == UnknownFieldStore.emptyInstance()) {
            generated.unknownFields = UnknownFieldStore.newInstance();
        }

        ExtendableMessage extended = (ExtendableMessage) message;

        throw null;
    }

    @Override
    public final void mergeFromMessage(Object p1, Object p2) {

        SchemaHelpers.mergeUnknownFields(p1, p2);

        if (this.hasExtensions) {
            LiteExtensionSchema liteSchema = ExtensionSchemaHolder.LITE;

            ExtendableMessage extended = (ExtendableMessage) p2;
            if (!extended.extensions.entries.isEmpty()) {
                ExtendableMessage ext = (ExtendableMessage) p1;

                throw null;
            }
        }
    }

    @Override
    public final boolean isInitialized(Object value) {
        ((ExtendableMessage) value).extensions.isInitialized();
        // The result of the extension check is not used, so the only outcomes are true or an
        // exception from the cast or the call.
        return true;
    }

    @Override
    public final int getSerializedSize(GeneratedMessageLite message) {

        UnknownFieldStore unknownFields = message.unknownFields;
        int cached = unknownFields.memoizedSize;

        // A value of -1 marks an uncomputed size. The total is then cached on the unknown store,
        // so later calls skip the loop.
        if (cached == -1) {
            cached = 0;

            // Every unknown entry is sized as a message-set item.
            for (int i = 0; i < unknownFields.count; i++) {
                int field = unknownFields.tags[i] >>> 3;
                // Every value is cast to ByteString, so a message value here throws
                // ClassCastException.
                ByteString value = (ByteString) unknownFields.objects[i];

                int itemTagSize = CodedOutput.varintSize(8);
                int typeIdTagSize = CodedOutput.varintSize(16);
                int typeIdSize = CodedOutput.varintSize(field) + typeIdTagSize;
                int messageTagSize = CodedOutput.varintSize(24);
                int length = value.size();

                // The item tag is counted twice, for start and end. For example, field 1000 gives
                // typeIdSize 2 + 1 = 3, which makes 5 bytes before the payload term.
                cached += itemTagSize + itemTagSize + typeIdSize
                        + HashCombiner.lengthDelimitedSize(length, length, messageTagSize);
            }

            unknownFields.memoizedSize = cached;
        }

        // The cached size is returned only when both the sorted part and the overflow part of the
        // extension map are empty.
        if (this.hasExtensions) {
            SortedEntryMap entries = ((ExtendableMessage) message).extensions.entries;

            if (entries.size > 0) {
                entries.entryAt(0).getKey().getClass();

                CastErrors.throwClassCast();
                return 0;
            }

            Iterator iterator = entries.overflowEntries().iterator();
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();

                if (entry.getKey() == null) {
                    entry.getValue();

                    throw null;
                }

                CastErrors.throwClassCast();
                return 0;
            }
        }

        return cached;
    }

    @Override
    public final int computeHashCode(GeneratedMessageLite message) {

        int cached = message.unknownFields.hashCode();

        int var2 = cached;

        if (!this.hasExtensions) return cached;

        SortedEntryMap extensions = ((ExtendableMessage) message).extensions.entries;
        // Extensions are folded in with a factor of 53; for example, an unknown hash of 2 and an
        // extension hash of 5 give 111.
        var2 = cached * 53 + extensions.hashCode();

        return var2;
    }

    @Override
    public final void mergeFromReader(Object p1, FieldReader reader, ExtensionLookup registry) {

        this.messageInfo.builderFrom(p1);

        ExtendableMessage extended = (ExtendableMessage) p1;
        throw null;
    }

    @Override
    public final boolean equalsMessage(GeneratedMessageLite first, GeneratedMessageLite second) {

        // Unknown fields are compared first, and a mismatch ends the check; extensions are
        // compared only when hasExtensions is set.
        if (!first.unknownFields.equals(second.unknownFields)) return false;
        if (this.hasExtensions) {

            ExtendableMessage firstExt = (ExtendableMessage) first;
            ExtendableMessage secondExt = (ExtendableMessage) second;

            return firstExt.extensions.equals(secondExt.extensions);
        }

        return true;
    }

    @Override
    public final Object newInstance() {

        MessageContract template = this.defaultInstance;
        // A GeneratedMessageLite template yields a fresh mutable instance directly. Any other
        // template goes through a new builder, whose buildPartial skips the required-field check.
        if (template instanceof GeneratedMessageLite) {
            return ((GeneratedMessageLite) template).newMutableInstance();
        }

        return template.newBuilderForType().buildPartial();
    }
}
