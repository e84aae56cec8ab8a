/*
 * List of text segments whose full text is each segment's text followed by its parts, concatenated
 * in list order. Options are always the shared DEFAULT_OPTIONS.
 */
package unnamed;

import java.util.List;

public final class TextSegments extends SegmentsBase {
    public static final TextSegments.Companion Companion = new TextSegments.Companion(null);
    /**
     * A single shared instance is returned by getOptions, so every TextSegments reports the same
     * options.
     */
    public static final SegmentsBase.Options DEFAULT_OPTIONS = new SegmentsBase.Options(FormatVersion.V_2, null, ProcessingMode.OPTIMAL);
    public final List segments;


    @Override
    public final String getText() {
        StringBuilder builder = new StringBuilder();
        for (TextSegment segment : (List<TextSegment>) this.segments) {
            // Example: segments (a, [b, c]) and (d, []) produce abcd; an empty segment list
            // produces an empty string.
            builder.append(segment.text);
            for (String part : (List<String>) segment.parts) {
                builder.append(part);
            }
        }

        return builder.toString();
    }

    @Override
    public final SegmentsBase.Options getOptions() {
        return DEFAULT_OPTIONS;
    }

    public TextSegments(List<TextSegment> segments) {
        super(null);
        this.segments = segments;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
