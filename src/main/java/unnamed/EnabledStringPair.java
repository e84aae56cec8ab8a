/*
 * An ApiFeature built from a value and a label, whose isEnabled always returns true.
 */
package unnamed;

public final class EnabledStringPair extends ApiFeature {
    public EnabledStringPair(String value, String label) {
        super(value, label);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
