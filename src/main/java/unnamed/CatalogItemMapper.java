/*
 * Converts a possibly null list of CatalogItemDto objects into CatalogItem domain objects, one per
 * input element and in the same order. Missing string fields become empty strings, numbers pass
 * through orZero and the adult flag through orFalse, so the only field left null is an absent
 * audio summary. A null input list yields an empty list, so callers never receive null.
 */
package unnamed;

import com.torberio.scoop.core.extensions.BooleanExtensionKt;
import com.torberio.scoop.core.extensions.NumberExtensionKt;
import com.torberio.scoop.core.helper.Mapper;
import com.torberio.scoop.data.response.discover.CatalogItemDto;
import com.torberio.scoop.domain.model.catalog.CatalogItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

import javax.inject.Inject;

public final class CatalogItemMapper implements Mapper {
    public static final int $stable;

    static {
        $stable = 0;
    }

    @Inject
    public CatalogItemMapper() {
        super();
    }

    @Override
    public final Object mapToDomainModel(final Object o) {
        // The argument is cast to List, so anything else fails with ClassCastException; null is
        // handled further down.
        final List list = (List)o;
        List<CatalogItem> items;
        if (list != null) {
            // The result list is presized through the helper, with 10 passed as its fallback size.
            final Collection<CatalogItem> collection = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(list, 10));
            // Each element is treated as a CatalogItemDto, and a null element fails with
            // NullPointerException at the first getter call.
            for (final CatalogItemDto catalogItemDto : (Iterable<CatalogItemDto>)list) {
                final int itemId = NumberExtensionKt.orZero(catalogItemDto.getItemId());
                final String rawName = catalogItemDto.getName();
                String name;
                if (rawName == null) {
                    name = "";
                }
                else {
                    name = rawName;
                }
                final String rawImageNormal = catalogItemDto.getImageNormal();
                String imageNormal;
                if (rawImageNormal == null) {
                    imageNormal = "";
                }
                else {
                    imageNormal = rawImageNormal;
                }
                final String rawAuthor = catalogItemDto.getAuthor();
                String author;
                if (rawAuthor == null) {
                    author = "";
                }
                else {
                    author = rawAuthor;
                }
                // Discount price is read before price, but the constructor below takes price first
                // and discountPrice second; keep that order when editing either line.
                final double discountPrice = NumberExtensionKt.orZero(catalogItemDto.getDiscountPriceIdr());
                final double price = NumberExtensionKt.orZero(catalogItemDto.getPriceIdr());
                final String rawSlug = catalogItemDto.getSlug();
                String slug;
                if (rawSlug == null) {
                    slug = "";
                }
                else {
                    slug = rawSlug;
                }
                final List<String> buffets = catalogItemDto.getBuffets();
                boolean noBuffets;
                // noBuffets is true when buffets are null or empty; hasBuffets means at least one.
                if (buffets != null && !buffets.isEmpty()) {
                    noBuffets = false;
                }
                else {
                    noBuffets = true;
                }
                final boolean hasBuffets = !noBuffets;
                final String format = catalogItemDto.getFormat();
                String formatOrEmpty;
                if (format == null) {
                    formatOrEmpty = "";
                }
                else {
                    formatOrEmpty = format;
                }
                final boolean isAdultContent = BooleanExtensionKt.orFalse(catalogItemDto.isAdultContent());
                final CatalogItemDto.AudioSummary audioSummary = catalogItemDto.getAudioSummary();
                CatalogItem.AudioSummary summary;
                // An absent summary stays null instead of becoming a summary with available false,
                // so "no summary" stays distinct from "not available".
                if (audioSummary != null) {
                    summary = new CatalogItem.AudioSummary(BooleanExtensionKt.orFalse(audioSummary.getAvailable()));
                }
                else {
                    summary = null;
                }
                // Constructor order is id, name, image, author, buffet flag, price, discount
                // price, format, slug, adult flag, summary.
                final CatalogItem element = new CatalogItem(itemId, name, imageNormal, author, hasBuffets, price, discountPrice, formatOrEmpty, slug, isAdultContent, summary);
                collection.add(element);
            }
            items = (List<CatalogItem>)collection;
        }
        else {
            items = null;
        }
        List<CatalogItem> result;
        // Example: null input gives the empty list from emptyList, an empty input gives a new
        // empty ArrayList, and three DTOs give three CatalogItems.
        if (items == null) {
            result = CollectionsKt.emptyList();
        }
        else {
            result = items;
        }
        return result;
    }
}
