/*
 * Tracks the current position in a nested serialization as parallel stacks of descriptors or keys
 * and element indices. It renders that position as a path string starting with $.
 */
package unnamed;

public final class JsonPathTracker {
    /**
     * Both stacks start with 8 slots; an index of -1 means no element is selected yet, and
     * currentDepth -1 means the stack is empty.
     */
    public Object[] path = new Object[8];
    public int[] indices;
    public int currentDepth;

    public JsonPathTracker() {
        int[] iArr = new int[8];
        for (int i = 0; i < 8; i++) {
            iArr[i] = -1;
        }
        this.indices = iArr;
        this.currentDepth = -1;
    }

    public final String buildPath() {
        StringBuilder sb = new StringBuilder("$");
        // Walks slots 0 through currentDepth inclusive, so an empty tracker yields just "$".
        int i = this.currentDepth + 1;
        int i2 = 0;
        while (i2 < i) {
            Object obj = this.path[i2];
            if (obj instanceof SerialDescriptor) {
                SerialDescriptor serialDescriptor = (SerialDescriptor) obj;
                // List levels append [index] once an index is set. Other descriptors append a dot
                // and e(index) only for non-negative indices. A list at index 2 over a class at
                // index 0 gives "$[2]." plus e(0).
                if (Intrinsics.areEqual(serialDescriptor.getKind(), ListKind.INSTANCE)) {
                    if (this.indices[i2] != -1) {
                        sb.append("[");
                        sb.append(this.indices[i2]);
                        sb.append("]");
                    }
                } else {
                    int i3 = this.indices[i2];
                    if (i3 >= 0) {
                        sb.append(".");
                        sb.append(serialDescriptor.e(i3));
                    }
                }
            } else if (obj != PathMarker.INSTANCE) {
                sb.append("['");
                sb.append(obj);
                sb.append("']");
            }
            i2++;
        }
        return sb.toString();
    }

    public final String toString() {
        return buildPath();
    }
}
