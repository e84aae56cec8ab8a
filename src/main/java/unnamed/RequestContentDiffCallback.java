/*
 * Diff callback for RequestContentUiModel items, shared through the single INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.torberio.scoop.domain.model.content.RequestContentUiModel;

public final class RequestContentDiffCallback extends DiffComparator {
    public static final RequestContentDiffCallback INSTANCE = new RequestContentDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        RequestContentUiModel oldItem = (RequestContentUiModel) oldObject;
        RequestContentUiModel newItem = (RequestContentUiModel) newObject;
        // Intrinsics.areEqual is null-safe equals, so two null items compare equal.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        RequestContentUiModel oldItem = (RequestContentUiModel) oldObject;
        RequestContentUiModel newItem = (RequestContentUiModel) newObject;
        // Identity depends on the id alone, so an item whose other fields change still matches
        // here and differs only in areContentsTheSame.
        return oldItem.getId() == newItem.getId();
    }
}
