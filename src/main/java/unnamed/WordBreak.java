/*
 * Wraps an int word-break mode. Static helpers compare, hash and name raw int values, so callers
 * can use either the raw or the boxed form.
 */
package unnamed;

/**
 * Boxed form of the inline word-break value.
 */
public final class WordBreak {
  public static final SupportHolder Companion = new SupportHolder(null);
  /**
   * Known values are Unspecified 0, None 1 and Phrase 2. constructor_impl returns its argument
   * unchanged.
   */
  public static final int None = constructor_impl(1);
  public static final int Phrase = constructor_impl(2);
  public static final int Unspecified = constructor_impl(0);

  public final int value;

  public WordBreak(int value) {
    this.value = value;
  }

  public static final boolean equals_impl0(int p1, int p2) {
    return p1 == p2;
  }

  @Override
  public final boolean equals(Object p1) {
    // Equal only to another WordBreak with the same int. An Integer with the same value is not
    // equal.
    return WordBreak.equals_impl(this.value, p1);
  }

  public static boolean equals_impl(int p0, Object p1) {
    if (!(p1 instanceof WordBreak)) {
      return false;
    } else {
      return p0 == ((WordBreak)p1).value;
    }
  }

  @Override
  public final int hashCode() {
    return hashCode_impl(this.value);
  }

  public static int hashCode_impl(int p0) {
    return Integer.hashCode(p0);
  }

  @Override
  public final String toString() {
    return toString_impl(this.value);
  }

  /**
   * Any int other than 0, 1 or 2, such as 5, prints Invalid.
   */
  public static String toString_impl(int p0) {
    if (equals_impl0(p0, None)) {
      return "WordBreak.None";
    } else if (equals_impl0(p0, Phrase)) {
      return "WordBreak.Phrase";
    } else {
      return equals_impl0(p0, Unspecified) ? "WordBreak.Unspecified" : "Invalid";
    }
  }

  public static final int access$getUnspecified$cp() {
    return Unspecified;
  }

  /**
   * Allocates a new box on every call, so two boxes of one value are equal but not identical.
   */
  public static final WordBreak box_impl(int p0) {
    return new WordBreak(p0);
  }

  public static int constructor_impl(int p0){
    return p0;
  }
}
