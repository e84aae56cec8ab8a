/*
 * Holds one AutoScrollTimer reference, set at construction and final afterwards.
 */
package unnamed;

public final class ContentHolder2 {
    public final AutoScrollTimer content;

    public ContentHolder2(AutoScrollTimer content) {
        this.content = content;
    }
}
