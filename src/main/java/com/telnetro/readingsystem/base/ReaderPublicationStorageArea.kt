package com.telnetro.readingsystem.base

public interface ReaderPublicationStorageArea {
    /**
     * The Storage area keys mapped to its value.
     */
    fun getItems(): Map<String, String>

    /** Stores the given items in this area. */
    fun setItems(items: Map<String, String>)

    /** The type of the storage area. */
    public fun getType(): ReaderPublicationStorageAreaType

    public fun getItem(key: String): String?

    public fun setItem(key: String, value: String)

    /**
     * Suspending bulk form of setItem, so it can only be called from a coroutine or another
     * suspend function.
     */
    public suspend fun setItemsAsync(items: Map<String, String>)

    public fun removeItem(key: String)

    public fun clear()
}
