/*
 * Protobuf-lite message with title and subtitle strings that default to empty. The static block
 * registers its default instance with GeneratedMessageLite. u dispatches the generated operations
 * by number and creates a shared parser lazily.
 */
package unnamed;

public final class StringPairMessage extends GeneratedMessageLite {
  private static final StringPairMessage DEFAULT_INSTANCE;
  private static volatile t6e PARSER;
  private int bitField;
  private String title_ = "";
  private String subtitle_ = "";

  static {
    StringPairMessage defaultInstance = new StringPairMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.q(StringPairMessage.class, defaultInstance);
  }

  @Override
  public final Object u(int method) {
    // The method number minus one selects the case. 1 returns byte 1, 3 an x6e over the default
    // instance, 4 a new message, 5 an nne, 6 the default instance and 7 the parser. 2 and any
    // other number reach throw null, which throws NullPointerException.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] args = {"", "", ""};
        StringPairMessage defaultInstance = DEFAULT_INSTANCE;
        return new x6e(defaultInstance, "", args);
      case 3:
        return new StringPairMessage();
      case 4:
        return new nne(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // PARSER is volatile and is read again inside the lock, so only one c5e is ever stored,
        // even under concurrent first calls.
        t6e cached = PARSER;
        if (cached == null) {
          synchronized (StringPairMessage.class) {
            cached = PARSER;
            if (cached == null) {
              cached = new c5e(DEFAULT_INSTANCE);
              PARSER = cached;
            }
          }
        }
        return cached;
      default:
        throw null;
    }
  }

  public final String getTitle() {
    return this.title_;
  }
}
