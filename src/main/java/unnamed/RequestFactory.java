/*
 * Pairs a Factory2 with a final boolean; of builds one from a Context2 with the boolean set to
 * false.
 */
package unnamed;

public final class RequestFactory {
    public final Factory2 factory;
    public final boolean isFinal;

    public RequestFactory(Factory2 factory, boolean isFinal) {
        this.factory = factory;
        this.isFinal = isFinal;
    }

    public static RequestFactory of(Context2 context2) {
        return new RequestFactory(new Factory2(context2, 22), false);
    }
}
