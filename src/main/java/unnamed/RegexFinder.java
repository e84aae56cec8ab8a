/*
 * Wraps a java.util.regex Matcher behind PatternMatcher; find advances to the next match of the
 * matcher's pattern.
 */
package unnamed;

import java.util.regex.Matcher;

public final class RegexFinder implements PatternMatcher {
    public final Matcher matcher;

    public RegexFinder(Matcher matcher, int mode) {
        // mode 1 takes the matcher without the null check
        switch (mode) {
            case 1:
                this.matcher = matcher;
                return;
            default:
                this.matcher = Preconditions4.checkNotNull(matcher);
                return;
        }
    }

    @Override
    public boolean find() {
        // Each call resumes after the previous match, so repeated calls walk through the matches
        // until one returns false.
        return this.matcher.find();
    }
}
