/*
 * Turns one path command letter and a flat float array of its arguments into PathSegment objects
 * appended to the given list. Uppercase letters map to the plain segment classes and lowercase
 * letters to the Relative variants. Each command reads its arguments in groups of a fixed size:
 * seven for arcs, six for cubics, four for quads and smooth cubics, two for lines, moves and
 * smooth quads, and one for horizontal and vertical. It repeats while a whole group still fits
 * within coordinateCount and ignores a shorter tail, so the array may hold more values than are
 * used.
 */
package unnamed;

import java.util.ArrayList;

public abstract class PathDataParser {
    public static final void addPathNodes(char c, ArrayList<PathSegment> arrayList, float[] coordinates, int coordinateCount) {
        switch (c) {
            case 'A': {
                // lastIndex is the last start index at which a whole group of seven still fits;
                // for example, coordinateCount 15 gives lastIndex 8, so groups start at 0 and 7
                // and the fifteenth value is dropped.
                int lastIndex = coordinateCount - 7;
                int index = 0;
                while (index <= lastIndex) {
                    // The values at offsets 3 and 4 become booleans: anything Float.compare does
                    // not rate equal to 0.0f is true, and that includes -0.0f and NaN.
                    arrayList.add(new PathSegment.ArcTo(coordinates[index], coordinates[index + 1], coordinates[index + 2], Float.compare(coordinates[index + 3], 0.0f) != 0, Float.compare(coordinates[index + 4], 0.0f) != 0, coordinates[index + 5], coordinates[index + 6]));
                    index += 7;
                }
                return;
            }
            case 'C': {
                // The same rule applies with a group size of six; coordinateCount 12 gives
                // lastIndex 6 and two segments.
                int lastIndex = coordinateCount - 6;
                int index = 0;
                while (index <= lastIndex) {
                    arrayList.add(new PathSegment.CubicTo(coordinates[index], coordinates[index + 1], coordinates[index + 2], coordinates[index + 3], coordinates[index + 4], coordinates[index + 5]));
                    index += 6;
                }
                return;
            }
            case 'H': {
                // One value per segment, so every value up to coordinateCount produces a segment.
                int lastIndex = coordinateCount - 1;
                int index = 0;
                while (index <= lastIndex) {
                    arrayList.add(new PathSegment.HorizontalTo(coordinates[index]));
                    index++;
                }
                return;
            }
            case 'L': {
                // With an odd count the last value is ignored; for example, 5 values give
                // lastIndex 3 and pairs at 0 and 2 only.
                int lastIndex = coordinateCount - 2;
                int index = 0;
                while (index <= lastIndex) {
                    arrayList.add(new PathSegment.LineTo(coordinates[index], coordinates[index + 1]));
                    index += 2;
                }
                return;
            }
            case 'M': {
                int lastIndex = coordinateCount - 2;
                // With fewer than two values lastIndex is negative and nothing is added, not even
                // the move.
                if (lastIndex >= 0) {
                    // The first pair moves, any further pairs are implicit line-tos
                    arrayList.add(new PathSegment.MoveTo(coordinates[0], coordinates[1]));
                    // The scan starts at 2 because the first pair has already been used by the
                    // move.
                    int index = 2;
                    while (index <= lastIndex) {
                        arrayList.add(new PathSegment.LineTo(coordinates[index], coordinates[index + 1]));
                        index += 2;
                    }
                    return;
                }
                return;
            }
            case 'Q': {
                // Groups of four; a count of 6 gives lastIndex 2 and one segment, and the last two
                // values are dropped.
                int lastIndex = coordinateCount - 4;
                int index = 0;
                while (index <= lastIndex) {
                    arrayList.add(new PathSegment.QuadTo(coordinates[index], coordinates[index + 1], coordinates[index + 2], coordinates[index + 3]));
                    index += 4;
                }
                return;
            }
            case 'S': {
                // Groups of four, handled like the quad case above.
                int lastIndex = coordinateCount - 4;
                int index = 0;
                while (index <= lastIndex) {
                    arrayList.add(new PathSegment.SmoothCubicTo(coordinates[index], coordinates[index + 1], coordinates[index + 2], coordinates[index + 3]));
                    index += 4;
                }
                return;
            }
            case 'T': {
                // Groups of two, one segment per pair.
                int lastIndex = coordinateCount - 2;
                int index = 0;
                while (index <= lastIndex) {
                    arrayList.add(new PathSegment.SmoothQuadTo(coordinates[index], coordinates[index + 1]));
                    index += 2;
                }
                return;
            }
            case 'V': {
                int lastIndex = coordinateCount - 1;
                int index = 0;
                while (index <= lastIndex) {
                    arrayList.add(new PathSegment.VerticalTo(coordinates[index]));
                    index++;
                }
                return;
            }
            // Both letters add the one shared ClosePath instance and read no coordinates, so
            // coordinateCount has no effect here.
            case 'Z':
            case 'z':
                arrayList.add(ClosePath.INSTANCE);
                return;
            case 'a': {
                // The relative arc uses the same group size of seven and the same rule for turning
                // the two flags into booleans as the absolute arc.
                int lastIndex = coordinateCount - 7;
                int index = 0;
                while (index <= lastIndex) {
                    arrayList.add(new PathSegment.RelativeArcTo(coordinates[index], coordinates[index + 1], coordinates[index + 2], Float.compare(coordinates[index + 3], 0.0f) != 0, Float.compare(coordinates[index + 4], 0.0f) != 0, coordinates[index + 5], coordinates[index + 6]));
                    index += 7;
                }
                return;
            }
            case 'c': {
                int lastIndex = coordinateCount - 6;
                int index = 0;
                while (index <= lastIndex) {
                    arrayList.add(new PathSegment.RelativeCubicTo(coordinates[index], coordinates[index + 1], coordinates[index + 2], coordinates[index + 3], coordinates[index + 4], coordinates[index + 5]));
                    index += 6;
                }
                return;
            }
            case 'h': {
                int lastIndex = coordinateCount - 1;
                int index = 0;
                while (index <= lastIndex) {
                    arrayList.add(new PathSegment.RelativeHorizontalTo(coordinates[index]));
                    index++;
                }
                return;
            }
            case 'l': {
                int lastIndex = coordinateCount - 2;
                int index = 0;
                while (index <= lastIndex) {
                    arrayList.add(new PathSegment.RelativeLineTo(coordinates[index], coordinates[index + 1]));
                    index += 2;
                }
                return;
            }
            case 'm': {
                // Mirrors the M case: the first pair becomes a RelativeMoveTo, each later pair a
                // RelativeLineTo, and fewer than two values add nothing.
                int lastIndex = coordinateCount - 2;
                if (lastIndex >= 0) {
                    arrayList.add(new PathSegment.RelativeMoveTo(coordinates[0], coordinates[1]));
                    int index = 2;
                    while (index <= lastIndex) {
                        arrayList.add(new PathSegment.RelativeLineTo(coordinates[index], coordinates[index + 1]));
                        index += 2;
                    }
                    return;
                }
                return;
            }
            case 'q': {
                int lastIndex = coordinateCount - 4;
                int index = 0;
                while (index <= lastIndex) {
                    arrayList.add(new PathSegment.RelativeQuadTo(coordinates[index], coordinates[index + 1], coordinates[index + 2], coordinates[index + 3]));
                    index += 4;
                }
                return;
            }
            case 's': {
                int lastIndex = coordinateCount - 4;
                int index = 0;
                while (index <= lastIndex) {
                    arrayList.add(new PathSegment.RelativeSmoothCubicTo(coordinates[index], coordinates[index + 1], coordinates[index + 2], coordinates[index + 3]));
                    index += 4;
                }
                return;
            }
            case 't': {
                int lastIndex = coordinateCount - 2;
                int index = 0;
                while (index <= lastIndex) {
                    arrayList.add(new PathSegment.RelativeSmoothQuadTo(coordinates[index], coordinates[index + 1]));
                    index += 2;
                }
                return;
            }
            case 'v': {
                int lastIndex = coordinateCount - 1;
                int index = 0;
                while (index <= lastIndex) {
                    arrayList.add(new PathSegment.RelativeVerticalTo(coordinates[index]));
                    index++;
                }
                return;
            }
            // Any other character throws IllegalArgumentException, and this includes whitespace,
            // digits and unlisted letters; the list is left unchanged.
            default:
                throw new IllegalArgumentException("Unknown command for: " + c);
        }
    }
}
