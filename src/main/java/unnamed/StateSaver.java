/*
 * Saved-state provider that turns a single target object into a Bundle, with the method chosen by
 * the kind fixed at construction. Every kind other than 1 delegates to a saving routine for the
 * target's type. Kind 1 copies a map of lists from the target into a new bundle, one key at a
 * time. The target must have the type its kind expects, or the cast throws.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.navigation.NavHostController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StateSaver implements k3a {
    public final int kind;
    public final Object target;

    public StateSaver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                return ComponentActivity.b((ComponentActivity) this.target);
            case 1:
                p2a registry = (p2a) this.target;
                Map map = registry.d();
                Bundle bundle = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String key = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    // putParcelableArrayList needs an ArrayList, so any other List is copied into
                    // one, while an ArrayList value is passed as it is. Each map key becomes a
                    // bundle key.
                    bundle.putParcelableArrayList(key, list instanceof ArrayList ? (ArrayList) list : new ArrayList<>((Collection) list));
                }
                return bundle;
            case 2:
                return ((androidx.fragment.app.v) this.target).b0();
            case 3:
                return NavHostFragment.j((NavHostController) this.target);
            case 4:
                return NavHostFragment.i((NavHostFragment) this.target);
            // Any kind above 4, or any negative kind, ends up here and treats the target as a
            // SavedStateHandleImpl.
            default:
                SavedStateHandleImpl savedStateHandleImpl = (SavedStateHandleImpl) this.target;
                return SavedStateHandleImpl.a(savedStateHandleImpl);
        }
    }

}
