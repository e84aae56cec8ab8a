package unnamed;

public final class FirstChildSelector extends Evaluator {
    @Override
    public final boolean matches(Element root, Element element) {
        Element parent = element.parentNode;
        return parent != null && !(parent instanceof Document) && element == parent.firstChildElement();
    }

    @Override
    public final String toString() {
        return ":first-child";
    }
}
