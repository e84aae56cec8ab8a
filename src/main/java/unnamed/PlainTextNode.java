package unnamed;

public class PlainTextNode extends TextLeaf {
    /**
     * Create a new text node representing the supplied text.
     *
     * @param text raw text
     */
    public PlainTextNode(String text) {
        super(text);
    }

    public static boolean lastCharIsWhitespace(StringBuilder sb) {
        return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
    }

    /**
     * Create a new text node from encoded text, unescaping its entities.
     *
     * @param text encoded text
     * @return a new text node
     */
    public static PlainTextNode createFromEncoded(String text) {
        String unencoded = EntityCodec.unescape(text);
        return new PlainTextNode(unencoded);
    }

    @Override
    public String nodeName() {
        return "#text";
    }

    @Override
    public void outerHtmlHead(HtmlAppender out, HtmlDocument.Settings render_settings) {
        EntityCodec.escape(coreValue(), out, render_settings.escapeMode,
                render_settings.charsetEncoder, 1);
    }

    public PlainTextNode copyNode() {
        return (PlainTextNode) super.cloneNode();
    }

    @Override
    public Object clone() {
        return copyNode();
    }

    @Override
    public MarkupNode cloneNode() {
        return copyNode();
    }

    @Override
    public final String toString() {
        return outerHtml();
    }

}
