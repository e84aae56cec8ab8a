/*
 * Finds four corner points of a dark shape in a ZXing BitMatrix by growing a box from a starting
 * square. The box grows until each of its sides has crossed black pixels and then rests on an
 * all-white line. The constructor fixes the starting box and rejects one that does not fit inside
 * the image. locate does the growth, testing each border line with isBlackRun, then walks
 * diagonals inward from each box corner with findPointOnLine to reach the first black pixel near
 * it. Any failure, including the box reaching an image edge, ends in NotFoundException.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;

public final class FinderPatternLocator {
  public final int top;
  public final int bottom;
  public final BitMatrix image;
  public final int height;
  public final int width;
  public final int left;
  public final int right;

  public FinderPatternLocator(BitMatrix image) throws NotFoundException {
    // The default start is a 10-pixel box centred on the middle of the image.
    this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
  }

  public FinderPatternLocator(BitMatrix image, int boxSize, int x, int y) throws NotFoundException {
    this.image = image;
    this.height = image.getHeight();
    this.width = image.getWidth();
    // With boxSize 10 at x 50, left is 45 and right is 55, so the inclusive bounds span 11
    // columns.
    int halfSize = boxSize / 2;
    this.left = x - halfSize;
    this.right = x + halfSize;
    this.top = y - halfSize;
    this.bottom = y + halfSize;
    if (this.top < 0 || this.left < 0 || this.bottom >= this.height || this.right >= this.width) {
      throw NotFoundException.getNotFoundInstance();
    }
  }

  /**
   * Both ends are inclusive, and the method returns true at the first set pixel. When horizontal
   * is true it walks row scan across columns; otherwise it walks column scan across rows.
   */
  public final boolean isBlackRun(int from, int to, int scan, boolean horizontal) {
    if (horizontal) {
      for (int x = from; x <= to; ++x) {
        if (this.image.get(x, scan)) {
          return true;
        }
      }
    } else {
      for (int y = from; y <= to; ++y) {
        if (this.image.get(scan, y)) {
          return true;
        }
      }
    }
    return false;
  }

  public final ResultPoint[] locate() throws NotFoundException {
    int left = this.left;
    int right = this.right;
    int top = this.top;
    int bottom = this.bottom;
    boolean done = false;
    boolean inc = true;
    boolean rightBlack = false;
    boolean bottomBlack = false;
    boolean leftBlack = false;
    boolean topBlack = false;
    // Grow the box outward until every border is white or the image edge is reached
    while (inc && !done) {
      inc = false;
      boolean maybe = true;
      // A side moves outward past white lines until it has seen black, then stops at the first
      // line with none. inc records any growth, so the outer loop runs another pass in which the
      // other sides recheck the larger span.
      while ((maybe || !rightBlack) && right < this.width) {
        maybe = this.isBlackRun(top, bottom, right, false);
        if (maybe) {
          rightBlack = true;
          ++right;
          inc = true;
          continue;
        }
        // Black has already been seen and this line is white, so the loop condition fails and the
        // side stops here.
        if (rightBlack) continue;
        ++right;
      }
      // Reaching the image edge sets done, which ends the outer loop and leads to
      // NotFoundException.
      if (right >= this.width) {
        done = true;
        continue;
      }
      maybe = true;
      while ((maybe || !bottomBlack) && bottom < this.height) {
        maybe = this.isBlackRun(left, right, bottom, true);
        if (maybe) {
          bottomBlack = true;
          ++bottom;
          inc = true;
          continue;
        }
        if (bottomBlack) continue;
        ++bottom;
      }
      if (bottom >= this.height) {
        done = true;
        continue;
      }
      maybe = true;
      while ((maybe || !leftBlack) && left >= 0) {
        maybe = this.isBlackRun(top, bottom, left, false);
        if (maybe) {
          leftBlack = true;
          --left;
          inc = true;
          continue;
        }
        if (leftBlack) continue;
        --left;
      }
      if (left < 0) {
        done = true;
        continue;
      }
      maybe = true;
      while ((maybe || !topBlack) && top >= 0) {
        maybe = this.isBlackRun(left, right, top, true);
        if (maybe) {
          topBlack = true;
          --top;
          inc = true;
          continue;
        }
        if (topBlack) continue;
        --top;
      }
      if (top >= 0) continue;
      done = true;
    }
    if (done) {
      throw NotFoundException.getNotFoundInstance();
    }
    // maxSize, the box width, limits the diagonal offset i for all four corner searches.
    int maxSize = right - left;
    ResultPoint z = null;
    int i = 1;
    while (z == null && i < maxSize) {
      // Each try samples a diagonal that cuts off the bottom-left corner at offset i. Raising i
      // moves the cut inward until it meets a black pixel.
      z = this.findPointOnLine(left, bottom - i, left + i, bottom);
      ++i;
    }
    if (z == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    ResultPoint t = null;
    i = 1;
    while (t == null && i < maxSize) {
      t = this.findPointOnLine(left, top + i, left + i, top);
      ++i;
    }
    if (t == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    ResultPoint x = null;
    i = 1;
    while (x == null && i < maxSize) {
      x = this.findPointOnLine(right, top + i, right - i, top);
      ++i;
    }
    if (x == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    ResultPoint y = null;
    i = 1;
    while (y == null && i < maxSize) {
      y = this.findPointOnLine(right, bottom - i, right - i, bottom);
      ++i;
    }
    if (y == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    float yx = y.x;
    float yy = y.y;
    float zx = z.x;
    float zy = z.y;
    float xx = x.x;
    float xy = x.y;
    float tx = t.x;
    float ty = t.y;
    // Whether y lies left of the image's horizontal centre decides which set of one-pixel nudges
    // is applied; both branches return t, z, x, y in that order.
    if (yx < (float)this.width / 2.0f) {
      return new ResultPoint[]{new ResultPoint(tx - 1.0f, ty + 1.0f), new ResultPoint(zx + 1.0f, zy + 1.0f), new ResultPoint(xx - 1.0f, xy - 1.0f), new ResultPoint(yx + 1.0f, yy - 1.0f)};
    }
    return new ResultPoint[]{new ResultPoint(tx + 1.0f, ty + 1.0f), new ResultPoint(zx + 1.0f, zy - 1.0f), new ResultPoint(xx - 1.0f, xy + 1.0f), new ResultPoint(yx - 1.0f, yy - 1.0f)};
  }

  public final ResultPoint findPointOnLine(float x1, float y1, float x2, float y2) {
    // steps is the rounded line length. From (0,0) to (3,3) the length is about 4.24, which gives
    // 4 samples at offsets 0, 0.75, 1.5 and 2.25, so the end point itself is never tested.
    int steps = MathUtils.round(MathUtils.distance(x1, y1, x2, y2));
    float x = x2 - x1;
    float y = y2 - y1;
    float xStep = x / (float)steps;
    float yStep = y / (float)steps;
    for (int i = 0; i < steps; ++i) {
      float curX = (float)i * xStep + x1;
      float curY = (float)i * yStep + y1;
      int c = MathUtils.round(curX);
      int r = MathUtils.round(curY);
      // The first set pixel is returned at its rounded coordinates, and null comes back when there
      // is none.
      if (!this.image.get(c, r)) continue;
      return new ResultPoint(c, r);
    }
    return null;
  }
}
