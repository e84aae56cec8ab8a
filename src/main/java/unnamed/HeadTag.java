/*
 * Modifier node tagged by an int kind; kind 0 prints as <Head>, and any other kind falls back to
 * the parent's toString.
 */
package unnamed;

public final class HeadTag extends ModifierNode {
    public final int kind;
    public HeadTag(int kind) {
        super();
        this.kind = kind;
    }
    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                return "<Head>";
            }
            default:
                return super.toString();
        }
    }
}
