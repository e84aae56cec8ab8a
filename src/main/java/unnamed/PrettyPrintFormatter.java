/*
 * Pretty-printing writer for a node tree that prints element heads, tails and text, adding
 * indentation where block layout calls for it. writeMessage runs on entering an element and
 * writeMessageSetItem on leaving it, so the shared preserveWhitespace flag is turned on at an
 * element whose tag asks for it and off again once no enclosing element asks. While it is set,
 * needsIndent returns false and writeString passes text options of 0.
 */
package unnamed;

public class PrettyPrintFormatter extends ProtoFieldWriter {
    public boolean preserveWhitespace;

    public PrettyPrintFormatter(Node node, OutputSettings outputSettings, Document.Settings settings) {
        super(node, outputSettings, settings);
    }

    public static boolean isBlankText(Node node) {
        return (node instanceof PlainTextNode) && StringUtilities.isBlank(((PlainTextNode) node).getText());
    }

    @Override // unnamed.ProtoFieldWriter
    public final void writeGroup(TextLeaf textLeaf, int i) {
        if (needsIndent(textLeaf)) {
            writeIndent(i);
        }
        textLeaf.printHead(this.output, this.options);
    }

    @Override // unnamed.ProtoFieldWriter
    public final void writeMessage(Element element, int i) {
        if (needsIndent(element)) {
            writeIndent(i);
        }
        element.printHead(this.output, this.options);
        if (element.tag.hasOption(NodeFlags.PreserveWhitespace)) {
            this.preserveWhitespace = true;
        }
    }

    @Override // unnamed.ProtoFieldWriter
    public final void writeMessageSetItem(Element element, int i) {
        // The closing tag's indent depends on the first child that is not blank text; with no such
        // child the search ends at null and nothing is indented.
        Node child = element.firstChild();
        while (isBlankText(child)) {
            child = child.nextSibling();
        }
        if (needsIndent(child)) {
            writeIndent(i);
        }
        element.printTail(this.output, this.options);
        // Only an element whose own tag preserves whitespace can end the mode.
        if (!this.preserveWhitespace || !element.tag.hasOption(NodeFlags.PreserveWhitespace)) {
            return;
        }
        // Whitespace stays preserved while any ancestor still asks for it
        Element ancestor = element.parent;
        while (true) {
            if (ancestor == null) {
                this.preserveWhitespace = false;
                break;
            } else {
                if ((ancestor.tag.options & NodeFlags.PreserveWhitespace) != 0) {
                    break;
                }
                ancestor = ancestor.parent;
            }
        }
    }

    @Override // unnamed.ProtoFieldWriter
    public final void writeString(PlainTextNode plainTextNode, int i, int i2) {
        boolean preserveWhitespace = this.preserveWhitespace;
        // Flag bits for the superclass: 4 outside preserved mode; 8 when text in a block parent
        // has no previous sibling or follows a non-text block or non-element node that needs
        // indent; 16 when nothing follows, the next node is non-text and needs indent, or the next
        // non-blank text starts with whitespace. For example, sole text in a block parent gives
        // 4|8|16 = 28.
        int textOptions = 0;
        if (!preserveWhitespace) {
            boolean parentIsBlock = isBlockElement(plainTextNode.parent);
            textOptions = 4;
            if (parentIsBlock) {
                Node prev = plainTextNode.previousSibling();
                Node next = plainTextNode.nextSibling();
                if ((!(prev instanceof Element) || isBlockElement(prev)) && (prev == null || !(prev instanceof PlainTextNode) && needsIndent(prev))) {
                    textOptions = 12;
                }
                if (next != null && (next instanceof PlainTextNode || !needsIndent(next))) {
                    while (isBlankText(next)) {
                        next = next.nextSibling();
                    }
                    if ((next instanceof PlainTextNode) && StringUtilities.isWhitespace(((TextLeaf) next).getText().codePointAt(0))) {
                        textOptions |= 16;
                    }
                } else {
                    textOptions |= 16;
                }
            }
            // Only non-blank text directly inside a block parent gets its own indent.
            if (!StringUtilities.isBlank(plainTextNode.getText()) && isBlockElement(plainTextNode.parent) && needsIndent(plainTextNode)) {
                writeIndent(i2);
            }
        }
        super.writeString(plainTextNode, textOptions, i2);
    }

    /**
     * Element-only test: a block element, or a non-inline element that sits at document level or
     * has a block or non-inline child in the limited scan below.
     */
    public boolean isBlockElement(Node node) {
        if (node == null) {
            return false;
        }
        if (!(node instanceof Element)) {
            return false;
        }
        Element element = (Element) node;
        if (element.nameIs("")) {
            return true;
        }
        if (element.isBlock()) {
            return true;
        }
        if (element.tag.isInline()) {
            return false;
        }
        if (element.parent instanceof Document) {
            return true;
        }
        // Looks at no more than the first five element children
        Element child = element.firstElementChild();
        int i = 0;
        while (i < 5 && child != null) {
            if (child.isBlock() || !child.tag.isInline()) {
                return true;
            }
            child = child.nextElementSibling();
            i++;
        }
        return false;
    }

    public boolean needsIndent(Node node) {
        // Null, the node held in writer, preserved mode and blank text never indent; a block node,
        // or one whose nearest non-blank previous sibling is a block, always does.
        if (node == null || node == this.writer || this.preserveWhitespace || isBlankText(node)) {
            return false;
        }
        if (isBlockElement(node)) {
            return true;
        }
        Node prev = node.previousSibling();
        while (isBlankText(prev)) {
            prev = prev.previousSibling();
        }
        if (isBlockElement(prev)) {
            return true;
        }
        Element element = node.parent;
        if (!isBlockElement(element) || element.tag.hasOption(NodeFlags.InlineContainer)) {
            return false;
        }
        // Under a block parent that is not an InlineContainer, finding a non-text node among the
        // first five children means indent only when prev is null or not an element; five or fewer
        // all-text children give false.
        Node child = element.firstChild();
        int i = 0;
        while (i < 5 && child != null) {
            if (!(child instanceof PlainTextNode)) {
                return prev == null || !(prev instanceof PlainTextNode) && (isBlockElement(prev) || !(prev instanceof Element));
            }
            child = child.nextSibling();
            i++;
        }
        return false;
    }
}
