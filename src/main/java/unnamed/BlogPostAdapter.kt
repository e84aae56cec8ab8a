/*
 * A RecyclerView adapter that shows blog posts from a plain list. onBindViewHolder hands the
 * adapter's current click listener to the holder, and the holder binds one post's image and texts
 * and wires the row's tap to that post. Nothing here notifies the adapter when items or the
 * listener change.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.databinding.ItemBlogPostBinding
import com.torberio.scoop.domain.model.blog.GramediaBlogPost
import com.torberio.scoop.presentation.uikit.extension.loadImage

/**
 * The store's blog post row: banner, date, title and description of each post. The caller
 * replaces [items] and dispatches the diff itself.
 */
class BlogPostAdapter : RecyclerView.Adapter<BlogPostAdapter.BlogPostViewHolder>() {
    /**
     * Setting this calls no notify method, so rows keep their old content until the caller
     * dispatches a change.
     */
    var items: List<GramediaBlogPost> = emptyList()
    var clickListener: ((GramediaBlogPost) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogPostViewHolder =
        BlogPostViewHolder(ItemBlogPostBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BlogPostViewHolder, position: Int) {
        // The listener is copied on every bind, so one set later reaches a row only once that row
        // is bound again.
        holder.onItemClick = clickListener
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class BlogPostViewHolder(val binding: ItemBlogPostBinding) : RecyclerView.ViewHolder(binding.root) {
        var onItemClick: ((GramediaBlogPost) -> Unit)? = null

        fun bind(post: GramediaBlogPost) {
            binding.ivBanner.loadImage(post.featureImage)
            binding.tvDate.text = post.publishedAt
            binding.tvTitle.text = post.metaTitle
            binding.tvDesc.text = post.metaDescription
            // The click lambda captures this post, so a recycled holder reports the post it was
            // last bound to.
            binding.root.setOnClickListener { onItemClick?.invoke(post) }
        }
    }
}
