/*
 * Represents a text node that writes its whole data between CDATA delimiters, and reuses the
 * parent text node's cloning for all three clone methods, casting each result to this type.
 */
package unnamed;

/**
 * A Character Data node, to support CDATA sections.
 */
public class CDataNode extends PlainTextNode {
    public CDataNode(String text) {
        super(text);
    }

    @Override
    public final String nodeName() {
        return "#cdata";
    }

    @Override
    public final void outerHtmlHead(OutputBuilder accum, HtmlDocument.OutputSettings out) {
        accum.append("<![CDATA[").append(getWholeData()).append("]]>");
    }

    @Override
    public final PlainTextNode cloneTextNode() {
        // The cast throws ClassCastException if the parent clone is not a CDataNode.
        return (CDataNode) super.cloneTextNode();
    }

    @Override
    public final Object clone() {
        return (CDataNode) super.cloneTextNode();
    }

    @Override
    public final DomNode cloneNode() {
        return (CDataNode) super.cloneTextNode();
    }
}
