/*
 * Declares a list whose positional and bulk add, set and removeAt operations return an
 * ImmutableListApi, along with builder for a ListBuilder and withOptions taking ListOptions.
 */
package unnamed;

import java.util.Collection;

public interface ImmutableListApi extends IndexedList2, PersistentCollectionApi {
    ImmutableListApi withOptions(ListOptions options);

    ImmutableListApi add_3(int i, Object obj);
    ImmutableListApi add_4(Object obj);
    ImmutableListApi addAll_3(Collection collection);

    ListBuilder builder();
    ImmutableListApi removeAt(int i);
    ImmutableListApi set_2(int i, Object obj);
}
