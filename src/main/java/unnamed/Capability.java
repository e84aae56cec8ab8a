/*
 * Exposes one shared UnsupportedCapability as the interface constant UNSUPPORTED.
 */
package unnamed;

public interface Capability extends BaseCapability {
    public static final Capability UNSUPPORTED = new UnsupportedCapability();
}
