/*
 * Wraps a BiMap as a function that looks each input up and rejects inputs that have no non-null
 * mapping. Equality, hash code and string form all delegate to the wrapped map.
 */
package unnamed;

import java.io.Serializable;

public final class MapAsConverter extends NullSafeFunction implements Serializable {
  private static final long serialVersionUID = 0L;

  public final BiMap map;

  public MapAsConverter(BiMap map) {
    super(0);
    this.map = Preconditions.checkNotNull(map);
  }

  @Override public Object applyNonNull(Object input) {
    Object result = map.get(input);
    // A missing key and a key mapped to null both fail this check, with the input included in the
    // message.
    Preconditions.checkArgument(result != null, "No non-null mapping present for input: %s", input);
    return result;
  }

  /**
   * Two converters are equal exactly when their maps are equal, keeping this consistent with
   * hashCode.
   */
  @Override public boolean equals(Object object) {
    if (object instanceof MapAsConverter) {
      MapAsConverter that = (MapAsConverter) object;
      return this.map.equals(that.map);
    }
    return false;
  }

  @Override public int hashCode() {
    return map.hashCode();
  }

  @Override public String toString() {
    return "Maps.asConverter(" + map + ")";
  }
}
