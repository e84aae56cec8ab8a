/*
 * Contract for operations on one message type: checking initialization, making a message
 * immutable, merging from bytes or from another message, creating instances, comparing types,
 * sizing, writing and hashing.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzhb;

import java.io.IOException;

public interface MessageSchema {
  boolean isInitialized(Object message);

  void makeImmutable(Object message);

  /**
   * Reads length bytes of data starting at offset into message, reporting parse failures as zzhb.
   */
  void mergeFromBytes(Object message, byte[] data, int offset, int length, ExtensionRegistryLite extensionRegistry) throws zzhb;

  GeneratedMessageLite2 newInstance();

  void mergeFrom(Object first, Object second);

  boolean isSameType(GeneratedMessageLite2 left, GeneratedMessageLite2 right);

  int getSerializedSize(GeneratedMessageLite2 message);

  void writeTo(Object message, CodedFieldWriter codedFieldWriter) throws IOException;

  int hashFor(GeneratedMessageLite2 message);
}
