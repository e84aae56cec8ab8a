/*
 * A RecyclerView view holder for a discover category item that keeps the item's generated view
 * binding and the suspend block passed in as its click listener.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import com.torberio.scoop.databinding.ItemDiscoverCategoryBinding;

public final class DiscoverCategoryViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 8;
    public final ItemDiscoverCategoryBinding binding;
    public final SuspendBlock clickListener;


    public DiscoverCategoryViewHolder(ItemDiscoverCategoryBinding itemDiscoverCategoryBinding, SuspendBlock suspendBlock) {
        // requireNonNull makes a null binding fail here with NullPointerException before getRoot
        // is called, and the binding's root view becomes the holder's item view.
        super(Objects.requireNonNull(itemDiscoverCategoryBinding).getRoot());
        this.binding = itemDiscoverCategoryBinding;
        this.clickListener = suspendBlock;
    }
}
