/*
 * Checks the pure price helpers that store rows use: whether a discount counts, which amount shows
 * as the price, which is struck through, and the percentage text, all formatted as rupiah with a
 * dot between thousands.
 */
package com.torberio.scoop.ui.store;

import static com.torberio.scoop.core.extensions.PriceExtensionKt.hasDiscount;
import static com.torberio.scoop.core.extensions.PriceExtensionKt.mapCatalogDiscountPrice;
import static com.torberio.scoop.core.extensions.PriceExtensionKt.mapCatalogPrice;
import static com.torberio.scoop.core.extensions.PriceExtensionKt.mapDiscountPercentage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The price a store row shows: the offer price, the struck-through normal price and the discount. */
public class PriceDisplayRulesTest {

    @Test
    public void aDiscountShowsTheOfferPriceTheNormalPriceAndTheRoundedPercentage() {
        assertTrue(hasDiscount(35000, 25000));
        assertEquals("Rp25.000", mapCatalogPrice(35000, 25000));
        assertEquals("Rp35.000", mapCatalogDiscountPrice(35000, 25000));
        // (35000 − 25000) / 35000 is 28.57%, which shows rounded to 29%.
        assertEquals("29%", mapDiscountPercentage(35000, 25000));
    }

    @Test
    public void noDiscountOrOneEqualToThePriceShowsThePriceAlone() {
        // A zero discount and a discount equal to the price both count as none, so the price shows
        // alone and the percentage text is empty.
        for (double discount : new double[] {0, 79000}) {
            assertFalse(hasDiscount(79000, discount));
            assertEquals("Rp79.000", mapCatalogPrice(79000, discount));
            assertEquals("", mapDiscountPercentage(79000, discount));
        }
        assertEquals("Rp0", mapCatalogPrice(0, 0));
    }
}
