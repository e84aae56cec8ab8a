/*
 * Extends Density with the current layout direction and a readiness flag for implementers to
 * report.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutDirectionOwner extends Density {

    LayoutDirection getLayoutDirection();

    boolean isReady();
}
