/*
 * Protocol-buffer message holding a key version, key parameters and key bytes, built on the shaded
 * runtime base q_2. A single DEFAULT_INSTANCE, created when the class loads, is the prototype for
 * everything: builders, the parser and every static parse overload hand it to an inherited helper
 * along with the input. Requests for a new instance, a builder, message info, the default instance
 * or the parser are answered by j, keyed by MethodToInvoke.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.p;
import com.google.crypto.tink.shaded.protobuf.q_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class KeyData extends q_2 implements MessageOrBuilder {
   private static final KeyData DEFAULT_INSTANCE;
   public static final int KEY_VALUE_FIELD_NUMBER = 3;
   public static final int PARAMS_FIELD_NUMBER = 2;
   /**
    * The field is volatile so that the double-checked creation in j publishes a fully constructed
    * parser to other threads.
    */
   private static volatile ProtoParser PARSER;
   public static final int VERSION_FIELD_NUMBER = 1;
   private int version_;
   /**
    * Stays null until setParams is called; getParams hides that by returning the KeyParams default
    * instance instead.
    */
   private KeyParams params_;
   /**
    * Set to ByteSequence.EMPTY in the constructor, so getKeyValue never returns null, and
    * setKeyValue rejects null.
    */
   private ByteSequence keyValue_;

   static {
      // The instance is stored in DEFAULT_INSTANCE before it is passed to q_2.J, so the field is
      // already set while that call runs.
      KeyData defaultInstance = new KeyData();
      DEFAULT_INSTANCE = defaultInstance;
      q_2.J(KeyData.class, defaultInstance);
   }

   public KeyData() {
      this.keyValue_ = ByteSequence.EMPTY;
   }

   public static KeyData defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Returns the same shared instance as defaultInstance, which is the one j wraps for
    * NEW_BUILDER.
    */
   public static KeyData getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static KeyDataBuilder newBuilder() {
      return (KeyDataBuilder)DEFAULT_INSTANCE.h();
   }

   public static KeyData parseDelimitedFrom(InputStream stream) throws IOException {
      return (KeyData)t(DEFAULT_INSTANCE, stream);
   }

   public static KeyData parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return (KeyData)B(DEFAULT_INSTANCE, buffer);
   }

   public static ProtoParser parser() {
      return DEFAULT_INSTANCE.m();
   }

   public ByteSequence getKeyValue() {
      return this.keyValue_;
   }

   public KeyParams getParams() {
      KeyParams params = this.params_;
      return params == null ? KeyParams.getDefaultInstance() : params;
   }

   public int getVersion() {
      return this.version_;
   }

   /**
    * A null argument raises a NullPointerException through throw null and leaves the previous
    * value in place; setParams behaves the same way.
    */
   public void setKeyValue(ByteSequence keyValue) {
      if (keyValue != null) {
         this.keyValue_ = keyValue;
      } else {
         throw null;
      }
   }

   public void setParams(KeyParams params) {
      if (params != null) {
         this.params_ = params;
      } else {
         throw null;
      }
   }

   /**
    * Resets the version to 0, the value a freshly built instance holds.
    */
   public void clearVersion() {
      this.version_ = 0;
   }

   public q_2 getDefaultInstanceForType() {
      return l();
   }

   public final Object j(MethodToInvoke method) {
      switch(method) {
         // A mutable request gets a fresh empty message, while a builder request wraps the shared
         // default instance in a KeyDataBuilder.
         case NEW_MUTABLE_INSTANCE:
            return new KeyData();
         case NEW_BUILDER:
            return new KeyDataBuilder(defaultInstance());
         case BUILD_MESSAGE_INFO:
            // The three field names, in declaration order.
            Object[] fields = new Object[]{"version_", "params_", "keyValue_"};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            ProtoParser parser = PARSER;
            ProtoParser result;
            // The unlocked read avoids synchronizing once the parser exists. The second read
            // inside the lock stops two threads that both saw null from each creating a parser.
            if (parser == null) {
               synchronized(KeyData.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new q_2.a(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }

               result = parser;
            } else {
               result = parser;
            }

            return result;
         case GET_MEMOIZED_IS_INITIALIZED:
            // The memoized initialization state is always reported as 1, and setting it does
            // nothing and returns null.
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            // Any other request is passed to Logger5.reportUnexpectedCase and yields null.
            Logger5.reportUnexpectedCase();
            return null;
      }
   }

   public p newBuilderForType() {
      return r();
   }

   public p toBuilder() {
      return K();
   }

   /**
    * Builder seeded from an existing message through DEFAULT_INSTANCE.i rather than from the empty
    * default.
    */
   public static KeyDataBuilder newBuilder(KeyData prototype) {
      return (KeyDataBuilder)DEFAULT_INSTANCE.i(prototype);
   }

   /**
    * The parse overloads differ only in input type and in whether an ExtensionRegistry is passed.
    * Each uses DEFAULT_INSTANCE as the prototype and casts the result to KeyData.
    */
   public static KeyData parseDelimitedFrom(InputStream stream, ExtensionRegistry registry) throws IOException {
      return (KeyData)u(DEFAULT_INSTANCE, stream, registry);
   }

   public static KeyData parseFrom(ByteBuffer buffer, ExtensionRegistry registry) throws InvalidProtocolBufferException {
      return (KeyData)D(DEFAULT_INSTANCE, buffer, registry);
   }

   public static KeyData parseFrom(ByteSequence bytes) throws InvalidProtocolBufferException {
      return (KeyData)v(DEFAULT_INSTANCE, bytes);
   }

   public static KeyData parseFrom(ByteSequence bytes, ExtensionRegistry registry) throws InvalidProtocolBufferException {
      return (KeyData)w(DEFAULT_INSTANCE, bytes, registry);
   }

   public static KeyData parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
      return (KeyData)E(DEFAULT_INSTANCE, bytes);
   }

   public static KeyData parseFrom(byte[] bytes, ExtensionRegistry registry) throws InvalidProtocolBufferException {
      return (KeyData)F(DEFAULT_INSTANCE, bytes, registry);
   }

   public static KeyData parseFrom(InputStream stream) throws IOException {
      return (KeyData)z(DEFAULT_INSTANCE, stream);
   }

   public static KeyData parseFrom(InputStream stream, ExtensionRegistry registry) throws IOException {
      return (KeyData)A(DEFAULT_INSTANCE, stream, registry);
   }

   public static KeyData parseFrom(CodedInput input) throws IOException {
      return (KeyData)x(DEFAULT_INSTANCE, input);
   }

   public static KeyData parseFrom(CodedInput input, ExtensionRegistry registry) throws IOException {
      return (KeyData)y(DEFAULT_INSTANCE, input, registry);
   }
}
