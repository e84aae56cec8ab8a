/*
 * Stateless loading value, used through INSTANCE. Any two instances are equal, they share one
 * constant hash, and each prints as Loading.
 */
package unnamed;

public final class LoadingState4 implements LiveValue {
  public static final LoadingState4 INSTANCE = new LoadingState4();
  public static final int $stable = 0;

  @Override // java.lang.Object
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LoadingState4)) {
      return false;
    }
    return true;
  }

  @Override // java.lang.Object
  public final int hashCode() {
    return -1417017994;
  }

  @Override // java.lang.Object
  public final String toString() {
    return "Loading";
  }
}
