/*
 * Sends one untyped argument to one of 29 numbered branches (0 to 28), or to a fallback, chosen by
 * the arity fixed at construction. Each branch casts the argument to the type it expects. Some
 * branches run SQL through prepared statements. Others build scroll states or strings, update
 * layout layers, or just return fixed values. The instance holds only arity, so nothing carries
 * over between calls.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.compose.ui.platform.LocalContext
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotListFlow

import com.torberio.scoop.data.local.entity.search.SearchHistoryEntity
import com.torberio.scoop.presentation.uikit.extension.consumeValue
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Runs one of several small single-argument functions, selected by [arity].
 */
internal class DispatchFunction1(

    private val arity: Int

) : Function1<Any?, Any?> {

    /**
     * A cast to the wrong type throws ClassCastException, and branches that act only by side
     * effect return Unit.
     */
    override fun invoke(p: Any?): Any? {
        return when (arity) {
            0 -> {
                (p as SemanticsReceiver).contentDescription = "start"
                Unit
            }

            1 -> {
                (p as SemanticsReceiver).contentDescription = "end"
                Unit
            }

            2 -> {
                // The statement is prepared, stepped once and closed in finally, so it is released
                // even when step throws. Branches 3, 8 and 9 follow the same pattern.
                val statement = (p as DbConnection).prepare("DELETE FROM highlightAndNote WHERE isOnsite = 1")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            3 -> {
                val statement = (p as DbConnection).prepare("DELETE FROM historySearch")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            4 -> {
                // Returns at most the five newest history rows, ordered by descending id. Both
                // column indexes are resolved before stepping, so a missing column throws before
                // any row is read, and the statement is still closed.
                val statement = (p as DbConnection).prepare("SELECT * FROM historySearch ORDER BY id DESC LIMIT 5")
                val list: ArrayList<SearchHistoryEntity>
                try {
                    val textIndex = getColumnIndexOrThrow(statement, "text")
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    list = ArrayList()
                    while (statement.step()) {
                        val text = statement.getText(textIndex)
                        val entity = SearchHistoryEntity(text)
                        entity.id = statement.getLong(idIndex).toInt()
                        list.add(entity)
                    }
                } finally {
                    statement.close()
                }
                list
            }

            5 -> {
                (p as CombinedLoadStates).source.refresh
            }

            6 -> {
                p as PlaceableItem.PlacementScope
                Unit
            }

            7 -> {
                p as CallbackArgument
                Unit
            }

            8 -> {
                val statement = (p as DbConnection).prepare("DELETE FROM itemLibrary")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            9 -> {
                // Resets the reading progress fields only for rows with isOnsite = 1 and leaves
                // other rows unchanged.
                val statement = (p as DbConnection).prepare("\n            UPDATE itemLibrary\n            SET progressReading = 0, openPage = 0, recentSelector = '', lastReadTime = ''\n            WHERE isOnsite = 1\n        ")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            10 -> {
                ItemSnapshotListFlow.a(p as CombinedLoadStates)
            }

            11 -> {
                val builder = p as DescriptorBuilder
                // Five named elements are registered in this fixed order, each paired with the
                // result of defer on an indexed provider.
                builder.element("JsonPrimitive", defer(IndexedProvider(27)))
                builder.element("JsonNull", defer(IndexedProvider(28)))
                builder.element("JsonLiteral", defer(IndexedProvider(29)))
                builder.element("JsonObject", defer(JsonIndexedProvider(0)))
                builder.element("JsonArray", defer(JsonIndexedProvider(1)))
                Unit
            }

            12 -> {
                val entry = p as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonValue
                val builder = StringBuilder()
                // The key goes through printQuoted, then a colon and the value's string form are
                // appended, and the whole builder is returned as a String.
                builder.printQuoted(key)
                builder.append(':').append(value).toString()
            }

            13 -> {
                p as GridSpanScope
                // The span size is read through the GridSpanScope type itself, not through the
                // cast argument.
                GridItemSpan(GridSpanScope.spanCount)
            }

            14 -> {
                p as PlaceableItem.PlacementScope
                Unit
            }

            15 -> {
                val list = p as List<*>
                // Rebuilds a state from a saved two-element list. Each element only needs to be a
                // Number, so Int or Long both work. For example, [3, 120] gives GridScrollState(3,
                // 120). A list with fewer than two elements throws IndexOutOfBoundsException.
                GridScrollState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }

            16 -> {
                val list = p as List<*>
                // Reads the same two values as branch 15, but passes null as the first constructor
                // argument ahead of them.
                GridScrollState(null, (list[0] as Number).toInt(), (list[1] as Number).toInt())
            }

            17 -> {
                // Branches 17, 18 and 20 ignore the Int after casting it and return a fixed value:
                // an empty list, -1 or null.
                p as Int
                emptyList<Any?>()
            }

            18 -> {
                p as Int
                -1
            }

            19 -> {
                p as PlaceableItem.PlacementScope
                Unit
            }

            20 -> {
                p as Int
                null
            }

            21 -> {
                val list = p as List<*>
                // Mirrors branches 15 and 16 for ListScrollState, with the same Number conversion
                // and two-element requirement.
                ListScrollState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }

            22 -> {
                val list = p as List<*>
                val first = (list[0] as Number).toInt()
                val second = (list[1] as Number).toInt()
                ListScrollState(null, first, second)
            }

            23 -> {
                val node = p as KeyValueNode
                val parent = node.parent
                // The parent is returned only when it is itself a KeyValueNode; a null parent or
                // any other type gives null.
                if (parent is KeyValueNode) parent else null
            }

            24 -> {
                val node = p as KeyValueNode
                // A node with key a and value b gives a=b.
                node.key + "=" + node.value
            }

            25 -> {
                consumeValue(p)
            }

            26 -> {
                // Walks the context wrappers up to the hosting activity
                var activity: Activity? = null
                // A null context, or one that is not a ContextWrapper, skips the loop and yields
                // null.
                var context = (p as LocalValueScope).currentValue(LocalContext) as Context?
                while (context is ContextWrapper) {
                    // The Activity check comes before unwrapping because an Activity is itself a
                    // ContextWrapper. Each pass moves to baseContext until an Activity or a
                    // non-wrapper is reached.
                    if (context is Activity) {
                        activity = context
                        break
                    }
                    context = context.baseContext
                }
                activity
            }

            27 -> {
                val update = p as NodeUpdate
                // Nothing changes when the update is detached or the node is already released.
                if (update.isAttached()) {
                    val node = update.node
                    if (!node.isReleased) {
                        val block = update.owner.layerBlock()
                        // With an explicit layer, the node is only invalidated. With no layer
                        // block, the cached offset, size and block are cleared before
                        // invalidating. Otherwise the layer is rebuilt.
                        if (update.owner.explicitLayer() != null) {
                            node.invalidateLayer()
                        } else if (block == null) {
                            node.lastOffset = null
                            node.lastSize = null
                            node.layerBlock = null
                            node.invalidateLayer()
                        } else {
                            node.lastOffset = null
                            node.lastSize = null
                            // Offset and size are cleared before updateLayer runs with default
                            // packed values, and the new block is stored only after that call.
                            node.updateLayer(update, PackedOffset.defaultValue, PackedSize.defaultValue)
                            node.layerBlock = block
                        }
                    }
                }
                Unit
            }

            28 -> {
                val update = p as NodeUpdate
                // A cached layer is applied only when the update is attached, the key is non-null,
                // a cache exists and it holds an entry for that key; otherwise nothing changes.
                if (update.isAttached()) {
                    val key = update.key
                    if (key != null) {
                        val node = update.node
                        var layer: LayerHandle? = null
                        val cache = node.layerCache
                        if (cache != null) {
                            layer = cache.get(key) as LayerHandle?
                        }
                        if (layer != null) {
                            // The key is removed from the registry before the layer is applied,
                            // and onApplied runs only after applyLayer.
                            node.layerRegistry?.remove(key)
                            node.applyLayer(layer)
                            layer.onApplied()
                        }
                    }
                }
                Unit
            }

            else -> {
                // Any arity outside 0 to 28, including a negative one, treats the argument as a
                // remote config settings builder and sets its minimum fetch interval in place.
                val builder = p as FirebaseRemoteConfigSettings.Builder
                builder.setMinimumFetchIntervalInSeconds(21600L)
                Unit
            }
        }
    }
}
