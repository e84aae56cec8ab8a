/*
 * Declares a single method that takes a DiscoverBookFragment to inject into.
 */
package unnamed;

import com.torberio.scoop.presentation.discovery.item.book.DiscoverBookFragment;

public interface DiscoverBookFragmentInjector {
    void injectDiscoverBookFragment(DiscoverBookFragment fragment);
}
