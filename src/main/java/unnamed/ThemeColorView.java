/*
 * A View that, on each configuration change, reads its parent's background color and pushes it to
 * the owner's listeners when it differs from the color last stored in owner.e.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ThemeColorView extends View {
    public final ViewGroup parent;
    public final mnb owner;

    public ThemeColorView(mnb owner, Context context, ViewGroup parent) {
        super(context);
        this.owner = owner;
        this.parent = parent;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        mnb manager = this.owner;
        ArrayList subscribers = manager.b;
        Drawable background = this.parent.getBackground();
        // Backgrounds that are not a plain ColorDrawable count as color 0, so switching to one
        // after a color background notifies with 0.
        int color = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
        if (manager.e != color) {
            manager.e = color;
            // Subscribers and their listeners are visited from last to first, so removing the
            // current entry during its callback does not shift any index still to be visited.
            int subscriberIndex = subscribers.size() - 1;
            if (subscriberIndex >= 0) {
                while (true) {
                    ArrayList listeners = ((n39) subscribers.get(subscriberIndex)).a;
                    int listenerIndex = listeners.size() - 1;
                    if (listenerIndex >= 0) {
                        while (true) {
                            ((m39) listeners.get(listenerIndex)).a(color);
                            if (listenerIndex == 0) {
                                break;
                            } else {
                                listenerIndex--;
                            }
                        }
                    }
                    if (subscriberIndex == 0) {
                        return;
                    } else {
                        subscriberIndex--;
                    }
                }
            }
        }
    }
}
