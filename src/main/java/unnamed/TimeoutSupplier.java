/*
 * Supplies a fixed timeout of 60000, boxed as a Long; the constructor ignores its Context.
 */
package unnamed;

import android.content.Context;

public final class TimeoutSupplier implements TimeoutProvider {
	@Override
	public final Object getTimeout() {
		return 60000L;
	}

	public TimeoutSupplier(Context context) {
		super();
	}
}
