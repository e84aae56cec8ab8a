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

/**
 * Never returns null: a null list maps to an empty list, and output keeps input order.
 */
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
        final List list = (List)o;
        List<CatalogItem> list2;
        if (list != null) {
            final Iterable iterable = (Iterable)list;
            // Capacity comes from the input size, with 10 as the fallback argument.
            final Collection<CatalogItem> collection = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(iterable, 10));
            for (final CatalogItemDto catalogItemDto : (Iterable<CatalogItemDto>)iterable) {
                // A missing id becomes 0.
                final int anInt = NumberExtensionKt.orZero(catalogItemDto.getItemId());
                final String s = catalogItemDto.getName();
                String s2;
                // Null strings here and below become "", never null.
                if (s == null) {
                    s2 = "";
                }
                else {
                    s2 = s;
                }
                final String s3 = catalogItemDto.getImageNormal();
                String s4;
                if (s3 == null) {
                    s4 = "";
                }
                else {
                    s4 = s3;
                }
                final String s5 = catalogItemDto.getAuthor();
                String s6;
                if (s5 == null) {
                    s6 = "";
                }
                else {
                    s6 = s5;
                }
                // Missing prices become 0.0.
                final double orZero = NumberExtensionKt.orZero(catalogItemDto.getDiscountPriceIdr());
                final double orZero2 = NumberExtensionKt.orZero(catalogItemDto.getPriceIdr());
                final String s7 = catalogItemDto.getSlug();
                String s8;
                if (s7 == null) {
                    s8 = "";
                }
                else {
                    s8 = s7;
                }
                final List<String> buffets = catalogItemDto.getBuffets();
                boolean b;
                // b is true when buffets are null or empty, so b2 means at least one buffet.
                if (buffets != null && !buffets.isEmpty()) {
                    b = false;
                }
                else {
                    b = true;
                }
                final boolean b2 = !b;
                final String format = catalogItemDto.getFormat();
                String s9;
                if (format == null) {
                    s9 = "";
                }
                else {
                    s9 = format;
                }
                // A missing adult flag counts as false.
                final boolean orFalse = BooleanExtensionKt.orFalse(catalogItemDto.isAdultContent());
                final CatalogItemDto.AudioSummary audioSummary = catalogItemDto.getAudioSummary();
                CatalogItem.AudioSummary convert;
                // The summary stays null when absent; a missing availability becomes false.
                if (audioSummary != null) {
                    convert = new CatalogItem.AudioSummary(BooleanExtensionKt.orFalse(audioSummary.getAvailable()));
                }
                else {
                    convert = null;
                }
                // Argument order differs from read order: price before discount price and format
                // before slug; keep these positions.
                final CatalogItem element = new CatalogItem(anInt, s2, s4, s6, b2, orZero2, orZero, s9, s8, orFalse, convert);
                collection.add(element);
            }
            list2 = (List<CatalogItem>)collection;
        }
        else {
            list2 = null;
        }
        List<CatalogItem> list3;
        if (list2 == null) {
            list3 = CollectionsKt.emptyList();
        }
        else {
            list3 = list2;
        }
        return list3;
    }
}
