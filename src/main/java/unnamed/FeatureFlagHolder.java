/*
 * Shares one FeatureFlags supplier through INSTANCE. isSupported returns true once that object is
 * non-null, and isFeatureEnabled unboxes FeatureFlags.flag, throwing NullPointerException if
 * either is null.
 */
package unnamed;

import org.checkerframework.dataflow.qual.SideEffectFree;

public final class FeatureFlagHolder implements Provider2 {
	public static final FeatureFlagHolder INSTANCE = new FeatureFlagHolder();
	public final Provider2 supplier = Suppliers.ofInstance(new FeatureFlags());

	@SideEffectFree
	public static boolean isSupported() {
		((FeatureFlags)INSTANCE.supplier.get()).getClass();
		return true;
	}

	@SideEffectFree
	public static boolean isFeatureEnabled() {
		((FeatureFlags)INSTANCE.supplier.get()).getClass();
		return (Boolean) ((Flag)FeatureFlags.flag).get();
	}

	@Override
	public final Object get() {
		return (FeatureFlags)supplier.get();
	}
}
