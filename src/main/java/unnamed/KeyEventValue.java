/*
 * Wraps an Android KeyEvent as a value whose equality, hash and text all come from the wrapped
 * event. The static _impl helpers do the same work on a bare KeyEvent, so callers can work without
 * the wrapper object.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;

public final class KeyEventValue {
  public final KeyEvent nativeKeyEvent;

  public KeyEventValue(KeyEvent keyEvent) {
    this.nativeKeyEvent = keyEvent;
  }

  public static final KeyEventValue box_impl(KeyEvent v) { return new KeyEventValue(v); }
  
  public static KeyEvent constructor_impl(KeyEvent nativeKeyEvent) {
    return nativeKeyEvent;
  }

  @Override
  public final boolean equals(Object other) {
    return equals_impl(this.nativeKeyEvent, other);
  }

  @Override
  public final int hashCode() {
    return hashCode_impl(this.nativeKeyEvent);
  }

  @Override
  public final String toString() {
    return toString_impl(this.nativeKeyEvent);
  }

  public static int hashCode_impl(KeyEvent keyEvent) { return keyEvent.hashCode(); }

  public static String toString_impl(KeyEvent keyEvent) {
    return "KeyEvent(nativeKeyEvent=" + keyEvent + ')';
  }

  public static boolean equals_impl(KeyEvent keyEvent, Object other) {
    // Only another KeyEventValue with an equal event matches; a bare KeyEvent passed here is never
    // equal, so equals_impl0 is the helper for comparing two raw events.
    return other instanceof KeyEventValue
           && Intrinsics.areEqual(keyEvent, ((KeyEventValue)other).nativeKeyEvent);
  }

  public static final boolean equals_impl0(KeyEvent first, KeyEvent second) { return Intrinsics.areEqual(first, second); }
}
