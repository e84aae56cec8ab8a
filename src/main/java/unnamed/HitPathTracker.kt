/*
 * Maintains a tree of hit paths, one node per modifier node, so pointer events reach every node
 * that was hit. addHitPath merges each new node list into the tree under root, reusing matching
 * nodes from the top down, and then gives the root's children the nodes each pointer hit in
 * bounds. dispatchChanges runs a main pass and then a final pass over the root's children. While
 * it runs, removeNode and cleanUp only queue their work, which is replayed after both passes.
 * Removal walks the whole tree using a stack shared through root.
 */
package unnamed

internal class HitPathTracker(owner: LayoutCoordinates) {
    /**
     * Nodes that removeNode was asked to drop during a dispatch; dispatchChanges replays them in
     * order and then empties this list.
     */
    private val pendingRemovals = MultiValue<ModifierNode>()
    private val root = HitPathParent()
    private val owner = owner
    /**
     * Scratch map from pointer id to the in-bounds nodes that pointer hit. It is filled and
     * emptied within one addHitPath call, so it holds at most the entry for that call's pointerId.
     */
    private val hitPathsByPointerId = LongKeyedMap<MultiValue<HitPathNode>>(10)
    /**
     * Set from just after prepareDispatch succeeds until both passes finish; while set, removeNode
     * and cleanUp defer their work.
     */
    private var isDispatchingChanges = false
    private var hasPendingRemovals = false
    private var hasPendingCleanUp = false
    /**
     * Separate from hasPendingRemovals: while set, cleanUp keeps the root's children, and
     * dispatchChanges clears them and resets the flag after a dispatch.
     */
    private var hasPendingRemoval = false

