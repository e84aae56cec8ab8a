/*
 * Tests each element against a fixed text, and prints as a containsWholeOwnText selector.
 */
package unnamed;

/**
 * Matches elements whose whole own text contains the given text.
 */
public final class OwnTextContainsEvaluator
        extends Evaluator {
    public final String text;

    public OwnTextContainsEvaluator(final String text) {
        this.text = text;
    }

    @Override
    public final boolean matches(final Element root, final Element element) {
        // Own text nodes are mapped and then joined with no separator, so a match may span
        // adjacent nodes; for example, pieces "ab" and "cd" form "abcd", which contains "bc".
        return ((String) element.ownTextNodes.stream().map(new MapFunction(17)).collect(Collectors.joining("")))
                .contains(text);
    }

    @Override
    public final String toString() {
        return StringHelper.concat(":containsWholeOwnText(", text, ")");
    }
}
