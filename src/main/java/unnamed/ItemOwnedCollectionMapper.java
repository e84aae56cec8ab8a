/*
 * Converts a list of ItemOwnedCollectionDto objects into ItemOwnedCollection models, one per
 * element and in input order. Missing fields get defaults: strings become "", numbers go through
 * orZero, flags go through orFalse except active, which goes through orTrue, and absent category
 * lists become empty lists. The title is the issue number, or the author when the issue number is
 * empty. The last-read time is reparsed from a UTC text form into a seconds-precision local
 * date-time string. map() is the untyped entry point and casts its argument to List before
 * delegating to mapItems.
 */
package unnamed;

import com.torberio.scoop.data.response.collection.ItemOwnedCollectionDto;
import com.torberio.scoop.domain.model.collection.ItemOwnedCollection;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class ItemOwnedCollectionMapper implements Mapper {
    public static final int $stable;

    static {
        $stable = 0;
    }

    @Inject
    public ItemOwnedCollectionMapper() {
    }

    @Override
    public final Object map(Object input) {
        // A non-List argument fails here with ClassCastException.
        return mapItems((List) input);
    }

    public final List mapItems(List mapItems) {
        // A null list yields an empty list rather than an exception.
        if (mapItems != null) {
            Iterable iterableMapItems = mapItems;
            ArrayList result = new ArrayList<>(IterablesKt.collectionSizeOrDefault(iterableMapItems, 10));
            // Each element is cast to ItemOwnedCollectionDto, so an element of another type throws
            // ClassCastException.
            for (ItemOwnedCollectionDto dto : (Iterable<ItemOwnedCollectionDto>) iterableMapItems) {
                String contentType = dto.getContentType();
                String contentTypeValue = contentType == null ? "" : contentType;
                ItemOwnedCollectionDto.Image image = dto.getImage();
                String href;
                // A missing image and an image with no href both end up as "". The thumbnail below
                // is handled the same way.
                if (image != null) {
                    href = image.getHref();
                } else {
                    href = null;
                }
                String imageHref = href == null ? "" : href;

                ItemOwnedCollectionDto.Thumbnail thumbnail = dto.getThumbnail();
                String thumbnailHref;
                if (thumbnail != null) {
                    thumbnailHref = thumbnail.getHref();
                } else {
                    thumbnailHref = null;
                }
                String thumnail = thumbnailHref == null ? "" : thumbnailHref;
                boolean allowDownload = BooleanUtil.orFalse(dto.isAllowDownload());
                // active is the only flag that defaults to true when the DTO leaves it unset.
                boolean active = BooleanUtil.orTrue(dto.isActive());
                boolean premium = BooleanUtil.orFalse(dto.isPremium());
                int itemId = NullableIntExtensionsKt.orZero(dto.getItemId());
                String itemName = dto.getItemName();
                String itemNameValue = itemName == null ? "" : itemName;
                String itemType = dto.getItemType();
                String itemTypeValue = itemType == null ? "" : itemType;
                String slug = dto.getSlug();
                String slugValue = slug == null ? "" : slug;
                String brandSlug = dto.getBrandSlug();
                String brandSlugValue = brandSlug == null ? "" : brandSlug;
                int userId = NullableIntExtensionsKt.orZero(dto.getUserId());

                // The category list is walked twice, once for names here and once for slugs below.
                // Both output lists therefore line up index by index with the DTO's categories,
                // and a category with no name or slug contributes "" rather than being skipped.
                List<ItemOwnedCollectionDto.Category> categories = dto.getCategory();
                List<String> categoryNames;
                if (categories != null) {
                    Iterable<ItemOwnedCollectionDto.Category> categoryItems = categories;
                    categoryNames = new ArrayList<>(IterablesKt.collectionSizeOrDefault(categoryItems, 10));
                    for (ItemOwnedCollectionDto.Category category : categoryItems) {
                        String name = category.getName();
                        if (name == null) {
                            name = "";
                        }
                        categoryNames.add(name);
                    }
                } else {
                    categoryNames = null;
                }
                if (categoryNames == null) {
                    categoryNames = CollectionsKt.emptyList();
                }

                List<ItemOwnedCollectionDto.Category> slugCategories = dto.getCategory();
                List<String> categorySlugs;
                if (slugCategories != null) {
                    Iterable<ItemOwnedCollectionDto.Category> categoryItems = slugCategories;
                    categorySlugs = new ArrayList<>(IterablesKt.collectionSizeOrDefault(categoryItems, 10));
                    for (ItemOwnedCollectionDto.Category category : categoryItems) {
                        String categorySlug = category.getSlug();
                        if (categorySlug == null) {
                            categorySlug = "";
                        }
                        categorySlugs.add(categorySlug);
                    }
                } else {
                    categorySlugs = null;
                }
                if (categorySlugs == null) {
                    categorySlugs = CollectionsKt.emptyList();
                }

                // A null issue number becomes "" first, so both null and empty take the author
                // fallback. For example, issue "" and author null give the title "".
                String title = dto.getIssueNumber();
                if (title == null) {
                    title = "";
                }
                // Falls back to the author when there is no issue number.
                if (title.length() == 0) {
                    title = dto.getAuthor();
                    if (title == null) {
                        title = "";
                    }
                }

                // The brand id is boxed before orZero, so it reaches the model as a plain int.
                int brandId = NullableIntExtensionsKt.orZero(Integer.valueOf(dto.getBrandId()));
                String editionCode = dto.getEditionCode();
                String editionCodeValue = editionCode == null ? "" : editionCode;
                int lastReadPage = NullableIntExtensionsKt.orZero(dto.getLastReadPage());
                String lastReadTime = dto.getLastReadTime();
                String formattedTime;
                if (lastReadTime != null) {
                    try {
                        // The fraction of six digits is optional and 'Z' is a quoted literal, not
                        // a zone. The withZone(UTC) call below therefore supplies the zone that
                        // Instant.from needs. The output pattern drops both the fraction and the
                        // trailing Z.
                        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSSSSS]'Z'");
                        ZoneOffset offset = ZoneOffset.UTC;
                        DateTimeFormatter utcFormatter = formatter.withZone(offset);
                        formattedTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
                                .format(LocalDateTime.ofInstant(Instant.from(utcFormatter.parse(lastReadTime)), offset));
                    } catch (DateTimeParseException e) {
                        // Only parse failures are caught, and they become "", so one malformed
                        // timestamp does not abort the whole list. A null time also ends up as ""
                        // below.
                        formattedTime = "";
                    }
                } else {
                    formattedTime = null;
                }
                String lastReadTimeValue = formattedTime == null ? "" : formattedTime;

                String selector = dto.getSelector();
                String selectorValue = selector == null ? "" : selector;

                boolean adultContent = BooleanUtil.orFalse(dto.isAdultContent());
                // The audio summary is the one field that stays null when the DTO lacks it.
                ItemOwnedCollectionDto.AudioSummary audioSummary = dto.getAudioSummary();
                ItemOwnedCollection.AudioSummary summary;
                if (audioSummary != null) {
                    summary = new ItemOwnedCollection.AudioSummary(BooleanUtil.orFalse(audioSummary.getAvailable()));
                } else {
                    summary = null;
                }

                result.add(new ItemOwnedCollection(itemId, itemNameValue, title, slugValue, brandSlugValue, imageHref, thumnail, userId, brandId, editionCodeValue, premium, allowDownload, active, categoryNames, categorySlugs, itemTypeValue, contentTypeValue, lastReadPage, lastReadTimeValue, selectorValue, adultContent, summary));
            }

            return result;
        } else {
            return CollectionsKt.emptyList();
        }
    }
}
