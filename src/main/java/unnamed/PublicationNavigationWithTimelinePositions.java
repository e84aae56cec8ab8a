/*
 * Immutable pairing of a NavigationTree with a LinkedHashMap of mappings, compared, hashed and
 * printed by both fields.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class PublicationNavigationWithTimelinePositions {
    public final LinkedHashMap navItemTimelinePositionMappings;
    public final NavigationTree publicationNavigation;

    /**
     * getClass() rejects null with NullPointerException, so equals and hashCode use both fields
     * without null checks.
     */
    public PublicationNavigationWithTimelinePositions(NavigationTree publicationNavigation, LinkedHashMap navItemTimelinePositionMappings) {
        publicationNavigation.getClass();
        navItemTimelinePositionMappings.getClass();
        this.publicationNavigation = publicationNavigation;
        this.navItemTimelinePositionMappings = navItemTimelinePositionMappings;
    }

    /**
     * Equal when both fields are equal by their own equals. The map reference is stored as passed
     * in, so changing that map later changes equality and hash.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PublicationNavigationWithTimelinePositions)) {
            return false;
        }
        PublicationNavigationWithTimelinePositions publicationNavigationWithTimelinePositions = (PublicationNavigationWithTimelinePositions) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.publicationNavigation, publicationNavigationWithTimelinePositions.publicationNavigation) && kotlin.jvm.internal.Intrinsics.areEqual(this.navItemTimelinePositionMappings, publicationNavigationWithTimelinePositions.navItemTimelinePositionMappings);
    }

    /**
     * Uses 31 * navigation hash + map hash, over the same two fields that equals compares.
     */
    @Override
    public final int hashCode() {
        return (this.publicationNavigation.hashCode() * 31) + this.navItemTimelinePositionMappings.hashCode();
    }

    @Override
    public final String toString() {
        return "PublicationNavigationWithTimelinePositions(publicationNavigation=" + this.publicationNavigation + ", navItemTimelinePositionMappings=" + this.navItemTimelinePositionMappings + ")";
    }
}
