/*
 * A range cut placed just above its endpoint v: it prints as an open lower bound "(v" and a closed
 * upper bound "v]", and isLessThan(x) holds only when v < x.
 */
package unnamed;

public final class OpenLowerCut extends Range2 {
    private static final long serialVersionUID = 0;

    public OpenLowerCut(Comparable comparable) {
        super(comparable);
    }

    @Override
    public final void describeAsLowerBound(StringBuilder sb) {
        sb.append('(').append(this.endpoint);
    }

    @Override
    public final void describeAsUpperBound(StringBuilder sb) {
        sb.append((Object) this.endpoint).append(']');
    }

    /**
     * Bitwise complement of the endpoint's hash, so an endpoint hashing to 5 gives -6.
     */
    @Override
    public final int hashCode() {
        return ~this.endpoint.hashCode();
    }

    @Override
    public final boolean isLessThan(Comparable comparable) {
        NaturalOrdering2 ordering = NaturalOrdering2.INSTANCE;
        return this.endpoint.compareTo(comparable) < 0;
    }

    @Override
    public final EndpointType lowerBoundType() {
        return EndpointType.OPEN;
    }

    @Override
    public final EndpointType upperBoundType() {
        return EndpointType.CLOSED;
    }

    @Override
    public final String toString() {
        return "/" + this.endpoint + "\\";
    }
}
