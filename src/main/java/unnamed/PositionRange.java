/*
 * Holds source ranges as character offsets into text and turns them into line and column positions
 * only when printed. A SpanList supplies line start offsets, which toString binary-searches for
 * each end, so those offsets must be in ascending order. A value of -1 marks an untracked range or
 * position. AttributeRange pairs a name range with a value range in four ints, and Position holds
 * one offset with its line and column.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public class PositionRange {
    public static final SpanList EMPTY_SPANS = new SpanList();
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final PositionRange EMPTY_RANGE = new PositionRange();
    /**
     * All three fields are -1; it prints as -1,-1:-1 and is used for any untracked end.
     */
    public static final PositionRange.Position UNTRACKED_POSITION = new PositionRange.Position(-1, -1, -1);
    public final SpanList spans;
    public final int start;
    public final int end;

    /**
     * Offsets below -1 are rejected. If either offset is -1, the whole range becomes untracked
     * with both ends -1; otherwise it gets a fresh empty SpanList.
     */
    @Deprecated
    public PositionRange(Position startPosition, Position endPosition) {
        Objects.requireNonNull(startPosition);
        Objects.requireNonNull(endPosition);
        int endOffset = endPosition.offset;
        int startOffset = startPosition.offset;
        if (startOffset < -1 || endOffset < -1) {
            ErrorReporter.throwIllegalArgument("Range positions must be non-negative, or -1 for untracked");
            // throw null runs only if the reporter returns, and then it raises a
            // NullPointerException; it also lets the compiler see that this branch ends.
            throw null;
        }
        if (startOffset != -1 && endOffset != -1) {
            this.spans = new SpanList();
            this.start = startOffset;
            this.end = endOffset;
            return;
        }
        this.spans = EMPTY_SPANS;
        this.start = -1;
        this.end = -1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && this.getClass() == other.getClass()) {
            PositionRange range = (PositionRange) other;
            // Only start and end are compared and spans are ignored, so ranges over different
            // texts with the same offsets are equal, consistent with hashCode.
            if (this.start == range.start && this.end == range.end) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, start 3 and end 7 hash to 3 * 31 + 7 = 100, and every untracked range
        // hashes to -32.
        return this.start * 31 + this.end;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringUtilities.borrowBuilder();
        SpanList spans = this.spans;
        Position endPosition = UNTRACKED_POSITION;
        int start = this.start;
        int endColumn = -1;
        Position startPosition;
        if (start == -1) {
            startPosition = endPosition;
        } else {
            int line;
            if (start < 0) {
                line = -1;
            } else {
                line = Arrays.binarySearch(spans.lineOffsets, 0, spans.size, start);
                if (line < 0) {
                    line = -line - 2;
                }
                line += 2;
            }
            int column;
            if (start < 0) {
                column = -1;
            } else {
                int index = Arrays.binarySearch(spans.lineOffsets, 0, spans.size, start);
                if (index < 0) {
                    index = -index - 2;
                }
                // The column is 1-based from the matching line start, or from 0 before any start.
                // With starts {10, 20}, offset 15 gives 15 - 10 + 1 = 6, and offset 5 also gives
                // 6.
                column = index == -1 ? start + 1 : start - spans.lineOffsets[index] + 1;
            }
            startPosition = new Position(start, line, column);
        }
        // The output reads line,column:offset-line,column:offset, for example 2,6:15-3,1:20.
        StringBuilder withStart = builder.append(startPosition).append('-');
        int end = this.end;
        // An untracked end keeps UNTRACKED_POSITION and prints -1,-1:-1.
        if (end != -1) {
            int line;
            if (end < 0) {
                line = -1;
            } else {
                line = Arrays.binarySearch(spans.lineOffsets, 0, spans.size, end);
                if (line < 0) {
                    line = -line - 2;
                }
                line += 2;
            }
            if (end >= 0) {
                int index = Arrays.binarySearch(spans.lineOffsets, 0, spans.size, end);
                if (index < 0) {
                    index = -index - 2;
                }
                endColumn = index == -1 ? end + 1 : end - spans.lineOffsets[index] + 1;
            }
            endPosition = new Position(end, line, endColumn);
        }
        // The borrowed builder is handed back through releaseBuilder, whose result is the returned
        // string.
        return StringUtilities.releaseBuilder(withStart.append(endPosition));
    }

    /**
     * Unlike the deprecated constructor, this one also rejects -1. Untracked ranges come only from
     * the no-argument constructor or the deprecated one.
     */
    public PositionRange(SpanList spans, int start, int end) {
        this.spans = spans;
        if (start < 0 || end < 0) {
            ErrorReporter.throwIllegalArgument("Range positions must be non-negative");
            throw null;
        }
        this.start = start;
        this.end = end;
    }

    public PositionRange() {
        this.spans = EMPTY_SPANS;
        this.start = -1;
        this.end = -1;
    }

    /**
     * Despite the names, startPosition and startColumn hold the name range's start and end, and
     * endPosition and endColumn hold the value range's start and end.
     */
    public static class AttributeRange {
        public static final PositionRange.AttributeRange EMPTY = new PositionRange.AttributeRange();
        public final SpanList spans;
        public final int startPosition;
        public final int startColumn;
        public final int endPosition;
        public final int endColumn;

        @Deprecated
        public AttributeRange(PositionRange nameRange, PositionRange valueRange) {
            Objects.requireNonNull(nameRange);
            Objects.requireNonNull(valueRange);
            // If either range is untracked, all four fields become -1 and the spans are empty;
            // otherwise the spans come from the name range only.
            if (nameRange.start != -1 && valueRange.start != -1) {
                this.spans = nameRange.spans;
                this.startPosition = nameRange.start;
                this.startColumn = nameRange.end;
                this.endPosition = valueRange.start;
                this.endColumn = valueRange.end;
            } else {
                this.spans = PositionRange.EMPTY_SPANS;
                this.startPosition = -1;
                this.startColumn = -1;
                this.endPosition = -1;
                this.endColumn = -1;
            }

        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (other != null && this.getClass() == other.getClass()) {
                PositionRange.AttributeRange range = (PositionRange.AttributeRange) other;
                if (this.startPosition != range.startPosition) {
                    return false;
                } else if (this.startColumn != range.startColumn) {
                    return false;
                } else if (this.endPosition != range.endPosition) {
                    return false;
                } else {
                    return this.endColumn == range.endColumn;
                }
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            return ((this.startPosition * 31 + this.startColumn) * 31 + this.endPosition) * 31 + this.endColumn;
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringUtilities.borrowBuilder();
            SpanList spans = this.spans;
            int position = this.startPosition;
            PositionRange range;
            // Both halves are guarded by startPosition. A tracked range prints as
            // nameRange=valueRange, and an untracked one prints as
            // -1,-1:-1--1,-1:-1=-1,-1:-1--1,-1:-1.
            if (this.startPosition != -1) {
                range = new PositionRange(spans, position, this.startColumn);
            } else {
                range = PositionRange.EMPTY_RANGE;
            }

            builder = builder.append(range).append('=');
            position = this.endPosition;
            if (this.startPosition != -1) {
                // Rebuilding through the public constructor relies on tracked fields being
                // non-negative, which both non-default constructors ensure.
                range = new PositionRange(spans, position, this.endColumn);
            } else {
                range = PositionRange.EMPTY_RANGE;
            }

            return StringUtilities.releaseBuilder(builder.append(range));
        }

        /**
         * Rejects any negative value, so -1 cannot mark an untracked range here.
         */
        public AttributeRange(SpanList spans, int startPosition, int startColumn, int endPosition, int endColumn) {
            this.spans = spans;
            if (startPosition < 0 || startColumn < 0 || endPosition < 0 || endColumn < 0) {
                ErrorReporter.throwIllegalArgument("Attribute range positions must be non-negative");
                throw null;
            }
            this.startPosition = startPosition;
            this.startColumn = startColumn;
            this.endPosition = endPosition;
            this.endColumn = endColumn;
        }

        public AttributeRange() {
            this.spans = PositionRange.EMPTY_SPANS;
            this.startPosition = -1;
            this.startColumn = -1;
            this.endPosition = -1;
            this.endColumn = -1;
        }
    }

    public static class Position {
        public final int offset;
        public final int line;
        public final int column;

        @Deprecated
        public Position(int offset, int line, int column) {
            this.offset = offset;
            this.line = line;
            this.column = column;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (other != null && this.getClass() == other.getClass()) {
                PositionRange.Position position = (PositionRange.Position) other;
                if (this.offset != position.offset) {
                    return false;
                } else if (this.line != position.line) {
                    return false;
                } else {
                    return this.column == position.column;
                }
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            return Objects.hash(this.offset, this.line, this.column);
        }

        @Override
        public final String toString() {
            return StringUtilities.releaseBuilder(StringUtilities.borrowBuilder().append(this.line).append(',').append(this.column).append(':').append(this.offset));
        }
    }
}
