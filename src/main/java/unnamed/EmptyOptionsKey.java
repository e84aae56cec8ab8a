/*
 * Key with no set fields. Any two EmptyOptionsKey instances are equal because every compared pair
 * is null. All instances share one hash built from fixed false and null values.
 */
package unnamed;

public final class EmptyOptionsKey implements mw {
  public static final EmptyOptionsKey EMPTY = new EmptyOptionsKey();

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof EmptyOptionsKey)) {
      return false;
    }
    return i08.equal(null, null)
        && i08.equal(null, null)
        && i08.equal(null, null)
        && i08.equal(null, null)
        && i08.equal(null, null);
  }

  @Override
  public final int hashCode() {
    return i08.hashCode(new Object[] {false, false, null, false, false, null, null, null, null});
  }
}
