package unnamed

/**
 * The diff rule of the menu lists (kind 6: profile sub-menu rows). The rows are enum constants,
 * so the same row is the same content.
 */
class CollectionDiffCallback(val kind: Int) : DiffComparator() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}
