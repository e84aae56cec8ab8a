/*
 * Writes a nested message through a CodedOutput as a tag, a length and the body, keeping one
 * adapter per output.
 */
package unnamed;

import java.io.IOException;

public final class CodedWriterAdapter implements FieldWriter {
    public final CodedOutput output;

    public CodedWriterAdapter(CodedOutput output) {
        this.output = output;
        // The back-reference lets getInstance reuse this adapter for the same output instead of
        // building another.
        output.adapter = this;
    }

    public final void writeGroup(int number, Object value, GroupSchema schema) throws IOException {
        MessageSerializer message = (MessageSerializer) value;
        CodedOutput output = this.output;

        output.writeTag(number, 2);
        // The size is computed first because the length prefix is written before the body.
        int dataSize = message.getSerializedSize(schema);
        output.writeUInt32(dataSize);

        schema.writeTo(message, this);
    }

    public static CodedWriterAdapter getInstance(CodedOutput output) {
        CodedWriterAdapter adapter = output.adapter;
        return adapter != null ? adapter : new CodedWriterAdapter(output);
    }
}
