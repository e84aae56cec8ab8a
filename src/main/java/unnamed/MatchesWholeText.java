/*
 * Selector evaluator that joins the text of the PlainTextNode nodes streamed from an element into
 * one string, and matches when the regex is found anywhere in that string.
 */
package unnamed;

import java.util.regex.Pattern;

public final class MatchesWholeText extends Evaluator {
  public final RegexWrapper regex;

  @Override public final int cost() {
    return 8;
  }

  @Override public final boolean matches(Element root, Element element) {
    String text = (String) NodeStreams.stream(element, PlainTextNode.class)
        .map(new IndexedFunction(17))
        .collect(StringUtilities.joining(""));

    // find() accepts a partial match; for example, pattern b matches the joined text abc.
    return regex.matcher(text).find();
  }

  @Override public final String toString() {
    return String.format(":matchesWholeText(%s)", regex);
  }

  public MatchesWholeText(Pattern pattern) {
    this.regex = RegexWrapper.fromPattern(pattern);
  }

  public MatchesWholeText(RegexWrapper regex) {
    this.regex = regex;
  }
}
