/*
 * Tracks style properties across successive configurations and keeps per-property spring entries
 * for those that change. configure stores a pending node and the density and swaps the two
 * StyleHolder buffers. applyAnimations must follow: it consumes that node, finds the property bits
 * that differ between the buffers and updates an AnimationRegistry under its lock.
 * getActivePhaseFlags reports which phases the registry's properties belong to. applyStyle copies
 * the base style into a target and then calls lerp for the animated properties of the requested
 * phases. The registry and the resolved buffer are created lazily and dropped once the registry is
 * found empty.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StyleAnimator : StyleScope {

    /**
     * Set by configure and cleared by applyAnimations; transform reads it with !!, so transform
     * may only run between those two calls.
     */
    private var pendingNode: StyleNode? = null

    /**
     * After configure this holds the freshly cleared buffer, and overrideStyle holds whatever
     * baseStyle held before; configure is the only place either one is written.
     */
    private var baseStyle: StyleHolder? = null
    private var overrideStyle: StyleHolder? = null
    private var previousStyle: StyleHolder? = null
    /**
     * Created the first time applyAnimations records changed groups. applyStyle prefers it over
     * overrideStyle and drops it when the registry is empty.
     */
    private var resolvedStyle: StyleHolder? = null

    /**
     * Created on demand in applyAnimations and set back to null whenever entries.e is found to be
     * zero.
     */
    private var animationState: AnimationRegistry? = null
    /**
     * Stays 1f until configure copies the value from Density; getDensity returns it.
     */
    private var density = 1f

    fun configure(node: StyleNode, density: Density) {
        pendingNode = node
        this.density = density.getDensity()

        // Swap the two style buffers, clearing the older one before reusing it
        val previousBase = baseStyle
        // On the very first call overrideStyle is null, so a new holder is made. The old baseStyle
        // was also null, so overrideStyle stays null and the next applyAnimations returns at its
        // second guard.
        var reused = overrideStyle
        if (reused != null) {
            StyleFlags.getEmptyStyleProperties().copyTo(reused)
        } else {
            reused = StyleHolder()
        }
        baseStyle = reused
        overrideStyle = previousBase
    }

    internal fun buildForTesting(
        owner: ScopeOwner,
        density: Density,
        parent: CollectionItemHandler? = null,
        key: CoroutineScope? = null,
    ) {
        // configure must come first because applyAnimations reads pendingNode with !!.
        configure(StyleNode(parent, owner, key), density)
        owner.attach(this)
        applyAnimations()
    }

    fun applyAnimations() {
        // Throws if configure has not run since the last call. Clearing the node at once pairs
        // each configure with at most one call.
        val node = pendingNode!!
        pendingNode = null

        val base = baseStyle ?: return
        val overrides = overrideStyle ?: return

        val keepPrimitives = 0L
        val keepObjects = 0

        val maybeChangeObjects = StyleFlags.widenObjectsSet(keepPrimitives, keepObjects)
        val maybeChangePrimitives = StyleFlags.widenPrimitivesSet(keepPrimitives, keepObjects)

        val activeObjects = overrides.changedObjects(maybeChangeObjects, base)
        val activePrimitives = overrides.changedPrimitives(base, maybeChangePrimitives)

        // Returning here keeps any existing registry; pendingNode is already cleared.
        if (activePrimitives == 0L && activeObjects == 0) return

        val animations = animationState ?: AnimationRegistry().also {
            animationState = it
        }

        // Colour candidates come from the properties that actually differ, while maybeChange comes
        // only from the widened sets. Only groups present in both are forced through the colour
        // path in the loop.
        val maybeChangeColorPrimitives =
            StyleFlags.filterPrimitiveColors(activePrimitives)
        val maybeChangeColorObjects =
            StyleFlags.widenObjectsSet(activePrimitives, activeObjects)
        val maybeChangePrimitiveColors =
            FlagUtils.propertySetsToAnimationSet(
                maybeChangeColorPrimitives,
                maybeChangeColorObjects,
            )
        val maybeChange = FlagUtils.propertySetsToAnimationSet(
            maybeChangePrimitives,
            maybeChangeObjects,
        )

        val changedAnimations = synchronized(animations.lock) {
            animations.beginUpdate()

            var changedProperties = 0L

            if (maybeChange != 0L) {
                var candidates = maybeChange

                // Visits set bits lowest first and clears each one; for example, 0b1010 handles
                // group 1 and then group 3. An existing entry is marked Changed and recorded when
                // it is a colour group or its spec differs. Otherwise it is marked Unchanged and
                // skipped. A missing entry is created only for colour groups, but its bit is
                // recorded either way.
                while (candidates != 0L) {
                    var group = java.lang.Long.numberOfTrailingZeros(candidates)
                    val spec = SpringDefaults.getDefaultSpringSpec()
                    val bit = 1L shl group
                    val isColor = (maybeChangePrimitiveColors and bit) != 0L

                    val entry = animations.entries.b(group)

                    if (entry != null) {
                        if (isColor || entry.spec != spec) {
                            entry.spec = spec
                            entry.phase = AnimationPhase.Changed
                        } else {
                            entry.phase = AnimationPhase.Unchanged
                            candidates = candidates xor bit
                            continue
                        }
                    } else if (isColor) {
                        animations.entries.i(group, unnamed.AnimationEntry(spec))
                    }

                    changedProperties = changedProperties or bit
                    candidates = candidates xor bit
                }
            }

            // beginUpdate and endUpdate bracket every entry edit within one hold of the lock.
            animations.endUpdate(node)

            changedProperties
        }

        if (changedAnimations != 0L) {
            val resolved =
                resolvedStyle ?: StyleHolder().also { resolvedStyle = it }

            // The low 50 bits hold primitive properties, the bits above hold object properties
            val relevantObjects = (changedAnimations shr 50).toInt()
            // For example, bit 52 becomes object bit 2 (1 shl 2), while bit 3 stays primitive bit
            // 3.
            val relevantPrimitives = changedAnimations and 0x3ffffffffffffL

            val primitiveMask = StyleFlags.widenPrimitivesSet(
                relevantPrimitives,
                relevantObjects,
            )
            val objectMask = StyleFlags.widenObjectsSet(
                relevantPrimitives,
                relevantObjects,
            )

            // Copies the values of the recorded groups from overrides into resolved; its other
            // properties are left as they were.
            overrides.copyMaskedTo(resolved, primitiveMask, objectMask)
            previousStyle?.copyMaskedTo(resolved, primitiveMask, objectMask)
            previousStyle = null
        }

        val hasAnimations = synchronized(animations.lock) {
            animations.entries.e != 0
        }

        // An empty registry is discarded so a later call creates a fresh one.
        if (!hasAnimations) {
            animationState = null
        }
    }

    override fun transform(sourceType: StateSource): Any? {
        val node = pendingNode!!
        return StyleResolver.currentValueOf(node, sourceType)
    }

    /**
     * Returns 0 when there is no registry. Otherwise it turns each occupied slot's key into a
     * property bit and lets StyleFlags map those bits to phase flags.
     */
    fun getActivePhaseFlags(): Int {
        val animations = animationState ?: return 0

        var activePrimitives = 0L
        var activeObjects = 0

        val registry = animations.entries
        val keys = registry.b
        val values = registry.a
        val lastIndex = values.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var v = values[i]
                // Skip groups whose control bytes contain no occupied slot (occupied bytes are < 0x80)
                if (((v.inv() shl 7) and v and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Gives 8 for every word before lastIndex and 7 at lastIndex. When i <
                    // lastIndex the difference is negative, its inverse is non-negative and the
                    // shift yields 0; at i == lastIndex the inverse is -1 and the shift yields 1.
                    // For example, with values.size 4, words 0 and 1 scan 8 slots and word 2 scans
                    // 7.
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        // Only the low byte is tested, and v then shifts right one byte per slot,
                        // so slot j of word i reads keys[i*8+j].
                        if ((v and 0xFFL) < 128) {
                            val index = (i shl 3) + j
                            val flagBit = keys[index]
                            // Keys below 50 set the matching primitive bit, and 50 and above set
                            // object bit key-50; for example, key 53 sets object bit 3.
                            if (flagBit < 50) {
                                activePrimitives = activePrimitives or (1L shl flagBit)
                            } else {
                                activeObjects =
                                    activeObjects or (1 shl (flagBit - 50))
                            }
                        }
                        v = v shr 8
                    }
                    // Only the shortened last word can end the scan here.
                    if (bitCount != 8) break
                }
                if (i == lastIndex) break
                i++
            }
        }

        val objectFlags = StyleFlags.objectPhaseFlagsOf(activeObjects)
        val primitiveFlags = StyleFlags.primitivePhaseFlagsOf(activePrimitives)
        return objectFlags or primitiveFlags
    }

    fun applyStyle(targetPhaseFlags: Int, target: StyleHolder) {
        // The base, or the empty properties, is copied before any early return, so target receives
        // it on every call.
        val base = baseStyle ?: StyleFlags.getEmptyStyleProperties()
        base.copyTo(target)

        val animations = animationState ?: return
        // Interpolation reads from resolvedStyle when it exists and falls back to overrideStyle.
        val style = resolvedStyle ?: overrideStyle ?: return
        val isEmpty = synchronized(animations.lock) {
            animations.entries.e == 0
        }
        // An empty registry drops both the registry and the resolved buffer, leaving target with
        // only the base.
        if (isEmpty) {
            resolvedStyle = null
            animationState = null
            return
        }

        // Each phase bit adds its primitive properties: 0x1 inner layout, 0x8 outer layout, 0x2
        // draw, 0x4 layer, 0x20 text draw, 0x10 text layout. For example, 0x3 selects inner layout
        // plus draw.
        val layoutPrimitives = (if ((targetPhaseFlags and 0x1) != 0) {
            StyleFlags.getInnerLayoutPrimitiveFlags()
        } else {
            0L
        }) or (if ((targetPhaseFlags and 0x8) != 0) {
            StyleFlags.getOuterLayoutPrimitiveFlags()
        } else {
            0L
        }) or (if ((targetPhaseFlags and 0x2) != 0) {
            StyleFlags.getDrawPrimitiveFlags()
        } else {
            0L
        }) or (if ((targetPhaseFlags and 0x4) != 0) {
            StyleFlags.getLayerPrimitiveFlags()
        } else {
            0L
        }) or (if ((targetPhaseFlags and 0x20) != 0) {
            StyleFlags.getTextDrawPrimitiveFlags()
        } else {
            0L
        }) or (if ((targetPhaseFlags and 0x10) != 0) {
            StyleFlags.getTextLayoutPrimitiveFlags()
        } else {
            0L
        })

        // Object properties are picked from the same phase bits.
        val layoutObjects = (if ((targetPhaseFlags and 0x1) != 0) {
            StyleFlags.getInnerLayoutObjectFlags()
        } else {
            0
        }) or (if ((targetPhaseFlags and 0x8) != 0) {
            StyleFlags.getOuterLayoutObjectFlags()
        } else {
            0
        }) or (if ((targetPhaseFlags and 0x2) != 0) {
            StyleFlags.getDrawObjectFlags()
        } else {
            0
        }) or (if ((targetPhaseFlags and 0x4) != 0) {
            StyleFlags.getLayerObjectFlags()
        } else {
            0
        }) or (if ((targetPhaseFlags and 0x20) != 0) {
            StyleFlags.getTextDrawObjectFlags()
        } else {
            0
        }) or (if ((targetPhaseFlags and 0x10) != 0) {
            StyleFlags.getTextLayoutObjectFlags()
        } else {
            0
        })

        val activeProperties = animations.getFinishedMask()
        // Object bits are taken from above bit 50 of the mask that getFinishedMask returns.
        val maskObjects = (activeProperties shr 50).toInt()
        val maskPrimitives = activeProperties and 0x7ffffffffffffL

        // The widened primitives are cut down to the requested phases first. Object widening then
        // starts from that reduced set, so only primitives inside the phases feed it.
        val matchedPrimitives =
            StyleFlags.widenPrimitivesSet(maskPrimitives, maskObjects) and layoutPrimitives
        val matchedObjects =
            StyleFlags.widenObjectsSet(matchedPrimitives, maskObjects) and layoutObjects

        // Nothing matches these phases, so target keeps the base copy.
        if (matchedPrimitives == 0L && matchedObjects == 0) return

        StyleFlags.lerp(
            style,
            base,
            animations,
            matchedPrimitives,
            matchedObjects,
            target,
        )
    }

    override fun getDensity() = density

    /**
     * Font scale is fixed at 1; configure sets only the density.
     */
    override fun getFontScale() = 1f
}
