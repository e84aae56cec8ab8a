/*
 * Hands out one Lock, created with argument 2 when the object is built, as its Provider on every
 * call.
 */
package unnamed;

public class DelegatingProvider implements ProviderSource {
    public final Lock holder;

    public DelegatingProvider() {
        this.holder = new Lock(2);
    }

    @Override // unnamed.ProviderSource
    public final Provider getProvider() {
        return this.holder;
    }
}
