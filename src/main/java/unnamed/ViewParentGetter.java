/*
 * A singleton function reference to ViewParent.getParent. invoke casts its argument to ViewParent
 * and returns that object's getParent(), and throws ClassCastException for any other type.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.ViewParent;

public final class ViewParentGetter extends FunctionReferenceImpl implements Function1 {
    public static final ViewParentGetter INSTANCE;

    static {
        // Arity 1, owner class, name and signature describe the referenced member to
        // FunctionReferenceImpl.
        INSTANCE = new ViewParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);
    }

    @Override
    public final Object invoke(Object object) {
        return ((ViewParent)object).getParent();
    }

    public ViewParentGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
