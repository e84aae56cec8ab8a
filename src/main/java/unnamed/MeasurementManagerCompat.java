/*
 * Looks up the platform MeasurementManager from a Context and hands it to the base class.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;

public final class MeasurementManagerCompat extends MeasurementApiBase {
    public MeasurementManagerCompat(Context context) {
        super(getMeasurementManager(context));
    }

    private static MeasurementManager getMeasurementManager(Context context) {
        context.getClass();
        Object systemService = context.getSystemService(MeasurementManager.class);
        // If the system returns no service, this throws NullPointerException at construction
        // instead of passing null to the base class.
        systemService.getClass();
        return (MeasurementManager) systemService;
    }
}
