/*
 * DisposableHandle that undoes one of two registrations, chosen by kind: kind 0 passes a
 * HandlerContext and a Runnable to HandlerContext.G, and any other kind unregisters a listener
 * from the file observer kept for a path. The first and second fields are cast on dispose, so
 * their types must match the kind.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class DisposableAction implements DisposableHandle {
   public final int kind;
   public final Object first;
   public final Object second;

   public DisposableAction(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   public final void dispose() {
      switch(this.kind) {
         case 0:
            HandlerContext.G((HandlerContext)this.first, (Runnable)this.second);
            return;
         default: {
            String path = (String)this.first;
            Function1 listener = (Function1)this.second;
            // The lookup, removal and stop happen together under FileObserverRegistry.lock, and
            // the observer stops only when its last listener goes.
            synchronized(FileObserverRegistry.lock) {
               FileObserverRegistry registry = (FileObserverRegistry)FileObserverRegistry.access$getFileObservers$cp().get(path);
               if (registry != null) {
                  registry.listeners.remove(listener);
                  if (registry.listeners.isEmpty()) {
                     FileObserverRegistry.access$getFileObservers$cp().remove(path);
                     registry.stopWatching();
                  }
               }
            }
            return;
         }
      }
   }
}