    public final fun addHitPath(pointerId: Long, pointerInputNodes: List<ModifierNode>, isInBounds: Boolean = false) {
        var parentHitPath: HitPathParent = root
        // While set, nodes are matched against the existing children before new paths are created
        var merging = true
        val size = pointerInputNodes.size
        for (index in 0 until size) {
            val modifierNode = pointerInputNodes[index]
            // Detached nodes are skipped without ending merging, so the next attached node is
            // still matched at the same depth.
            if (!modifierNode.isAttached) {
                continue
            }
            // Each attached node gets a hook that removes it from the tree, which is deferred if a
            // dispatch is running.
            modifierNode.coordinator = { removeNode(modifierNode) }
            // Example: with the tree root→A→B, the list [A, B, C] reuses A and B and creates C
            // under B, while [A, D, B] reuses A and builds a fresh D→B branch beneath it.
            if (merging) {
                val children = parentHitPath.childHitPaths
                var existing: HitPathNode? = null
                for (j in 0 until children.size) {
                    val child = children.content[j] as HitPathNode
                    if (child.modifierNode == modifierNode) {
                        existing = child
                        break
                    }
                }
                if (existing != null) {
                    existing.newNode = true
                    existing.pointerIds.add(pointerId)
                    if (isInBounds) {
                        var hits = hitPathsByPointerId.get(pointerId)
                        if (hits == null) {
                            hits = MultiValue()
                            hitPathsByPointerId.set(pointerId, hits)
                        }
                        hits.add(existing)
                    }
                    parentHitPath = existing
                    continue
                }
                // Once one node misses, merging stays off, so every later node starts a fresh
                // chain even if a matching node exists deeper down.
                merging = false
            }
            val hitPath = HitPathNode(modifierNode)
            hitPath.pointerIds.add(pointerId)
            if (isInBounds) {
                var hits = hitPathsByPointerId.get(pointerId)
                if (hits == null) {
                    hits = MultiValue()
                    hitPathsByPointerId.set(pointerId, hits)
                }
                hits.add(hitPath)
            }
            parentHitPath.childHitPaths.add(hitPath)
            parentHitPath = hitPath
        }
        if (isInBounds) {
            // Walks the occupied slots of the pointer-id map, eight metadata bytes per group
            val keys = hitPathsByPointerId.keys
            val values = hitPathsByPointerId.values
            val metadata = hitPathsByPointerId.metadata
            // lastIndex is the last metadata group to visit; a metadata array with fewer than two
            // longs leaves nothing to walk.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var group = 0
                while (true) {
                    var slot = metadata[group]
                    // A group is scanned only if this mask test finds an occupied slot in it;
                    // otherwise all its slots are skipped at once.
                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // This is 8 for every group before lastIndex and 7 for the last; for
                        // example, lastIndex 2 gives 8, 8, 7. A count below 8 ends the walk after
                        // that group.
                        val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                        for (j in 0 until slotCount) {
                            // A low byte under 128 marks an occupied slot; shifting by 8 brings
                            // the next slot's byte down.
                            if ((slot and 0xffL) < 128L) {
                                val slotIndex = (group shl 3) + j
                                val id = keys[slotIndex]
                                @Suppress("UNCHECKED_CAST")
                                val hits = values[slotIndex] as MultiValue<HitPathNode>
                                val children = root.childHitPaths
                                // Every root child receives the full hit list for this pointer, so
                                // each subtree can work out its own hits.
                                for (k in 0 until children.size) {
                                    (children.content[k] as HitPathNode).updatePointerHits(id, hits)
                                }
                            }
                            slot = slot shr 8
                        }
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
        // Emptied here so this call's hits never carry into the next call.
        hitPathsByPointerId.clear()
    }

    public final fun dispatchChanges(event: HiddenStateChecker, needScrollScopeCheck: Boolean = true): Boolean {
        val changes = event.changes
        // prepareDispatch runs before any flag is set; if it returns false, no pass runs and the
        // method returns false.
        val prepared = root.prepareDispatch(changes, owner, event, needScrollScopeCheck)
        val children = root.childHitPaths
        if (!prepared) {
            return false
        }
        // From here until the replay below, removals and clean-ups requested by handlers are
        // queued instead of changing the tree being walked.
        isDispatchingChanges = true
        var dispatchedToAChild = false
        for (i in 0 until children.size) {
            // The call comes first in the ||, so every child receives the main pass even after an
            // earlier child returned true.
            dispatchedToAChild =
                (children.content[i] as HitPathNode).dispatchMainEventPass(event, needScrollScopeCheck) || dispatchedToAChild
        }
        var handledByAChild = false
        // The final pass starts only after every child has finished the main pass.
        for (i in 0 until children.size) {
            handledByAChild = (children.content[i] as HitPathNode).dispatchFinalEventPass(event) || handledByAChild
        }
        root.dispatchFinalEvent(event)
        val value = handledByAChild || dispatchedToAChild
        isDispatchingChanges = false
        // Deferred work runs after the flag is cleared, so these calls act at once: queued
        // removals first, then clean-up, then the root clear.
        if (this.hasPendingRemovals) {
            this.hasPendingRemovals = false
            val length = pendingRemovals.size
            for (i in 0 until length) {
                removeNode(pendingRemovals.get(i))
            }
            pendingRemovals.clear()
        }
        if (this.hasPendingCleanUp) {
            this.hasPendingCleanUp = false
            cleanUp()
        }
        if (this.hasPendingRemoval) {
            this.hasPendingRemoval = false
            root.childHitPaths.clear()
        }
        return value
    }

    /**
     * Disposes every top-level path and empties the root. During a dispatch it only marks itself
     * to run at the end of dispatchChanges.
     */
    public final fun cleanUp() {
        if (this.isDispatchingChanges) {
            this.hasPendingCleanUp = true
            return
        }
        val childHitPaths = root.childHitPaths
        for (i in 0 until childHitPaths.size) {
            (childHitPaths.content[i] as HitPathNode).dispose()
        }
        // While hasPendingRemoval is set, the disposed children stay in the list and the flag
        // stays set, so that dispatchChanges clears them.
        if (this.hasPendingRemoval) {
            this.hasPendingRemoval = true
        } else {
            this.root.childHitPaths.clear()
        }
    }

    public final fun removeNode(modifierNode: ModifierNode) {
        if (isDispatchingChanges) {
            hasPendingRemovals = true
            pendingRemovals.add(modifierNode)
            return
        }
        // root.nodeStack is reused as scratch space, so it is cleared before each search.
        val stack = root.nodeStack
        stack.clear()
        stack.add(root)
        while (stack.isNotEmpty()) {
            val parent = stack.removeAt(stack.size - 1) as HitPathParent
            var i = 0
            while (i < parent.childHitPaths.size) {
                val child = parent.childHitPaths.content[i] as HitPathNode
                // Every match at any depth is removed and disposed; its subtree is not pushed, so
                // nothing under it is searched.
                if (child.modifierNode == modifierNode) {
                    parent.childHitPaths.remove(child)
                    child.dispose()
                    // The index is not advanced, so slot i is read again in the shortened list.
                    continue
                }
                stack.add(child)
                i++
            }
        }
    }
}
