/*
 * Acts as a node visitor that writes HTML as a tree walk reaches each node. head emits a node's
 * opening output, and tail closes elements. All output goes to one shared TextAccumulator under
 * the same output settings, and the overridable hooks let subclasses change how each kind of node
 * is written.
 */
package unnamed;

import java.nio.charset.Charset;

public class HtmlNodePrinter implements NodeVisitor {
    public final Node root;
    public final TextAccumulator output;
    public final HtmlDocument.Settings options;

    public HtmlNodePrinter(Node root, TextAccumulator output, HtmlDocument.Settings options) {
        this.root = root;
        this.output = output;
        this.options = options;
    }

    @Override
    public final void head(int depth, Node node) {
        // The exact-class test sends only plain PlainTextNode instances to headText. A subclass of
        // it falls through to the Element check and then to the TextLeaf cast.
        if (node.getClass() == PlainTextNode.class) {
            headText((PlainTextNode) node, 0, depth);
            return;
        }
        if (node instanceof Element) {
            headElement((Element) node, depth);
            return;
        }
        // Any node that is neither plain text nor an Element must be a TextLeaf, or the cast
        // throws ClassCastException.
        headLeaf((TextLeaf) node, depth);
    }

    @Override
    public final void tail(int depth, Node node) {
        // Only elements write closing output, because leaves and text are complete after head.
        if (node instanceof Element) {
            tailElement((Element) node, depth);
        }
    }

    public void headElement(Element element, int depth) {
        element.outerHtmlHead(this.output, this.options);
    }

    public void headLeaf(TextLeaf leaf, int depth) {
        leaf.outerHtmlHead(this.output, this.options);
    }

    public void tailElement(Element element, int depth) {
        element.outerHtmlTail(this.output, this.options);
    }

    public void headText(PlainTextNode textNode, int flags, int depth) {
        String text = textNode.getWholeText();
        HtmlDocument.Settings options = this.options;
        EscapeMode escapeMode = options.escapeMode;
        Charset charset = options.charset;
        // The caller's flags are combined with bit 0 before escaping. The escape mode and charset
        // come from the settings.
        Entities.escape(text, this.output, escapeMode, charset, flags | 1);
    }

    public final void indent(int depth) {
        // Starts a new line, then pads it to depth times indentAmount, with maxPaddingWidth as the
        // second argument; depth 3 with indentAmount 2 asks for 6.
        TextAccumulator output = this.output.appendChar('\n');
        HtmlDocument.Settings options = this.options;
        output.appendString(StringUtilities.padding(depth * options.indentAmount, options.maxPaddingWidth));
    }
}
