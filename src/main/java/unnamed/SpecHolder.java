/*
 * Concrete ContentSpec passing null to its super constructor, returning the wrapped node from
 * getSpec.
 */
package unnamed;

public final class SpecHolder extends ContentSpec {
    public final ContentNode spec;

    public SpecHolder(ContentNode spec) {
        super(null);
        this.spec = spec;
    }

    @Override
    public ContentNode getSpec() {
        return this.spec;
    }
}
