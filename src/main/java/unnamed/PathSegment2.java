/*
 * Immutable value describing one path segment by its type, its points and a weight, with equality,
 * hashing and text output computed over all three fields.
 */
package unnamed;

import android.graphics.PointF;
import androidx.graphics.path.PathSegment;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PathSegment2 {

    public final float weight;

    @NotNull
    public final PathSegment.Type type;

    @NotNull
    public final PointF[] points;

    public PathSegment2(@NotNull PathSegment.Type type, @NotNull PointF[] points, float weight) {
        this.type = type;
        this.points = points;
        this.weight = weight;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!Intrinsics.areEqual(PathSegment2.class, other != null ? other.getClass() : null)) {
            return false;
        } else {
            PathSegment2 other1 = (PathSegment2) other;
            if (this.type != other1.type) {
                return false;
            } else if (!Arrays.equals(this.points, other1.points)) {
                return false;
            } else {
                // Float == means a NaN weight is never equal, even to itself.
                return this.weight == other1.weight;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.type.hashCode();
        // Mixes type, point contents and weight with a multiplier of 31, covering the same fields
        // that equals compares.
        result = result * 31 + Arrays.hashCode(this.points);
        result = result * 31 + Float.hashCode(this.weight);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        PathSegment.Type segmentType = this.type;
        String pointsText = Arrays.toString(this.points);
        return "PathSegment(type=" + segmentType + ", points=" + pointsText + ", weight=" + this.weight + ')';
    }
}
