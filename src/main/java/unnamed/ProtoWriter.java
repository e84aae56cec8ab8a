/*
 * Adapts a protobuf CodedOutputStream to ProtoFieldWriter, with one method per field type, each
 * writing a field tagged with the given field number. Each stream is linked to one writer: the
 * constructor stores itself in the stream's a field, and forCodedOutput reuses that writer instead
 * of making a second one. Nested groups are written through the stream's linked writer, so schema
 * code keeps using the same adapter.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;

import java.nio.charset.Charset;

public final class ProtoWriter implements ProtoFieldWriter {
  public final CodedOutputStream output;

  public ProtoWriter(CodedOutputStream output) {
    super();
    this.output = output;
    Charset charset = ProtoInternals.CHARSET;
    output.a = this;
  }

  public static ProtoWriter forCodedOutput(CodedOutputStream codedOutputStream) {
    ProtoWriter protoWriter = codedOutputStream.a;
    return protoWriter != null ? protoWriter : new ProtoWriter(codedOutputStream);
  }

  public final void writeBool(int fieldNumber, boolean value) {
    output.writeBool(fieldNumber, value);
  }

  public final void writeBytes(int fieldNumber, ByteSequence value) {
    output.i(fieldNumber, value);
  }

  public final void writeDouble(int fieldNumber, double value) {
    // Doubles are written as their raw 64-bit pattern with the same m call as writeFixed64, so NaN
    // payloads are kept bit for bit.
    long longBits = Double.doubleToRawLongBits(value);
    output.m(fieldNumber, longBits);
  }

  public final void writeEnum(int fieldNumber, int value) {
    // Enums use the same o call as writeInt32.
    output.o(fieldNumber, value);
  }

  public final void writeFixed32(int fieldNumber, int value) {
    output.k(fieldNumber, value);
  }

  public final void writeFixed64(int fieldNumber, long value) {
    output.m(fieldNumber, value);
  }

  public final void writeFloat(int fieldNumber, float value) {
    // Floats are written as their raw 32-bit pattern with the same k call as writeFixed32.
    int intBits = Float.floatToRawIntBits(value);
    output.k(fieldNumber, intBits);
  }

  // wire types 3 and 4 open and close the group
  public final void writeGroup(int fieldNumber, Object object, ProtoSchema schema) {
    ProtoMessage message = (ProtoMessage) object;
    CodedOutputStream output = this.output;
    output.x(fieldNumber, 3);
    // The schema gets the writer stored on the stream, which the constructor set to this object.
    ProtoWriter writer = output.a;
    schema.writeTo(message, writer);
    output.x(fieldNumber, 4);
  }

  public final void writeInt32(int fieldNumber, int value) {
    output.o(fieldNumber, value);
  }

  public final void writeInt64(int fieldNumber, long value) {
    output.A(fieldNumber, value);
  }

  public final void writeMessage(int fieldNumber, Object object, ProtoSchema schema) {
    output.r(fieldNumber, (ProtoMessage) object, schema);
  }

  /**
   * A ByteSequence is treated as already encoded and written with u; anything else must be a
   * ProtoMessage and is written with t.
   */
  public final void writeMessageSetItem(int fieldNumber, Object object) {
    if (object instanceof ByteSequence) {
      output.u(fieldNumber, (ByteSequence) object);
    } else {
      output.t(fieldNumber, (ProtoMessage) object);
    }
  }

  /**
   * Signed and unsigned fixed widths use the same k and m calls, since both store the same bit
   * pattern.
   */
  public final void writeSFixed32(int fieldNumber, int value) {
    output.k(fieldNumber, value);
  }

  public final void writeSFixed64(int fieldNumber, long value) {
    output.m(fieldNumber, value);
  }

  /**
   * ZigZag maps small negative numbers to small unsigned ones before the varint write: -1 becomes
   * 1 and 1 becomes 2, so each takes one byte.
   */
  public final void writeSInt32(int fieldNumber, int value) {
    CodedOutputStream output = this.output;
    output.y(fieldNumber, CodedOutputStream.encodeZigZag32(value));
  }

  /**
   * The 64-bit ZigZag transform, then the same A call that writeUInt64 uses.
   */
  public final void writeSInt64(int fieldNumber, long value) {
    CodedOutputStream output = this.output;
    output.A(fieldNumber, CodedOutputStream.encodeZigZag64(value));
  }

  /**
   * Uses the same y call as writeSInt32, but without the ZigZag transform.
   */
  public final void writeUInt32(int fieldNumber, int value) {
    CodedOutputStream output = this.output;
    output.y(fieldNumber, value);
  }

  /**
   * Shares the A call with writeInt64; the value's bits are written unchanged.
   */
  public final void writeUInt64(int fieldNumber, long value) {
    CodedOutputStream output = this.output;
    output.A(fieldNumber, value);
  }
}
