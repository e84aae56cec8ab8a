/*
 * Bound function reference that turns a product slug into navigation: invoke takes the fragment
 * from its receiver callback and starts the detail product activity in another module, passing the
 * slug under a fixed intent key. The constructor passes its arguments straight to the function
 * reference base.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;

import com.torberio.scoop.presentation.discovery.item.book.DiscoverBookFragment;
import com.torberio.scoop.presentation.uikit.extension.ViewExtensionKt;

public final class ProductDetailNavigator extends FunctionReferenceBase implements Function1 {
    public ProductDetailNavigator(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    // Opens the product detail screen for the given slug.
    @Override
    public final Object invoke(Object value) {
        Pair[] extras = new Pair[1];
        String slug = (String) value;
        // The receiver must be a FragmentDiscoverBookCallback, otherwise the cast throws
        // ClassCastException; a non-String value also fails its cast.
        FragmentDiscoverBookCallback callback = (FragmentDiscoverBookCallback) (DiscoverBookCallback) this.receiver;
        DiscoverBookFragment fragment = callback.fragment;
        extras[0] = Pairs.to("key_intent_detail_slug", slug);
        // The target activity is named by a class-name string rather than a class reference, so it
        // is resolved only when the call runs.
        ViewExtensionKt.startActivityAnotherModule(fragment,
                "com.torberio.scoop.presentation.detailProduct.DetailProductActivity", BundleHelper.bundleOf(extras));
        // Returns Unit because the reference stands for a Kotlin function with no result.
        return Unit.INSTANCE;
    }
}
