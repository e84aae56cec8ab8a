/*
 * Task continuation that turns a stored collection into a list. The task passed to call is
 * ignored.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collection;

public final class CollectionResultMapper implements ApiCallable {
    public final int mode;
    public final Collection items;

    public CollectionResultMapper(Collection items, int mode) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object call(Task task2) {
        switch (this.mode) {
            // Mode 0 treats each item as a finished Task and collects getResult values in
            // iteration order. Any other mode returns a completed task holding a copy.
            case 0:
                ArrayList arrayList = new ArrayList();
                for (Task task : (Collection<Task>) this.items) {
                    arrayList.add(task.getResult());
                }
                return arrayList;
            default:
                ArrayList arrayList2 = new ArrayList();
                arrayList2.addAll(this.items);
                return Tasks.forResult(arrayList2);
        }
    }
}
