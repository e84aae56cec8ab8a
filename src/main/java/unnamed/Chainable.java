package unnamed;

import com.google.android.gms.tasks.Task;
public interface Chainable {
   /**
    * Accepts any object as the next task and returns a Task.
    */
   Task then(Object task);
}
