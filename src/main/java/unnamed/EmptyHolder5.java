package unnamed;

public final class EmptyHolder5
{
    public EmptyHolder5(final eo2 dependency) {
    }
}
