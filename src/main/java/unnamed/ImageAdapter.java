/*
 * RecyclerView adapter that shows one preview row per image string. Rows are inflated from a view
 * binding. Each bind loads the string into the row's image view using the adapter's crop setting,
 * then attaches a click listener that carries the adapter and that string.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.databinding.ItemDetailImagePreviewBinding;
import com.torberio.scoop.presentation.uikit.extension.ImageExtensionKt;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ImageAdapter extends RecyclerView.Adapter {

    /**
     * Read at bind time, so a change reaches only the rows bound after it.
     */
    public boolean centerCrop;
    public DetailProductActionHandler onContentClickListener;
    /**
     * Replaced as a whole rather than edited. It starts empty, so getItemCount returns 0 until a
     * list is assigned.
     */
    public List<String> images;

    public ImageAdapter() {
        this.images = (List<String>) CollectionsKt2.emptyList();
    }

    /**
     * Lets the click listener reach the handler. It returns whatever handler is set at click time,
     * which may be null.
     */
    public static final Function1 access$getOnContentClickListener$p(ImageAdapter adapter) {
        return adapter.onContentClickListener;
    }

    @Override
    public final int getItemCount() {

        return this.images.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

        String value = this.images.get(position);
        // getClass acts as a null check: a null entry throws before any view is touched.
        value.getClass();

        ItemDetailImagePreviewBinding binding = imageViewHolder.binding;
        ImageAdapter imageAdapter = this;

        ImageView imageView = binding.ivPreview;

        imageView.getClass();
        ImageExtensionKt.loadImageProduct2(imageView,
                value,
                imageAdapter.centerCrop);

        // A new listener is built on every bind, so a recycled row reports the string for its
        // current position rather than an old one.
        binding.getRoot().setOnClickListener(new ContentClickListener(
                6,
                imageAdapter,
                value
        ));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                           int position) {

        // getClass null-checks the parent; the parent's context then drives the inflater, and the
        // row is inflated without being attached to the parent.
        parent.getClass();

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemDetailImagePreviewBinding binding = ItemDetailImagePreviewBinding
                .inflate(inflater, parent, false);

        binding.getClass();
        return new ImageViewHolder(binding);
    }

    public static final int $stable = 8;

    public final class ImageViewHolder extends RecyclerView.ViewHolder {

        public final ItemDetailImagePreviewBinding binding;
        public static final int viewType = 0;

        public ImageViewHolder(ItemDetailImagePreviewBinding binding) {
            super(binding.getRoot());
            binding.getClass();

            this.binding = binding;
        }
    }
}
