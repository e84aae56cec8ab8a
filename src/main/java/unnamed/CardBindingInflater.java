/*
 * Kotlin function reference object that adapts ItemCatalogVerticalCardBinding.inflate to a
 * three-argument function. Callers that hold a Function3 can use it to inflate the vertical
 * catalog card binding from an inflater, a parent and an attach flag.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torberio.scoop.databinding.ItemCatalogVerticalCardBinding;
import kotlin.jvm.functions.Function3;

public final class CardBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance. The arity 3 and the JVM signature describe the referenced static inflate
     * method.
     */
    public static final CardBindingInflater INSTANCE = new CardBindingInflater(3, ItemCatalogVerticalCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/torberio/scoop/databinding/ItemCatalogVerticalCardBinding;", 0);

    public CardBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        // Calling getClass on a null inflater throws NullPointerException, so a null inflater
        // fails here rather than inside inflate.
        layoutInflater.getClass();
        return ItemCatalogVerticalCardBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }
}
