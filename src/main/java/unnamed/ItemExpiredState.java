/*
 * Stateless expired-item action, used through INSTANCE. Every instance equals every other, returns
 * the same constant hash and prints as ItemIsExpired.
 */
package unnamed;

public final class ItemExpiredState extends CollectionItemAction2 {
  public static final ItemExpiredState INSTANCE = new ItemExpiredState(null);
  public static final int $stable = 0;

  /**
   * The marker is only handed to the superclass constructor; INSTANCE passes null.
   */
  public ItemExpiredState(DefaultConstructorMarker marker) {
    super(marker);
  }

  @Override // java.lang.Object
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ItemExpiredState)) {
      return false;
    }
    return true;
  }

  @Override // java.lang.Object
  public final int hashCode() {
    return 1750667171;
  }

  @Override // java.lang.Object
  public final String toString() {
    return "ItemIsExpired";
  }
}
