/*
 * Selector evaluator that matches when an element's l0() text, lowercased, contains the search
 * text. The search text is whitespace-normalised and lowercased once at construction, so both
 * sides are compared in lowercase.
 */
package unnamed;

public final class ContainsOwnText extends Evaluator {
  public final String needle;

  @Override
  public final boolean matches(Element root, Element element) {
    return Normalizer.lowerCase(element.l0()).contains(this.needle);
  }

  @Override
  public final String toString() {
    return StringHelper.concat(":containsOwn(", this.needle, ")");
  }

  public ContainsOwnText(String searchText) {
    String normalizedCriteria = Normalizer.lowerCase(StringUtilities.normaliseWhitespace(searchText));
    this.needle = normalizedCriteria;
  }
}
