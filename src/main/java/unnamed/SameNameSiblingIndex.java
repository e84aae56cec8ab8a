/*
 * g returns an element's 1-based rank among its parent's children whose E() equals the element's
 * d.c, counting up to and including the element itself.
 */
package unnamed;

public class SameNameSiblingIndex extends vn3 {
    public SameNameSiblingIndex(int a, int b) {
        super(a, b);
    }

    @Override
    public final int g(rf3 element) {
        rf3 parent = element.a;
        if (parent == null) {
            // Parentless elements give 0; for siblings p, span, p, the second p gives 2.
            return 0;
        }
        int index = 0;
        int count = parent.e.size();
        for (int i = 0; i < count; i++) {
            jw7 node = parent.i(i);
            if (node.E().equals(element.d.c)) {
                index++;
            }
            if (node == element) {
                break;
            }
        }
        return index;
    }

    @Override
    public final String h() {
        return "";
    }
}
