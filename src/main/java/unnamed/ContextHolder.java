/*
 * Contract for objects that let callers read and replace an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContextHolder {
    Context getContext();

    void setContext(Context context);
}
