/*
 * Tab-configuration strategy for TabLayoutMediator that sets each tab's text to the list entry at
 * the tab's position. tabKind selects a switch branch, but all three branches set the same
 * str.get(position) text. They differ only in which companion object, if any, they read first.
 */
package unnamed;

import com.torberio.scoop.presentation.library.catalog.CatalogLibraryFragment;
import com.torberio.scoop.presentation.premiums.PremiumPackageActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int p1) {
        switch (tabKind) {
            case 0: {
                CatalogLibraryFragment.Companion companion = CatalogLibraryFragment.Companion;
                // p1 is the tab position, so str needs an entry for every tab. If it does not,
                // List.get throws IndexOutOfBoundsException.
                tab.setText((CharSequence)str.get(p1));
                return;
            }

            case 1:
                tab.setText((CharSequence)str.get(p1));
                return;

            // Any tabKind other than 0 or 1 lands here.
            default: {
                PremiumPackageActivity.Companion companion = PremiumPackageActivity.Companion;
                tab.setText((CharSequence)str.get(p1));
                return;
            }
        }
    }

    /**
     * Entries are cast to CharSequence when read, so each one must be a CharSequence.
     */
    public final List str;
    public final int tabKind;

    public TabTitleConfigurator(List str, int tabKind) {
        this.tabKind = tabKind;
        this.str = str;
    }

}
