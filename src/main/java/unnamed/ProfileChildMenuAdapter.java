/*
 * Shows profile sub-menu rows in a RecyclerView list. Each row is one inflated TextView that gets
 * a localized title and a leading icon from the item's resource ids. A tap passes that row's item
 * to the callback given at construction. Item comparison is delegated to one
 * CollectionDiffCallback shared by every instance, and every view type inflates the same layout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.databinding.ItemProfileChildMenuBinding;
import com.torberio.scoop.presentation.uikit.extension.ViewExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Adapter for the profile child menu. Every item must be a ProfileSubMenu, because binding
 * casts to it and would throw ClassCastException otherwise.
 */
public final class ProfileChildMenuAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    public static final Companion Companion;

    public final Function1<? super ProfileSubMenu, Unit> onItemClick;

    public static final CollectionDiffCallback DIFF_CALLBACK;

    public static final int $stable;

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public final ItemProfileChildMenuBinding binding;

        public static final int VIEW_TYPE;

        static {
            VIEW_TYPE = 0;
        }

        public ViewHolder(ItemProfileChildMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    static {
        Companion = new Companion(null);
        $stable = 8;
        // It is built in the static initializer so it exists before any constructor hands it to
        // the superclass.
        DIFF_CALLBACK = new CollectionDiffCallback(6);
    }

    public ProfileChildMenuAdapter(Function1<? super ProfileSubMenu, Unit> onItemClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = onItemClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Object item = getItem(position);
        ProfileSubMenu menuItem = (ProfileSubMenu) item;
        ItemProfileChildMenuBinding binding = viewHolder.binding;
        Context context = binding.getRoot().getContext();
        // getTitle returns a string resource id, which is resolved through the row's own context.
        binding.tvTitle.setText(context.getString(menuItem.getTitle()));
        // The icon goes in the left slot at its intrinsic size, and the other three drawable slots
        // are cleared.
        binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, menuItem.getIconRes()), null, null, null);
        TextView root = binding.getRoot();
        // The listener is replaced on every bind, so a recycled row reports the item now bound to
        // it rather than an earlier one.
        ViewExtensionKt.setAnimatedOnClickListener(root, view -> onItemClick.invoke(menuItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the view itself.
        ItemProfileChildMenuBinding binding = ItemProfileChildMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }
}
