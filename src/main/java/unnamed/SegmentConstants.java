/*
 * Holds two shared path segments, one of type Done and one of type Close, each with an empty point
 * array and 0 for the float. The getters return the same instances every time.
 */
package unnamed;

import android.graphics.PointF;
import androidx.graphics.path.PathSegment;

public abstract class SegmentConstants {
    public static final PathSegment2 doneSegment = new PathSegment2(PathSegment.Type.Done, new PointF[0], 0.0F);
    public static final PathSegment2 closeSegment = new PathSegment2(PathSegment.Type.Close, new PointF[0], 0.0F);

    public static final PathSegment2 getCloseSegment() {
        return closeSegment;
    }

    public static final PathSegment2 getDoneSegment() {
        return doneSegment;
    }
}
