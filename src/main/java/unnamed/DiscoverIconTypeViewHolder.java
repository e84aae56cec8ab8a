/*
 * A RecyclerView holder that keeps the item's generated view binding, whose root becomes the item
 * view, and a three-argument callback for the item.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.databinding.ItemDiscoverIconTypeBinding;

public final class DiscoverIconTypeViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 8;
    public final ItemDiscoverIconTypeBinding binding;
    public final TriFunction listener;

    public DiscoverIconTypeViewHolder(ItemDiscoverIconTypeBinding binding, TriFunction triFunction) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = triFunction;
    }
}
