/*
 * Listener object that keeps the book discovery fragment it was created for; the class adds no
 * behavior of its own.
 */
package unnamed;

import com.torberio.scoop.presentation.discovery.item.book.DiscoverBookFragment;

public final class DiscoverBookCallback implements DiscoverBookListener {
    public final DiscoverBookFragment fragment;

    public DiscoverBookCallback(DiscoverBookFragment discoverBookFragment) {
        this.fragment = discoverBookFragment;
    }
}
