/*
 * A message type run by the LiteMessage runtime. One default instance is registered at class load.
 * The runtime calls dispatch to get schema info, new instances, builders, the default instance, or
 * a parser that is made once and then shared. The presence of optional fields is kept as bits in
 * bitField0.
 */
package unnamed;

public final class EncodingOptions extends LiteMessage {

  private static volatile MessageParser PARSER;
  private static final EncodingOptions DEFAULT_INSTANCE = new EncodingOptions();
  private int bitField0;
  private int kind;
  private IndexedList items;
  private boolean enabled;
  private String label;

  static {
    LiteMessage.registerDefault(EncodingOptions.class, DEFAULT_INSTANCE);
  }

  /**
   * New instances start with an empty item list and an empty label rather than null.
   */
  public EncodingOptions() {
    this.items = MutableObjectArrayList.emptyList();
    this.label = "";
  }

  public static EncodingOptions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final IndexedList getItems() {
    return this.items;
  }

  public final int getItemCount() {
    return this.items.size();
  }

  /**
   * When fromNumber gives 0, 1 is returned instead, so this accessor never returns 0.
   */
  public final int getKindOrDefault() {
    int number = OptionKind.fromNumber(this.kind);
    return number == 0 ? 1 : number;
  }

  // answers the numbered requests of the message runtime; unknown codes throw
  @Override
  public final Object dispatch(int transform) {
    // Codes are shifted down by one. Code 1 gives the byte 1, 3 the schema info, 4 a new instance,
    // 5 a builder, 6 the default instance and 7 the parser. Code 2 matches no case and reaches the
    // throw, like any other code.
    switch (transform - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objectArray = {"", "", KindVerifier.INSTANCE, "", "", ""};
        EncodingOptions defaultInstance = DEFAULT_INSTANCE;
        return new MessageSchemaInfo(defaultInstance, "", objectArray);
      case 3:
        return new EncodingOptions();
      case 4:
        return new EncodingOptionsBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The volatile PARSER is read once without the lock, then re-read under the class lock, so
        // only one parser is ever created and published.
        MessageParser parser = PARSER;
        if (parser != null) {
          return parser;
        } else {
          Class lockClass = EncodingOptions.class;
          synchronized (lockClass) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultMessageParser(DEFAULT_INSTANCE);
              EncodingOptions.PARSER = parser;
            }
          }
          return parser;
        }
    }
    throw null;
  }

  /**
   * Bit 1 of bitField0 marks presence here; hasName uses bit 2 and hasSeed bit 4.
   */
  public final boolean hasId() {
    return (this.bitField0 & 1) != 0;
  }

  public final boolean hasName() {
    return (this.bitField0 & 2) != 0;
  }

  public final String getLabel() {
    return this.label;
  }

  public final boolean hasSeed() {
    return (this.bitField0 & 4) != 0;
  }

  public final boolean getEnabled() {
    return this.enabled;
  }
}
