/*
 * jsoup Evaluator for :first-child, matching an element that is its parent's first element child.
 */
package unnamed;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

public final class FirstChildSelector extends Evaluator {
    @Override
    public final boolean matches(Element root, Element element) {
        Element parent = element.parent();
        // Children of the Document itself never match, and text nodes don't count as children
        // here.
        return parent != null && !(parent instanceof Document) && element == parent.firstElementChild();
    }

    @Override
    public final String toString() {
        return ":first-child";
    }
}
