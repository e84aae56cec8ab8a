/*
 * Diff callback for OwnedPremiumActiveResponse items, shared through INSTANCE. Two items are the
 * same entry when their ids match, and their contents are the same when the whole responses are
 * equal.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

import com.torberio.scoop.data.remote.responses.detailProduct.premium.OwnedPremiumActiveResponse;

public final class PremiumActiveDiffCallback extends DiffComparator {
    public static final PremiumActiveDiffCallback INSTANCE = new PremiumActiveDiffCallback();

    @Override
    public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        // Both arguments must be OwnedPremiumActiveResponse, or the cast throws
        // ClassCastException.
        OwnedPremiumActiveResponse oldResponse = (OwnedPremiumActiveResponse)oldItem;
        OwnedPremiumActiveResponse newResponse = (OwnedPremiumActiveResponse)newItem;
        return oldResponse.getId() == newResponse.getId();
    }

    @Override
    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        OwnedPremiumActiveResponse oldResponse = (OwnedPremiumActiveResponse)oldItem;
        OwnedPremiumActiveResponse newResponse = (OwnedPremiumActiveResponse)newItem;
        // Compares with equals over the whole response, not just the id.
        return Intrinsics.areEqual(oldResponse, newResponse);
    }
}
