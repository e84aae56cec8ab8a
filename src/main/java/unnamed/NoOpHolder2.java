package unnamed;

public final class NoOpHolder2 {
    public NoOpHolder2(ConstructorMarker marker) {
    }
}
