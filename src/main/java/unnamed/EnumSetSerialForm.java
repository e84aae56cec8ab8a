/*
 * Serialized form that holds an EnumSet. On deserialization, readResolve replaces this object with
 * an EnumSetHolder built from a clone of the set.
 */
package unnamed;

import java.io.Serializable;
import java.util.EnumSet;

public final class EnumSetSerialForm<E extends Enum<E>> implements Serializable {
  private static final long serialVersionUID = 0;

  public final EnumSet<E> values;

  public EnumSetSerialForm(EnumSet<E> values) {
    this.values = values;
  }

  public Object readResolve() {
    // Cloning keeps the holder from sharing the deserialized set.
    return new EnumSetHolder(values.clone());
  }
}
