package unnamed;

public final class Placeholder {
  public Placeholder(DefaultConstructorMarker marker) {}
}
