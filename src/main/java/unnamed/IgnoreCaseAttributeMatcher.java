/*
 * Matches an element that has the attribute named a and whose value equals b ignoring case; the
 * root is unused, a() returns 3 and toString prints [a=b].
 */
package unnamed;

public final class IgnoreCaseAttributeMatcher extends hn3 {
    public IgnoreCaseAttributeMatcher(String key, String value) {
        super(key, value);
    }

    @Override
    public final boolean b(rf3 root, rf3 element) {
        return element.u(this.a) && this.b.equalsIgnoreCase(element.c(this.a));
    }

    @Override
    public final int a() {
        return 3;
    }

    @Override
    public final String toString() {
        return c5b.r("[", this.a, "=", this.b, "]");
    }
}
