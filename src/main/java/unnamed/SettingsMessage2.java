/*
 * Protobuf-lite message with a flag, name, kind, description and token, plus bitField0 for field
 * presence. A static block creates the default instance and registers it with
 * GeneratedMessageLite. The u override is how GeneratedMessageLite asks for schema info, new
 * instances, builders, the default instance or the parser.
 */
package unnamed;

public final class SettingsMessage2 extends GeneratedMessageLite {
   private int bitField0;
   private boolean flag;
   private String name = "";
   private int kind;
   private String description = "";
   private String token = "";
   private static final SettingsMessage2 DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;

   public static SettingsMessage2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * The presence checks hasEnabled, hasLabel, hasName, hasDescription and hasToken test bits 1,
    * 2, 4, 8 and 16 of bitField0 respectively.
    */
   public final boolean hasEnabled() {
      return (this.bitField0 & 1) != 0;
   }

   public final boolean hasLabel() {
      return (this.bitField0 & 2) != 0;
   }

   public final boolean isFlag() {
      return this.flag;
   }

   public final boolean hasName() {
      return (this.bitField0 & 4) != 0;
   }

   public final String getName() {
      return this.name;
   }

   public final boolean hasDescription() {
      return (this.bitField0 & 8) != 0;
   }

   public final String getDescription() {
      return this.description;
   }

   public final boolean hasToken() {
      return (this.bitField0 & 16) != 0;
   }

   public final String getToken() {
      return this.token;
   }

   /**
    * The stored raw kind is mapped through KindCodes, and a result of 0 is replaced by 1, so this
    * getter never returns 0.
    */
   public final int getKind() {
      int value = KindCodes.fromValue(this.kind);
      return value == 0 ? 1 : value;
   }

   static {
      SettingsMessage2 instance = new SettingsMessage2();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.q(SettingsMessage2.class, instance);
   }

   @Override
   public final Object u(int method) {
      // Subtracting one makes method 1 case 0; method 2 and any value not listed reach the default
      // branch.
      switch (method - 1) {
         case 0:
            // Returns 1, which reports the message as already initialised.
            return (byte)1;
         case 2:
            // The message info pairs the default instance with this object array; kindVerifier
            // sits in the slot used to check kind values.
            Object[] objects = new Object[]{"", "", EnumVerifiers.kindVerifier, "", "", "", ""};
            return new MessageInfoData(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new SettingsMessage2();
         case 4:
            return new SettingsMessage2Builder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Double-checked locking on the volatile PARSER builds the parser only once, even when
            // several callers arrive at the same time.
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized (SettingsMessage2.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw null;
      }
   }
}
