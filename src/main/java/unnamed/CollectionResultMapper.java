package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionResultMapper implements ApiCallable {
    public final int mode;
    public final Collection items;

    public CollectionResultMapper(Collection collection, int i) {
        this.mode = i;
        this.items = collection;
    }

    @Override
    public final Object call(Task2 task2) {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = new ArrayList();
                for (Task2 task : (Collection<Task2>) this.items) {
                    arrayList.add(task.getResult());
                }
                return arrayList;
            default:
                ArrayList arrayList2 = new ArrayList();
                arrayList2.addAll(this.items);
                return TaskResults.forResult(arrayList2);
        }
    }
}
