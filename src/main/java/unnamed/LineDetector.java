/*
 * Works on a BitGrid: counts colour changes along the straight line between two points, and offers
 * helpers to push a point one unit outward, step a fraction of the way between points and test
 * image bounds. The grid is kept for sampling and also given to a FinderPatternLocator built in
 * the constructor.
 */
package unnamed;

import com.google.zxing.NotFoundException;

public final class LineDetector {

    public final BitGrid image;
    public final FinderPatternLocator alignmentFinder;

    public LineDetector(BitGrid image) throws NotFoundException {
        this.image = image;
        alignmentFinder = new FinderPatternLocator(image);
    }

    // Moves the point one unit further away from the given reference coordinates on each axis.
    public static GridPoint moveAway(GridPoint p, float fromX, float fromY) {
        float x = p.x;
        float y = p.y;
        // A coordinate equal to the reference moves up, not down; e.g. p=(5,5) from (3,7) gives
        // (6,4).
        if (x < fromX) {
            x -= 1;
        } else {
            x += 1;
        }
        if (y < fromY) {
            y -= 1;
        } else {
            y += 1;
        }
        return new GridPoint(x, y);
    }

    // Returns the first of (size + 1) equal steps from a towards b.
    public static GridPoint interpolate(GridPoint a, GridPoint b, int size) {
        // E.g. a=(0,0), b=(10,20), size=4 divides by 5 and gives (2,4).
        float step = size + 1;
        float x = a.x + (b.x - a.x) / step;
        float y = a.y + (b.y - a.y) / step;
        return new GridPoint(x, y);
    }

    public final boolean isInside(GridPoint it) {
        return it.x >= 0f && it.x < image.width && it.y > 0f && it.y < image.height;
    }

    /**
     * Counts how often the pixel colour changes along a Bresenham line
     * between the two points.
     */
    public final int countTransitions(GridPoint from, GridPoint to) {
        int fromX = (int) from.x;
        int fromY = (int) from.y;
        int toX = (int) to.x;
        int toY = (int) to.y;
        int steep = Math.abs(toY - fromY) > Math.abs(toX - fromX) ? 1 : 0;

        int temp;
        if (steep != 0) {
            temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }

        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        int error = -dx / 2;
        int ystep = fromY < toY ? 1 : -1;
        int xstep = fromX < toX ? 1 : -1;
        int count = 0;
        // The start pixel seeds the comparison; the loop stops before x reaches toX, so the end
        // pixel is never read.
        boolean previous = image.isSet(steep != 0 ? fromY : fromX, steep != 0 ? fromX : fromY);

        for (int x = fromX, y = fromY; x != toX; x += xstep)
        {
            int realX = steep != 0 ? y : x;
            int realY = steep != 0 ? x : y;

            boolean q = image.isSet(realX, realY);
            if (q != previous) {
                count++;
                previous = q;
            }

            error += dy;
            // E.g. (0,0) to (4,1): error starts at -2, reaches 1 at x=2, where y steps to 1 and
            // error drops to -3.
            if(error > 0)
            {
                if(y == toY) {
                    return count;
                }
                y += ystep;
                error -= dx;
            }
        }
        return count;
    }
}
