/*
 * Helpers for the fine and coarse location permissions: the pair of permissions to request, live
 * checks of whether each is granted, and a mapping from a permission request result to an error
 * state for the UI, or to null when fine location was granted.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class LocationPermissions {
    public static final String[] SMARTPIN_LOCATION_PERMISSIONS;

    static {
        SMARTPIN_LOCATION_PERMISSIONS = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    }

    public static final String[] getSMARTPIN_LOCATION_PERMISSIONS() {
        return SMARTPIN_LOCATION_PERMISSIONS;
    }

    public static final boolean isCoarseLocationPermissionGranted(Context context) {
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held.
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
    }

    public static final boolean isFineLocationPermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
    }

    /**
     * Returns null when fine location was granted in this result. Otherwise it returns low
     * accuracy if coarse is available, the retry state if the fine-location rationale should be
     * shown (the dialog can be asked again), or else the settings state.
     */
    public static final ErrorPayload resolveLocationPermissionResult(Activity activity, Map<String, Boolean> map) {
        boolean coarseGranted = true;
        // A missing or false entry for fine location falls through to the error cases.
        if (Intrinsics.areEqual(map.get("android.permission.ACCESS_FINE_LOCATION"), Boolean.TRUE)) {
            return null;
        }
        ErrorPayload errorState;
        // Coarse counts as granted when the result map says true, or else when the live check
        // finds it already held. Either one is enough for the low accuracy state.
        if (!Intrinsics.areEqual(map.get("android.permission.ACCESS_COARSE_LOCATION"), Boolean.TRUE) && !isCoarseLocationPermissionGranted(activity)) {
            coarseGranted = false;
        }
        if (coarseGranted) {
            errorState = LowAccuracyErrorState.INSTANCE;
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION")) {
            errorState = LocationErrorWithRetryState.INSTANCE;
        } else {
            errorState = LocationErrorWithSettingsState.INSTANCE;
        }
        return errorState;
    }
}
