/*
 * Builds a one-element MediaExtractor array for a NotificationsFragment, with variant choosing the
 * element: 0 gives DetailItem, 1 SummaryItem, 2 GridItem and any other value ListItem. Each call
 * to createItems makes new objects.
 */
package unnamed;

public final class ItemFactory implements ItemProvider {
    public final int variant;
    public final NotificationsFragment fragment;

    public ItemFactory(NotificationsFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final MediaExtractor[] createItems() {
        NotificationsFragment fragment = this.fragment;
        switch (this.variant) {
            case 0:
                return new MediaExtractor[]{new DetailItem(fragment)};
            case 1:
                return new MediaExtractor[]{new SummaryItem(fragment)};
            case 2:
                return new MediaExtractor[]{new GridItem(fragment)};
            default:
                return new MediaExtractor[]{new ListItem(fragment)};
        }
    }
}
