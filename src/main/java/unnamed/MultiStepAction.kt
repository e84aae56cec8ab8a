/*
 * Dispatches on kind to one of six unrelated jobs, so callback, number and payload mean different
 * things per kind. Each branch casts its three inputs to its own types, so an instance invoked
 * with the wrong argument for its kind throws ClassCastException. Kinds 0 to 3 return Unit, kind 4
 * returns the receiving function's result, and the last branch returns a Boolean.
 */
package unnamed

import android.view.ViewGroup
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.databinding.ItemCatalogHorizontalCardNumberBinding
import com.torberio.scoop.presentation.uikit.extension.dpToPx
import com.torberio.scoop.presentation.uikit.extension.loadImageProduct2
import com.torberio.scoop.presentation.uikit.extension.setInvisible
import com.torberio.scoop.presentation.uikit.extension.setVisible

/**
 * Callback shared by several call sites; [kind] selects what it does:
 * 0 reports the summed item sizes of a measure result, 1 drops tracked instances
 * whose token is stale, 2 places a scrolled child, 3 binds a numbered catalog card,
 * 4 passes a slice of a [CharSequence] on, and any other kind resolves the text
 * style of the nearest [StyleOuterNode].
 */
class MultiStepAction(
    val callback: Any?,
    val number: Int,
    val payload: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Builds the kind-4 variant, with the sequence in payload and the receiving function in
     * callback.
     */
    constructor(
        payload: CharSequence,
        number: Int,
        callback: Function1<Any?, Any?>,
    ) : this(callback, number, payload, 4)

    override fun invoke(param: Any?): Any? = when (kind) {
        0 -> {
            val onMeasured = callback as Function1<Any?, Any?>?
            val config = payload as MeasureConfig
            val result = param as MeasureResult
            // Nothing is summed or reported without a receiver, and the result is cast to
            // LazyLayoutMeasure.Result only inside this check.
            if (onMeasured != null) {
                val measured = result as LazyLayoutMeasure.Result
                // A null item list counts as zero items, so the receiver still gets an
                // ItemSizeResult with size 0.
                val count = measured.items?.count() ?: 0
                var size = 0
                // Item sizes are packed as width in the high and height in the low 32 bits.
                for (index in 0 until count) {
                    // An item packed as (100 shl 32) or 40 adds 40 when vertical and 100 when
                    // horizontal.
                    size += if (config.orientation == Orientation.Vertical) {
                        (measured.itemSize(index) and 0xffffffffL).toInt()
                    } else {
                        (measured.itemSize(index) shr 32).toInt()
                    }
                }
                onMeasured.invoke(ItemSizeResult(number, size))
            }
            Unit
        }

        1 -> {
            val scope = callback as TrackingScope
            val instances = payload as InstanceTokenMap
            val composition = param as CompositionBase
            // Pruning runs only when number is the scope's current token, the map is the scope's
            // own tracked map and the composition is a TrackedComposition; otherwise the call does
            // nothing.
            if (scope.currentToken == number && instances == scope.trackedInstances && composition is TrackedComposition) {
                // Walks the map's slots group by group; a control byte below 0x80 marks a used slot.
                val metadata = instances.metadata
                // A metadata array shorter than two words leaves lastIndex negative and skips the
                // scan.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // A group is scanned only if some control byte is not "high bit set, low
                        // bit clear"; a used slot's byte is below 0x80, so any group holding a
                        // used slot is scanned.
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Only the last group scans 7 slots. With lastIndex 1, group 0 gives
                            // inv(-1) = 0, so 8 slots; group 1 gives inv(0) = -1, whose top bit
                            // makes the count 7.
                            val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((word and 0xffL) < 128L) {
                                    val index = (group shl 3) + slot
                                    val instance = instances.keys[index]
                                    // An entry is stale when the token stored with it differs from
                                    // the current token in number.
                                    val stale = instances.values[index] != number
                                    if (stale) {
                                        val observations = composition.observations
                                        // The scope stops observing a stale instance; a derived
                                        // value also leaves the derived states once nothing
                                        // observes it, and always leaves the scope's dependencies.
                                        observations.remove(instance, scope)
                                        if (instance is DerivedValue) {
                                            if (!observations.contains(instance)) {
                                                composition.derivedStates.removeScope(instance)
                                            }
                                            scope.trackedDependencies?.remove(instance)
                                        }
                                    }
                                    if (stale) {
                                        // The entry is removed only after the cleanup above has
                                        // read keys[index].
                                        instances.removeAt(index)
                                    }
                                }
                                // Shifting moves the next slot's control byte into the low 8 bits.
                                word = word shr 8
                            }
                            // A count below 8 means the last group was just scanned.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
            }
            Unit
        }

        2 -> {
            val scrollNode = callback as ScrollNode
            val placeable = payload as Placeable
            val placementScope = param as Placeable.PlacementScope
            // number is the scrollable extent; the scroll value is kept within it.
            var scroll = scrollNode.state.currentValue()
            // number is the upper bound, so with number 300 a value of -5 becomes 0 and 420
            // becomes 300.
            if (scroll < 0) {
                scroll = 0
            }
            if (scroll > number) {
                scroll = number
            }
            // With number 300 and scroll 120, the offset is -120 normally and 120 - 300 = -180
            // when reversed.
            val offset = if (scrollNode.reverseScrolling) scroll - number else -scroll
            val vertical = scrollNode.isVertical
            val x = if (vertical) 0 else offset
            val y = if (vertical) offset else 0
            // The flag is true only around this single placement.
            placementScope.motionFramePlacement = true
            placementScope.placeRelativeWithLayer(placeable, x, y)
            placementScope.motionFramePlacement = false
            Unit
        }

        3 -> {
            val response = callback as DetailProductResponse
            val onClick = payload as () -> Any?
            val binding = param as ItemCatalogHorizontalCardNumberBinding
            val hasAudio = response.audioSummary?.available.orFalse()
            binding.tvNumber.text = number.toString()
            // Numbers of 10 and up get text size 60, smaller ones 80.
            binding.tvNumber.textSize = if (number >= 10) 60f else 80f
            val ivCatalog = binding.ivCatalog
            val layoutParams = ivCatalog.layoutParams as ViewGroup.LayoutParams
            // The cover is 68dp tall with audio and 92dp without, converted with the root view's
            // context.
            layoutParams.height = if (hasAudio) {
                68.dpToPx(binding.root.context)
            } else {
                92.dpToPx(binding.root.context)
            }
            // Assigning the params back makes the view take the changed height.
            ivCatalog.layoutParams = layoutParams
            binding.ivCatalog.loadImageProduct2(response.imageNormal, hasAudio)
            binding.tvAuthor.text = response.author
            binding.tvCatalogName.text = response.name.capitalizeEachLetter()
            binding.composeProductLabels.setViewCompositionStrategy(LabelCompositionStrategy)
            binding.composeProductLabels.setContent {
                ProductLabels(response, hasAudio)
            }
            val price = response.priceIdr.orZero()
            val discountPrice = response.discountPriceIdr.orZero()
            binding.tvPrice.text = mapCatalogPrice(price, discountPrice)
            if (hasDiscount(price, discountPrice)) {
                binding.tvPriceDiscount.text = mapCatalogDiscountPrice(price, discountPrice)
                binding.tvPercentageDiscount.text = mapDiscountPercentage(price, discountPrice)
                // Strikes through the original price.
                binding.tvPriceDiscount.paintFlags = binding.tvPriceDiscount.paintFlags or 16
                binding.tvPriceDiscount.setVisible()
                binding.tvPercentageDiscount.setVisible()
            } else {
                binding.tvPriceDiscount.setInvisible()
                binding.tvPercentageDiscount.setInvisible()
            }
            // Each tap calls onClick; its return value is discarded.
            binding.root.setOnClickListener { onClick() }
            Unit
        }

        4 -> {
            val window = payload as CharSequence
            val locator = callback as Function1<Any?, Any?>
            val start = param as Int

            // The end is start + number when that lies in 0..length, else length: with length 10
            // and start 4, number 3 gives 4..7 and number 8 gives 4..10.
            locator.invoke(
                window.subSequence(start, (number + start).takeIf { it >= 0 && it <= window.length } ?: window.length)
            )
        }

        else -> {
            val resultRef = callback as ValueRef<Any?>
            var textStyle = payload as TextStyle
            val node = param as TraversableNode
            // A StyleOuterNode gets its resolved style written to resultRef and yields false; any
            // other node leaves resultRef untouched and yields true.
            if (node is StyleOuterNode) {
                val flags = toFlags(number)
                val style = node.style
                val chainRef = ValueRef<NodeList?>()
                chainRef.value = node.outerNodes
                // The node is appended to its own outer list, created and stored on the node if
                // absent, only when its source mask or style flags have a 0x30 bit.
                if ((node.styleSource.flagMask() and 0x30) != 0 || (style.flags() and 0x30) != 0) {
                    var chain = chainRef.value
                    if (chain == null) {
                        chain = NodeList()
                        chainRef.value = chain
                        node.outerNodes = chain
                    }
                    chain.add(node)
                }
                // The list chainRef holds after the ancestor traversal is what every later step
                // reads.
                node.traverseAncestors("StyleOuterNode", AncestorStyleCollector(24, chainRef, node))
                // Index -1 means the node's own cache is valid; -2 means nothing valid is cached
                // yet.
                var merged = if (node.mergedStyleInvalid) null else node.mergedStyle
                var mergedIndex = if (merged != null) -1 else -2
                var needsApply = (style.flags() and 0x30) != 0
                var usedFlags = node.styleSource.flagMask() and 0x30
                val outer = chainRef.value
                if (outer != null) {
                    val content = outer.content
                    val size = outer.size
                    // An outer node without a valid cache clears merged and resets the index to
                    // -2, and the next valid one becomes the start: for a valid node with outers
                    // [valid, invalid, valid] the index ends at 2.
                    for (index in 0 until size) {
                        val outerNode = content[index] as StyleOuterNode
                        val outerMerged = if (outerNode.mergedStyleInvalid) null else outerNode.mergedStyle
                        needsApply = needsApply || (outerNode.style.flags() and 0x30) != 0
                        usedFlags = usedFlags or (outerNode.styleSource.flagMask() and 0x30)
                        if (outerMerged == null) {
                            mergedIndex = -2
                            merged = null
                        } else if (merged == null) {
                            mergedIndex = index
                            merged = outerMerged
                        }
                    }
                }
                // With no 0x30 bit in any source mask, nothing is resolved and textStyle passes
                // through unchanged.
                if (usedFlags == 0) {
                    merged = null
                } else if (merged == null || mergedIndex >= 0 || needsApply) {
                    val current = chainRef.value
                    // With no valid cache found, rebuilding starts from the last outer node.
                    if (current != null && mergedIndex < -1) {
                        mergedIndex = current.size - 1
                    }
                    // Index -1 stands for the node itself, higher indices for its outer nodes.
                    for (index in mergedIndex downTo -1) {
                        val target = if (index < 0) node else (chainRef.value ?: continue).get(index) as StyleOuterNode
                        // Each target reuses or creates its style object, which is chained after
                        // the previous result, attached to its source and cached as valid.
                        var next = target.mergedStyle
                        if (next == null) {
                            next = ResolvedStyle()
                        }
                        merged?.chain(next)
                        target.styleSource.attach(next)
                        target.mergedStyleInvalid = false
                        target.mergedStyle = next
                        merged = next
                    }
                    if (needsApply) {
                        // A fresh style is chained last; every node from the last outer down to
                        // node applies its style when its flags share a bit with toFlags(number).
                        val applied = ResolvedStyle()
                        merged?.chain(applied)
                        val last = (chainRef.value?.size ?: 0) - 1
                        for (index in last downTo -1) {
                            val target = if (index < 0) node else (chainRef.value ?: continue).get(index) as StyleOuterNode
                            val targetStyle = target.style
                            if ((targetStyle.flags() and flags) != 0) {
                                targetStyle.applyTo(flags, applied)
                            }
                        }
                        merged = applied
                    }
                }
                if (merged != null) {
                    val resolved = merged.toTextStyle(textStyle)
                    // A null conversion keeps the incoming textStyle.
                    if (resolved != null) {
                        textStyle = resolved
                    }
                }
                resultRef.value = textStyle
                false
            } else {
                true
            }
        }
    }
}
