/*
 * Function reference bound to a TocParser receiver: invoke casts its argument to Node and returns
 * TocParser.isTraversable for that receiver and node.
 */
package unnamed;

public final class PartOfTocPredicate2 extends FunctionReferenceBase implements Function1 {
    public PartOfTocPredicate2(Object obj) {
        super(1, obj, TocParser.class, "", "isPartOfToc(Lorg/jsoup/nodes/Node;)Z", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Node node = (Node) obj;
        return TocParser.isTraversable((TocParser) this.receiver, node);
    }
}
