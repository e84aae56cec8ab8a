/*
 * Supplies an Android Bundle whenever an implementer is asked for one.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider {
    Bundle getBundle();
}
