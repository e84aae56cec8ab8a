/*
 * A protobuf-lite style message with seven string fields, two long fields and two lists. Each of
 * the nine scalar fields has a presence bit in bitField: its setter sets the bit, its clear method
 * (where one exists) unsets it, and its has method reads it. Lists start as the shared empty
 * ProtoList and are copied into a mutable list on first mutable access. dynamicMethod is the
 * dispatch hook through which the base class obtains field info, new instances, builders, the
 * default instance and a lazily built parser.
 */
package unnamed;

public final class ClientEvent extends GeneratedMessageLite {
  /**
   * Created on first request inside dynamicMethod. It is volatile so that other threads see the
   * fully built parser once it is published.
   */
  private static volatile MessageParser PARSER;
  /**
   * The shared template instance; the clear methods copy its field values back as the defaults.
   */
  private static final ClientEvent DEFAULT_INSTANCE = new ClientEvent();

  /**
   * Presence bits in declaration order: 1 firstText, 2 secondText, 4 thirdText, 8 firstNumber, 16
   * fourthText, 32 fifthText, 64 sixthText, 128 secondNumber, 256 seventhText. The two lists have
   * no bit.
   */
  private int bitField;
  private String firstText;
  private String secondText;
  private String thirdText;
  private long firstNumber;
  private String fourthText;
  private String fifthText;
  private String sixthText;
  private long secondNumber;
  private ProtoList firstItems;
  private ProtoList secondItems;
  private String seventhText;

  static {
    // Registers the default instance with the base class as soon as the class loads.
    GeneratedMessageLite.registerDefaultInstance(ClientEvent.class, DEFAULT_INSTANCE);
  }

  public ClientEvent() {
    this.firstText = "";
    this.secondText = "";
    this.thirdText = "";
    this.fourthText = "";
    this.fifthText = "";
    this.sixthText = "";
    this.firstItems = ProtoList.emptyList();
    this.secondItems = ProtoList.emptyList();
    this.seventhText = "";
  }

  public static ClientEventBuilder newBuilder() {
    return (ClientEventBuilder) DEFAULT_INSTANCE.newBuilderInstance();
  }

  public static ClientEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final void clearFirstText() {
    // -2 has every bit set except the lowest, so only firstText's bit is cleared. The other clear
    // methods use the same pattern: -17 clears 16 and -257 clears 256.
    this.bitField &= -2;
    this.firstText = DEFAULT_INSTANCE.firstText;
  }

  public final void setFirstText(String value) {
    this.bitField |= 1;
    this.firstText = value;
  }

  public final void clearSecondText() {
    this.bitField &= -3;
    this.secondText = DEFAULT_INSTANCE.secondText;
  }

  public final void setSecondText(String value) {
    this.bitField |= 2;
    this.secondText = value;
  }

  public final void clearThirdText() {
    this.bitField &= -5;
    this.thirdText = DEFAULT_INSTANCE.thirdText;
  }

  public final void setThirdText(String value) {
    this.bitField |= 4;
    this.thirdText = value;
  }

  public final void setFirstNumber(long value) {
    this.bitField |= 8;
    this.firstNumber = value;
  }

  public final void clearFourthText() {
    this.bitField &= -17;
    this.fourthText = DEFAULT_INSTANCE.fourthText;
  }

  public final void setFourthText(String value) {
    this.bitField |= 16;
    this.fourthText = value;
  }

  public final void clearFifthText() {
    this.bitField &= -33;
    this.fifthText = DEFAULT_INSTANCE.fifthText;
  }

  public final void setFifthText(String value) {
    this.bitField |= 32;
    this.fifthText = value;
  }

  public final void clearSixthText() {
    this.bitField &= -65;
    this.sixthText = DEFAULT_INSTANCE.sixthText;
  }

  public final void setSixthText(String value) {
    this.bitField |= 64;
    this.sixthText = value;
  }

  public final void setSecondNumber(long value) {
    this.bitField |= 128;
    this.secondNumber = value;
  }

  public final ProtoList getMutableFirstItems() {
    ProtoList copy = this.firstItems;
    // Copy-on-write. An immutable list, such as the initial empty list, is replaced by a mutable
    // copy stored back in the field. Later calls return that same mutable list.
    if (!copy.isMutable) {
      copy = (this.firstItems = copy.mutableCopy());
    }

    return copy;
  }

  public final ProtoList getMutableSecondItems() {
    ProtoList copy = this.secondItems;
    if (!copy.isMutable) {
      copy = (this.secondItems = copy.mutableCopy());
    }

    return copy;
  }

  public final void clearSeventhText() {
    this.bitField &= -257;
    this.seventhText = DEFAULT_INSTANCE.seventhText;
  }

  public final void setSeventhText(String value) {
    this.bitField |= 256;
    this.seventhText = value;
  }

  /**
   * Returns the stored value whether or not the presence bit is set. Use hasFirstText to tell an
   * explicitly set empty string from an unset field.
   */
  public final String getFirstText() {
    return this.firstText;
  }

  public final boolean hasFirstText() {
    return (this.bitField & 1) != 0;
  }

  public final String getSecondText() {
    return this.secondText;
  }

  public final boolean hasSecondText() {
    return (this.bitField & 2) != 0;
  }

  public final String getThirdText() {
    return this.thirdText;
  }

  public final boolean hasThirdText() {
    return (this.bitField & 4) != 0;
  }

  public final long getFirstNumber() {
    return this.firstNumber;
  }

  public final boolean hasFirstNumber() {
    return (this.bitField & 8) != 0;
  }

  public final String getFourthText() {
    return this.fourthText;
  }

  public final boolean hasFourthText() {
    return (this.bitField & 16) != 0;
  }

  public final String getFifthText() {
    return this.fifthText;
  }

  public final boolean hasFifthText() {
    return (this.bitField & 32) != 0;
  }

  public final String getSixthText() {
    return this.sixthText;
  }

  public final boolean hasSixthText() {
    return (this.bitField & 64) != 0;
  }

  public final long getSecondNumber() {
    return this.secondNumber;
  }

  public final boolean hasSecondNumber() {
    return (this.bitField & 128) != 0;
  }

  public final String getSeventhText() {
    return this.seventhText;
  }

  public final boolean hasSeventhText() {
    return (this.bitField & 256) != 0;
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke) {
    // The argument is shifted down by one. Inputs 1, 3, 4, 5, 6 and 7 return the byte 1, the field
    // info, a new message, a builder, the default instance and the parser, in that order. Input 2
    // and any other value reach default, where throw null raises NullPointerException.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", FirstItemsValidator.INSTANCE, "", SecondItemsValidator.INSTANCE, ""};
        return new MessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ClientEvent();
      case 4:
        return new ClientEventBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser parser = PARSER;
        if (parser == null) {
          // Double-checked locking: the field is read again while holding the class lock, so two
          // racing threads still create only one parser.
          synchronized (ClientEvent.class) {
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
