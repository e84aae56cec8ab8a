/*
 * Static helpers that join their arguments into a message by string concatenation and throw an
 * exception with it, so a caller can fail in a single call. Every static method here throws and
 * never returns. Null arguments print as "null". The parameter order often differs from the order
 * of the text in the message, so each body sets the message order. The instance method then, from
 * sib, turns an AppCheckTokenResponse into the result of PlayIntegrityAppCheckProvider.c.
 */
package unnamed;

import com.google.firebase.appcheck.internal.AppCheckTokenResponse;
import com.google.firebase.appcheck.playintegrity.internal.PlayIntegrityAppCheckProvider;

import java.security.GeneralSecurityException;
import java.util.NoSuchElementException;

public final class PreconditionThrowers implements sib {
  /**
   * The message is prefix, temp, arg1, arg2 in that order, so ("x=", 1, ",", 2) gives "x=1,2".
   */
  public static void throwIllegalArgumentFormatted(String prefix, Object temp, Object arg1, Object arg2) {
    String text = prefix + temp + arg1 + arg2;
    throw new IllegalArgumentException(text);
  }

  /**
   * The prefix comes second among the parameters but first in the message: (5, "bad key ", "!")
   * gives "bad key 5!".
   */
  public static void throwGeneralSecurityException(Object arg0, String prefix, Object arg1) {
    String text = prefix + arg0 + arg1;
    // Thrown unchecked, without a throws clause.
    throw sneakyThrow(new GeneralSecurityException(text));
  }

  public static void throwIllegalStateFormatted(String prefix, Object temp, Object arg1, Object arg2) {
    String text = prefix + temp + arg1 + arg2;
    throw new IllegalStateException(text);
  }

  /**
   * The message names max first, so (3, 7) reads "maximum 3 is less than minimum 7".
   */
  public static void throwEmptyRangeError(int max, int min) {
    throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
  }

  public static void throwIllegalStateWithIndex(int index, String prefix) {
    String text = prefix + index;
    throw new IllegalStateException(text);
  }

  /**
   * This appends to the caller's builder, so sb stays changed after the exception propagates.
   */
  public static void throwIllegalArgumentAppended(int appendValue, StringBuilder sb) {
    sb.append(appendValue);
    String text = sb.toString();
    throw new IllegalArgumentException(text);
  }

  /**
   * A null obj throws NullPointerException from toString before any IllegalStateException is
   * built.
   */
  public static void throwIllegalStateFromObject(Object obj) {
    throw new IllegalStateException(obj.toString());
  }

  /**
   * The int is cast to char, so ("k", 61, "key ") gives "key k=".
   */
  public static void throwIllegalArgumentWithChar(Object arg0, int charValue, String str1) {
    String text = str1 + arg0 + (char)charValue;
    throw new IllegalArgumentException(text);
  }

  public static void throwIllegalStateConcatenated(Object a, Object b) {
    // The leading empty string forces string concatenation, so two nulls give "nullnull" instead
    // of failing.
    String text = "" + a + b;
    throw new IllegalStateException(text);
  }

  /**
   * The cause is attached to the new exception, so the cause's stack trace stays reachable from
   * it.
   */
  public static void throwIllegalStateWithCause(Object a, Object b, Object c, Throwable cause) {
    String text = "" + a + b + c;
    throw new IllegalStateException(text, cause);
  }

  /**
   * The message text comes first and the object is appended after it: ("v", "unexpected ") gives
   * "unexpected v".
   */
  public static void throwAssertionError(Object obj, String message) {
    throw new AssertionError(message + obj);
  }

  public static void throwIllegalArgumentWithObject(Object arg0, String prefix, Object arg1) {
    String text = prefix + arg0 + arg1;
    throw new IllegalArgumentException(text);
  }

  public static void throwIllegalArgumentWithFour(Object arg0, String prefix, Object arg1, Object arg2, Object arg3) {
    String text = prefix + arg0 + arg1 + arg2 + arg3;
    throw new IllegalArgumentException(text);
  }

