/*
 * Reports every format as unsupported at priority 1. createParser throws IllegalStateException, so
 * callers have to check supportsFormat first.
 */
package unnamed;

/**
 * A {@link SubtitleParserFactory} which doesn't support any formats.
 */
public final class UnsupportedSubtitleParserFactory implements SubtitleParserFactory {
    @Override
    public boolean supportsFormat(AnimationCallback format) {
        return false;
    }

    @Override
    public int getPriority(AnimationCallback format) {
        return 1;
    }

    @Override
    public NibBlockDecoder createParser(AnimationCallback format) {
        throw new IllegalStateException(
                "This SubtitleParser.Factory doesn't support any formats.");
    }
}
