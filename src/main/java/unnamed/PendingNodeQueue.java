/*
 * Flushes queued mz5 nodes. dispatch sorts flushQueue with g48, copies it into a reusable array
 * and clears the queue. It then walks the copy from last to first and runs dispatchNode on each
 * node whose P flag is still set. dispatchNode clears P and recurses into the children. On idle
 * nodes that qualify, it first calls F on each en4 modifier of kind 256 and passes that modifier's
 * coordinator.
 */
package unnamed;

public final class PendingNodeQueue {
   public static final Companion Companion = new Companion((eo2)null);
   public static final int $stable = 8;
   /**
    * Scratch array reused across dispatch calls; it is null while a dispatch runs, so a nested
    * call allocates its own array.
    */
   public mz5[] pendingNodes;
   public final kn7 flushQueue = new kn7(new mz5[16], 0);

   public static void dispatchNode(mz5 node) {
      // A node whose Q is zero or less is skipped together with its whole subtree, and its P flag
      // stays set.
      if (node.Q > 0) {
         nz5 layoutState = node.H.d;
         nz5 idle = nz5.Idle;
         int index = 0;
         if (layoutState == idle && !node.q() && !node.r() && !node.R && node.L()) {
            lw7 chain = node.G;
            int mask = ex7.constructor_impl(256);
            if ((lw7._access$getAggregateChildKindSet(chain) & mask) != 0) {
               // Visits every modifier node of this kind in the node's chain.
               for (xd7 modifierNode = chain.f; modifierNode != null; modifierNode = modifierNode.f) {
                  if ((modifierNode.c & mask) != 0) {
                     xd7 current = modifierNode;
                     kn7 stack = null;
                     while (current != null) {
                        if (current instanceof en4) {
                           en4 target = (en4)current;
                           target.F(dt2.requireCoordinator_64DMado(target, ex7.constructor_impl(256)));
                        } else if ((current.c & mask) != 0 && current instanceof jt2) {
                           // A jt2 delegates to a chain of children. The first matching child is
                           // continued in place. Once a second child matches, the current node and
                           // every further match are pushed onto the stack to be visited later.
                           xd7 child = ((jt2)current).p;
                           int count = 0;
                           for (; child != null; child = child.f) {
                              if ((child.c & mask) != 0) {
                                 if (++count == 1) {
                                    current = child;
                                 } else {
                                    if (stack == null) {
                                       stack = new kn7(new xd7[16], 0);
                                    }
                                    if (current != null) {
                                       stack.b(current);
                                       current = null;
                                    }
                                    stack.b(child);
                                 }
                              }
                           }
                           if (count == 1) {
                              continue;
                           }
                        }
                        // Resumes with whatever node pop returns; the inner walk ends once that is
                        // null.
                        current = dt2._access$pop(stack);
                     }
                  }
                  // Stops the chain walk as soon as d holds no bit of the mask, so the remaining
                  // modifier nodes are not visited.
                  if ((modifierNode.d & mask) == 0) {
                     break;
                  }
               }
            }
         }
         node.P = false;
         kn7 children = node.z();
         Object[] content = children.a;
         int size = children.c;
         for (; index < size; index++) {
            dispatchNode((mz5)content[index]);
         }
      }
   }

   public final void dispatch() {
      g48 comparator = g48.INSTANCE;
      kn7 queue = flushQueue;
      queue.p(comparator);
      int size = queue.c;
      mz5[] nodes = this.pendingNodes;
      if (nodes == null || nodes.length < size) {
         // The array grows to at least 16 slots; for example, 20 queued nodes give a 20-slot array
         // and 3 give a 16-slot one.
         nodes = new mz5[Math.max(16, size)];
      }
      this.pendingNodes = null;
      for (int i = 0; i < size; i++) {
         ((Object[])nodes)[i] = queue.a[i];
      }
      queue.g();
      size--;
      for (; -1 < size; size--) {
         mz5 node = nodes[size];
         node.getClass();
         if (node.P) {
            dispatchNode(node);
         }
         // Each slot is cleared so the kept array holds no node references between flushes.
         nodes[size] = null;
      }
      this.pendingNodes = nodes;
   }

   public static final class Companion {
      public Companion(eo2 marker) {
      }
   }
}
