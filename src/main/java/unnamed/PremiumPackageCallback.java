/*
 * One callback class serving the premium package fragment in two roles, chosen by which. With 0 it
 * receives a product slug and opens the product detail screen in another module, passing the slug
 * in a bundle. Any other value treats the argument as a clicked View, posts a true result event
 * and marks the search view model as loading. Both branches return cfc.INSTANCE.
 */
package unnamed;

import android.view.View;

import com.torberio.scoop.presentation.premiums.ItemPremiumPackageFragment;
import com.torberio.scoop.presentation.premiums.SearchPackageItemViewModel;
import com.torberio.scoop.presentation.uikit.extension.Event;
import com.torberio.scoop.presentation.uikit.extension.ViewExtensionKt;

public final class PremiumPackageCallback implements dg4 {
    public final int which;
    public final ItemPremiumPackageFragment fragment;

    public PremiumPackageCallback(ItemPremiumPackageFragment itemPremiumPackageFragment, int i) {
        this.which = i;
        this.fragment = itemPremiumPackageFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemPremiumPackageFragment fragment = this.fragment;
        switch (this.which) {
            case 0: {
                nd8[] pairs = new nd8[1];
                String slug = (String) obj;
                ItemPremiumPackageFragment.Companion companion = ItemPremiumPackageFragment.Companion;
                // A null slug fails here, before the activity is started.
                slug.getClass();
                pairs[0] = kac.to("key_intent_detail_slug", slug);
                ViewExtensionKt.startActivityAnotherModule(fragment, "com.torberio.scoop.presentation.detailProduct.DetailProductActivity", ty0.bundleOf(pairs));
                return cfc.INSTANCE;
            }
            default: {
                View it = (View) obj;
                ItemPremiumPackageFragment.Companion companion = ItemPremiumPackageFragment.Companion;
                // The clicked view is only checked for null and is otherwise unused.
                it.getClass();
                SearchPackageItemViewModel searchPackageItemViewModel = (SearchPackageItemViewModel) fragment.searchViewModel.getValue();
                searchPackageItemViewModel.results.setValue(new Event<>(Boolean.TRUE));
                searchPackageItemViewModel.isLoading = true;
                return cfc.INSTANCE;
            }
        }
    }
}
