/*
 * Table indexed by a discovery section type's ordinal that gives each listed type a fixed case
 * number from 1 to 13; ordinals that are never set stay 0.
 */
package unnamed;

import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType;

public abstract class DiscoverSectionTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the enum's constant count at run time, so every ordinal is a valid index.
        int[] mapping = new int[DiscoverSectionType.values().length];
        // Each entry has its own try, so a constant missing from the enum at run time
        // (NoSuchFieldError) leaves only its slot at 0 while the others are still filled. Example:
        // MostPopularBook's ordinal gets 1 and DynamicRecommendation's gets 13.
        try {
            mapping[DiscoverSectionType.MostPopularBook.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DiscoverSectionType.LatestItems.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DiscoverSectionType.SimilarToProduct.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DiscoverSectionType.FreeBooks.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DiscoverSectionType.ComicRecommendation.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DiscoverSectionType.MostReadFictionBook.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DiscoverSectionType.MotivationAndSelfHelp.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DiscoverSectionType.EditorChoicePickBook.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DiscoverSectionType.MagazineLifestyleCulture.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DiscoverSectionType.MostPurchasedMagazine.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DiscoverSectionType.OwnedSubscriptions.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DiscoverSectionType.AudioSummary.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DiscoverSectionType.DynamicRecommendation.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
