/*
 * Immutable integer rectangle. Guava checkArgument rejects left greater than right or top greater
 * than bottom.
 */
package unnamed;

/**
 * 4 个数标识矩形区域
 */
public final class IntBounds {
  public final int left;
  public final int top;
  public final int right;
  public final int bottom;

  /** 默认为 (0, 0) */
  public IntBounds(int right, int bottom) {
    // For example, IntBounds(-1, 5) fails the check, since left 0 exceeds right -1.
    this(0, 0, right, bottom);
  }

  public IntBounds(int left, int top, int right, int bottom) {
    com.google.common.base.Preconditions.checkArgument(left <= right && top <= bottom);
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }
}
