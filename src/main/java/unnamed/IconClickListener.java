/*
 * A function reference that takes a name, a slug and a vendor flag, and opens the search-result
 * screen from the receiver's DiscoverBookFragment.
 */
package unnamed;

import android.os.Bundle;

import com.torberio.scoop.domain.model.discovery.DiscoverNameSlug;
import com.torberio.scoop.domain.model.filter.CatalogSortOption;
import com.torberio.scoop.presentation.discovery.item.book.DiscoverBookFragment;
import com.torberio.scoop.presentation.uikit.extension.ViewExtensionKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IconClickListener extends FunctionReferenceImpl implements Function3 {
    public IconClickListener(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String name = (String) obj;
        String slug = (String) obj2;
        boolean isVendor = (Boolean) obj3;
        // Calling getClass() on each value fails fast with NullPointerException when the name, the
        // slug or the receiver is null.
        name.getClass();
        slug.getClass();
        DiscoverBookCallback callback = (DiscoverBookCallback) this.receiver;
        callback.getClass();
        DiscoverBookFragment fragment = callback.fragment;
        Bundle bundle = new Bundle();
        // The flag picks the bundle key. With true, the DiscoverNameSlug is stored under
        // "discoverVendor", and with false under "discoverBrand". The results are requested sorted
        // by NEWEST.
        bundle.putParcelable(isVendor ? "discoverVendor" : "discoverBrand", new DiscoverNameSlug(name, slug));
        bundle.putParcelable("defaultSortOption", CatalogSortOption.NEWEST);
        // The target activity is given only by its fully qualified class name as a string, so this
        // literal has to match that class.
        ViewExtensionKt.startActivityAnotherModule(fragment,
                "com.torberio.scoop.presentation.search.searchResult.SearchResultActivity", bundle);
        return Unit.INSTANCE;
    }
}
