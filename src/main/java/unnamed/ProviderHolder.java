/*
 * Abstract base that stores one NamedIdentity provider, fixed at construction.
 */
package unnamed;

public abstract class ProviderHolder {
    public final NamedIdentity provider;
    public ProviderHolder(NamedIdentity provider) {
        this.provider = provider;
    }
}
