package unnamed;

public final class DefaultArgsHolder {

    public DefaultArgsHolder(ConstructorMarker marker) {
    }
}
