/*
 * A one-argument function reference bound to a TocParser receiver; invoke casts its argument to
 * MarkupNode and returns TocParser.isTraversable for it.
 */
package unnamed;

public final class PartOfTocPredicate extends FunctionReferenceBase implements UnaryFunction {
    public PartOfTocPredicate(Object obj) {
        super(1, obj, TocParser.class, "", "isPartOfToc(Lorg/jsoup/nodes/Node;)Z", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        MarkupNode node = (MarkupNode) obj;
        return TocParser.isTraversable((TocParser) receiver, node);
    }
}
