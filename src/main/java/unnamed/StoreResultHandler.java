/*
 * Routes activity results for the store screen. Case 0 hands a sync-reading value to the
 * fragment's view model, and any other caseId opens the smart-pin landing screen for a returned
 * location id. Both branches act only on RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingActivity;
import com.torberio.scoop.presentation.store.StoreFragment;

// caseId selects which of the store screen's result launchers this instance serves.
public final class StoreResultHandler implements ActivityResultCallback {
    public final int caseId;
    public final StoreFragment fragment;

    public StoreResultHandler(StoreFragment storeFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = storeFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.caseId) {
            case 0: {
                StoreFragment storeFragment = this.fragment;
                ActivityResult activityResult = (ActivityResult) obj;
                // getClass() throws NullPointerException on a null result, so a missing result
                // fails here rather than later.
                activityResult.getClass();
                // A cancelled or any other result is ignored.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = activityResult.getData();
                    // No data Intent gives null, while an Intent without the extra gives the
                    // default 0, so null and 0 reach the view model as different cases.
                    Integer num = intent != null ? Integer.valueOf(intent.getIntExtra("syncReading", 0)) : null;
                    storeFragment.getCollectionItemViewModel$sCOOP_newscoopRelease().onSyncReadingResult(num);
                }
                return;
            }
            default:
                StoreFragment storeFragment = this.fragment;
                ActivityResult activityResult = (ActivityResult) obj;
                activityResult.getClass();
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = activityResult.getData();
                    String stringExtra = intent != null ? intent.getStringExtra("location_id") : null;
                    // Without a location_id nothing is started; with one, e.g. "abc", the landing
                    // activity gets it under the renamed key locationId, along with source
                    // "InsideApp".
                    if (stringExtra != null) {
                        Intent intent2 = new Intent(storeFragment.requireContext(), SmartPinLandingActivity.class);
                        intent2.putExtra("locationId", stringExtra);
                        intent2.putExtra("source", "InsideApp");
                        storeFragment.startActivity(intent2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
