/*
 * Pairs a PlacementKey with an int index, and exposes a shared MultiComparator as DEFAULT.
 */
package unnamed;

public final class Placement {
  public static final MultiComparator DEFAULT = new MultiComparator(28);
  public final int index;
  public final PlacementKey key;

  public Placement(PlacementKey key, int index) {
    this.key = key;
    this.index = index;
  }

}
