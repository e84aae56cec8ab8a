/*
 * A protobuf-lite message with version, type and two embedded message fields. A default instance
 * is created and registered when the class loads, and newBuilder creates builders from it.
 */
package unnamed;

public final class NavigationMessage extends ProtoLiteMessage {
  private static final NavigationMessage DEFAULT_INSTANCE;

  // The following fields are accessed reflectively through the message schema.
  private int version_;

  private EmbeddedMessage collections_;

  private EmbeddedMessage items_;

  private int type_;

  @Override
  public final java.lang.Object dynamicMethod(int methodToInvoke) {
    // The runtime's request code minus one picks the answer: 0 gives initialization state 1, 2 the
    // schema, 3 a new message, 4 a builder and 5 the default instance.
    switch (methodToInvoke - 1) {
      default:
        throw null;
      case 5:
        return DEFAULT_INSTANCE;
      case 4:
        return new NavigationMessageBuilder(DEFAULT_INSTANCE);
      case 3:
        return new NavigationMessage();
      case 2:
        return new SchemaInfo(DEFAULT_INSTANCE, "", new java.lang.Object[] {
          "", "", "", "", EntryKind.verifier()
        });
      case 0:
        return (byte) 1;
    }
  }

  static {
    NavigationMessage navigationMessage = new NavigationMessage();
    DEFAULT_INSTANCE = navigationMessage;
    ProtoLiteMessage.registerDefaultInstance(NavigationMessage.class, navigationMessage);
  }

  public static NavigationMessageBuilder newBuilder() {
    return (NavigationMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }
}
