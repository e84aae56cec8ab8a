/*
 * Adapts a re2j Matcher to MatchFinder, turning a StackOverflowError raised during find into a
 * ValidationException so callers see a checked validation failure instead of an Error.
 */
package unnamed;

import com.google.re2j.Matcher;

import org.jsoup.helper.ValidationException;

public final class RegexMatcher implements MatchFinder {
    public final Matcher matcher;

    public RegexMatcher(Matcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public final boolean find() {
        try {
            return this.matcher.find();
        } catch (StackOverflowError e) {
            throw new ValidationException("Pattern complexity error");
        }
    }
}
