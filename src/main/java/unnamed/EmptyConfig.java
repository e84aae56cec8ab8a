package unnamed;

public final class EmptyConfig {
    public EmptyConfig(eo2 marker) {
    }
}
