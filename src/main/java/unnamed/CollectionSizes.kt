package unnamed

/** Size hints for collections built from another iterable. */
object CollectionSizes {
    /** The iterable's size when it is a collection, else [default]. */
    @JvmStatic
    fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default
}
