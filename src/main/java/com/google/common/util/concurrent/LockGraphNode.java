/*
 * Records lock-ordering facts for one named rank and uses them to spot potential deadlocks. Each
 * node maps the locks seen held before it to a sample stack trace. checkAcquiredLocks runs when
 * this lock is taken, with the locks already held. For each held lock it either confirms a known
 * ordering, replays a cached conflict, or searches the graph with findPathTo to see whether the
 * reverse ordering was already recorded. A found path means taking the locks in this order could
 * close a cycle. That conflict is cached in disallowedPriorLocks and handed to the DeadlockPolicy.
 */
package com.google.common.util.concurrent;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DeadlockPolicy;
import unnamed.MapBuilder;
import unnamed.Preconditions4;
import unnamed.ReferenceStrength;
import unnamed.dka;

public final class LockGraphNode {
    // Locks ordered before this one, each mapped to a sample stack trace
    // showing where that ordering was seen.
    public final AbstractMap allowedPriorLocks;
    // Potential deadlocks already reported, keyed by the conflicting lock.
    public final AbstractMap disallowedPriorLocks;
    public final String lockName;

    /**
     * Both maps are built with WEAK reference strength. The rank name lockName must not be null.
     */
    public LockGraphNode(String lockName) {
        MapBuilder edgesBuilder = new MapBuilder();
        ReferenceStrength strength = ReferenceStrength.WEAK;
        edgesBuilder.setStrength(strength);
        allowedPriorLocks = (AbstractMap) edgesBuilder.build();
        MapBuilder cacheBuilder = new MapBuilder();
        cacheBuilder.setStrength(strength);
        disallowedPriorLocks = (AbstractMap) cacheBuilder.build();
        this.lockName = Preconditions4.checkNotNull(lockName);
    }

    /**
     * Holding the same node twice fails the checkState call before any graph work. An edge already
     * in allowedPriorLocks skips the search entirely.
     */
    public final void checkAcquiredLocks(DeadlockPolicy policy, List acquiredLocks) {
        for (LockGraphNode acquired : (List<LockGraphNode>) acquiredLocks) {
            Preconditions4.checkState(this != acquired,
                "Attempted to acquire multiple locks with the same rank %s",
                acquired.lockName);
            if (allowedPriorLocks.containsKey(acquired)) {
                continue;
            }
            // A cached conflict is not searched again. A fresh exception reuses the cached
            // conflicting stack trace, so the policy is told again on every repeat.
            CycleDetectingLockFactory$PotentialDeadlockException cached =
                (CycleDetectingLockFactory$PotentialDeadlockException) disallowedPriorLocks.get(acquired);
            if (cached != null) {
                policy.handlePotentialDeadlock(new CycleDetectingLockFactory$PotentialDeadlockException(acquired,
                    this, cached.getConflictingStackTrace(), null));
                continue;
            }
            // The search starts at the held lock and looks for this node among its predecessors.
            // Example: if C's priors hold B and B's priors hold A, then taking A while holding C
            // finds C→B→A, so a conflict is reported. A new visited set is needed for each held
            // lock.
            CycleDetectingLockFactory$ExampleStackTrace examplestacktrace = acquired.findPathTo(this, dka.newIdentityHashSet());
            // No reverse path means the ordering is new and consistent, so it is recorded with a
            // trace of the current acquisition.
            if (examplestacktrace == null) {
                allowedPriorLocks.put(acquired,
                    new CycleDetectingLockFactory$ExampleStackTrace(acquired, this));
                continue;
            }
            CycleDetectingLockFactory$PotentialDeadlockException potentialdeadlockexception = new CycleDetectingLockFactory$PotentialDeadlockException(acquired,
                this, examplestacktrace, null);
            disallowedPriorLocks.put(acquired, potentialdeadlockexception);
            policy.handlePotentialDeadlock(potentialdeadlockexception);
        }
    }

    // Searches the locks ordered before this one for a path to the target lock;
    // returns a chained sample stack trace for that path, or null if none exists.
    public final CycleDetectingLockFactory$ExampleStackTrace findPathTo(LockGraphNode target,
                                                               Set visited) {
        // Set.add returns false for a node already visited, which stops cycles and repeated
        // subtrees.
        if (!visited.add(this)) {
            return null;
        }
        // A direct edge to the target ends the search with its stored trace.
        CycleDetectingLockFactory$ExampleStackTrace found = (CycleDetectingLockFactory$ExampleStackTrace) allowedPriorLocks.get(target);
        if (found != null) {
            return found;
        }
        for (Map.Entry entry : (Set<Map.Entry>) allowedPriorLocks.entrySet()) {
            LockGraphNode prior = (LockGraphNode) entry.getKey();
            CycleDetectingLockFactory$ExampleStackTrace examplestacktrace1 = prior.
                findPathTo(target, visited);
            if (examplestacktrace1 != null) {
                // Each hop wraps the deeper result as its cause, so the cause chain walks the
                // whole path, one stored sample trace per edge.
                CycleDetectingLockFactory$ExampleStackTrace examplestacktrace = new CycleDetectingLockFactory$ExampleStackTrace(prior, this);
                examplestacktrace.setStackTrace(((CycleDetectingLockFactory$ExampleStackTrace) entry.getValue()).
                    getStackTrace());
                examplestacktrace.initCause(examplestacktrace1);
                return examplestacktrace;
            }
        }
        return null;
    }
}
