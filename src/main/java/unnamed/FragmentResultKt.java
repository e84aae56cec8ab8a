/*
 * Helpers that send fragment results through the parent fragment manager of the given fragment,
 * keyed by string. Listener records live in the manager's map n and waiting results in map m.
 * setFragmentResult either hands the bundle to a started listener at once or stores it until a
 * listener can take it. The clear helpers remove either the stored result or the listener.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.v;
import androidx.lifecycle.Lifecycle;

public abstract class FragmentResultKt {
    public static final void clearFragmentResult(Fragment fragment, String str) {
        v parentFragmentManager = fragment.getParentFragmentManager();
        parentFragmentManager.e(str);
    }

    public static final void clearFragmentResultListener(Fragment fragment, String str) {
        v parentFragmentManager = fragment.getParentFragmentManager();
        // The record's lifecycle observer is detached as well, since removing the record alone
        // would leave the observer attached to its lifecycle.
        FragmentResultRecord fragmentResultRecord = (FragmentResultRecord) parentFragmentManager.n.remove(str);
        if (fragmentResultRecord != null) {
            fragmentResultRecord.lifecycle.removeObserver(fragmentResultRecord.observer);
        }
        if (v.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Clearing FragmentResultListener for key " + str);
        }
    }

    public static final void setFragmentResult(Fragment fragment, String str, Bundle bundle) {
        v parentFragmentManager = fragment.getParentFragmentManager();
        FragmentResultRecord fragmentResultRecord = (FragmentResultRecord) parentFragmentManager.n.get(str);
        // The result is delivered at once only when a listener exists and its lifecycle is at
        // least STARTED; otherwise the bundle is stored under the key and replaces any earlier
        // bundle.
        if (fragmentResultRecord == null || !fragmentResultRecord.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            parentFragmentManager.m.put(str, bundle);
        } else {
            fragmentResultRecord.onFragmentResult(bundle, str);
        }
        if (v.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Setting fragment result with key " + str + " and result " + bundle);
        }
    }

    public static final void setFragmentResultListener(Fragment fragment, String str, Function2 function2) {
        v parentFragmentManager = fragment.getParentFragmentManager();
        parentFragmentManager.f0(str, fragment, new FragmentResultListenerAdapter(function2));
    }
}
