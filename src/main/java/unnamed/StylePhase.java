/*
 * Wraps an int phase code, with constants for all phases (-1), primary (1) and secondary (2). The
 * static *_impl methods work on the raw int, so code holding just the int can compare, hash and
 * print it without building a StylePhase. The instance methods forward to them.
 */
package unnamed;

public final class StylePhase {
  public static final StylePhaseCompanion Companion = new StylePhaseCompanion(null);

  public static final int ALL = -1;

  public static final int PRIMARY = 1;

  public static final int SECONDARY = 2;

  public final int value;

  public StylePhase(int value) {
    this.value = value;
  }

  public static final int access$getAll$cp() {
    return ALL;
  }

  public static final StylePhase box_impl(int value) {
    return new StylePhase(value);
  }

  public static boolean equals_impl(int value, Object other) {
    // Only another StylePhase with the same value matches; a bare Integer holding that number does
    // not.
    if (other instanceof StylePhase) {
      if (value == ((StylePhase)other).value)
        return true; 
    } 
    return false;
  }

  public static final boolean equals_impl0(int first, int second) {
    boolean bool;
    if (first == second) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }

  public static int hashCode_impl(int value) {
    return Integer.hashCode(value);
  }

  public static String toString_impl(int value) {
    return StringBuilders.wrap(value, "StylePhase(value=", ")");
  }

  public boolean equals(Object other) {
    return equals_impl(this.value, other);
  }

  public int hashCode() {
    return hashCode_impl(this.value);
  }

  public String toString() {
    return toString_impl(this.value);
  }
}
