/*
 * Exposes the static inflate method of the horizontal catalog card binding as a three-argument
 * Kotlin function reference, so code that takes a function of inflater, parent and attach flag can
 * be given the shared INSTANCE.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.torberio.scoop.databinding.ItemCatalogHorizontalCardBinding;

public final class CatalogCardBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final CatalogCardBindingInflater INSTANCE = new CatalogCardBindingInflater(3, ItemCatalogHorizontalCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/torberio/scoop/databinding/ItemCatalogHorizontalCardBinding;", 0);

    public CatalogCardBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object layoutInflater, Object viewGroup, Object attachToParent) {
        // The arguments arrive untyped, so a wrong type fails here with ClassCastException, and a
        // null attach flag fails when it is unboxed.
        return ItemCatalogHorizontalCardBinding.inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, (Boolean) attachToParent);
    }
}
