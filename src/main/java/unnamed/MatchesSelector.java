/*
 * Selector for :matches(...). It accepts a node when the wrapped evaluator, run on node.D(),
 * reports a match, and cost always reports 8.
 */
package unnamed;

public final class MatchesSelector extends SelectorBase {
    public final SelectorEvaluator selector;

    public MatchesSelector(SelectorEvaluator selectorEvaluator) {
        this.selector = selectorEvaluator;
    }

    @Override // unnamed.SelectorBase
    public final int cost() {
        return 8;
    }

    @Override // unnamed.SelectorBase
    public final boolean matches(jw7 node) {
        return this.selector.match(node.D()).found();
    }

    @Override
    public final String toString() {
        // Renders as :matches(inner), using the inner selector's toString.
        return String.format(":matches(%s)", this.selector);
    }
}
