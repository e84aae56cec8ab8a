/*
 * Maps a list of discover category DTOs to CategoryTopic objects, one for each element, in the
 * same order. A missing id becomes zero, and a missing name or slug becomes an empty string. A
 * null input gives an empty list rather than null.
 */
package unnamed;

import com.torberio.scoop.data.response.discover.DiscoverCategoryDto;
import com.torberio.scoop.domain.model.category.CategoryTopic;

import java.util.ArrayList;
import java.util.List;

public final class CategoryTopicMapper implements Mapper {
    @Override // unnamed.Mapper
    public final Object mapCategories(Object obj) {
        List list = (List) obj;
        List result = null;
        if (list != null) {
            Iterable<DiscoverCategoryDto> iterable = list;
            ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(iterable, 10));
            for (DiscoverCategoryDto discoverCategoryDto : iterable) {
                int orZero = NullableIntExtensionsKt.orZero(discoverCategoryDto.getId());
                String name = discoverCategoryDto.getName();
                // Name and slug each fall back to "" independently, so a DTO with only an id still
                // yields a topic.
                if (name == null) {
                    name = "";
                }
                String slug = discoverCategoryDto.getSlug();
                if (slug == null) {
                    slug = "";
                }
                arrayList.add(new CategoryTopic(orZero, name, slug, null, null, false, 56, null));
            }
            result = arrayList;
        }
        // A null input leaves result null here, which is why callers get emptyList instead of
        // null.
        return result == null ? CollectionsKt2.emptyList() : result;
    }
}