  public static void throwIllegalStateAppended(Object arg0, StringBuilder sb) {
    sb.append(arg0);
    String text = sb.toString();
    throw new IllegalStateException(text);
  }

  public static void throwIllegalStateFormattedThree(String prefix, Object temp, Object arg2, Object arg3) {
    String text = prefix + temp + arg2 + arg3;
    throw new IllegalStateException(text);
  }

  public static void throwIllegalArgumentWithCause(String prefix, Object temp, Object arg2, Object arg3, Throwable cause) {
    String text = prefix + temp + arg2 + arg3;
    throw new IllegalArgumentException(text, cause);
  }

  public static void throwRuntimeWithCause(String message, Throwable cause) {
    throw new RuntimeException(message, cause);
  }

  /**
   * Both values are appended to the caller's sb in order, so the builder keeps them after the
   * throw.
   */
  public static void throwIllegalArgumentFromBuilder(StringBuilder sb, Object arg1, Object arg2) {
    sb.append(arg1);
    sb.append(arg2);
    String text = sb.toString();
    throw new IllegalArgumentException(text);
  }

  public static void throwIllegalStateWithNumber(int value, String prefix) {
    String text = prefix + value;
    throw new IllegalStateException(text);
  }

  /**
   * The index is appended to whatever sb already holds, for example "Index: " plus 4 gives "Index:
   * 4".
   */
  public static void throwIndexOutOfBounds(int index, StringBuilder sb) {
    sb.append(index);
    String text = sb.toString();
    throw new IndexOutOfBoundsException(text);
  }

  public static void throwIllegalArgumentFromObject(Object obj) {
    throw new IllegalArgumentException(obj.toString());
  }

  public static void throwIllegalStateWithPrefix(Object arg0, String prefix) {
    String text = prefix + arg0;
    throw new IllegalStateException(text);
  }

  public static void throwIllegalArgumentWithPrefix(Object arg0, String prefix, Object arg1) {
    String text = prefix + arg0 + arg1;
    throw new IllegalArgumentException(text);
  }

  public static void throwIllegalStateFormattedTwo(String prefix, Object temp, Object arg2, Object arg3) {
    String text = prefix + temp + arg2 + arg3;
    throw new IllegalStateException(text);
  }

  public static void throwIllegalStateFromBuilder(StringBuilder sb, Object arg1, Object arg2) {
    sb.append(arg1);
    sb.append(arg2);
    String text = sb.toString();
    throw new IllegalStateException(text);
  }

  /**
   * The argument's text is placed inside a fixed sentence, so an argument printing as 1..0 gives
   * "Progression 1..0 is empty.".
   */
  public static void throwNoSuchElement(Object arg) {
    throw new NoSuchElementException("Progression " + arg + " is empty.");
  }

  public static void throwIllegalStateWithSuffix(Object arg0, String prefix, Object arg1) {
    String text = prefix + arg0 + arg1;
    throw new IllegalStateException(text);
  }

  public static void throwIllegalArgumentFormattedTwo(String prefix, Object temp, Object arg2, Object arg3) {
    String text = prefix + temp + arg2 + arg3;
    throw new IllegalArgumentException(text);
  }

  public static void throwIllegalStateWithPrefixTwo(Object arg0, String prefix, Object arg1) {
    String text = prefix + arg0 + arg1;
    throw new IllegalStateException(text);
  }

  /**
   * Any input that is not an AppCheckTokenResponse fails here with ClassCastException.
   */
  @Override
  public fqb then(Object object) {
    AppCheckTokenResponse token = (AppCheckTokenResponse) object;
    return PlayIntegrityAppCheckProvider.c(token);
  }

  /**
   * At the call site T is inferred as RuntimeException, and the cast is erased at runtime. A
   * checked exception therefore passes the compiler's checks unchanged. The declared return value
   * is never produced.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
