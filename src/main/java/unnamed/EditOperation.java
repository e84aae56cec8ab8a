/*
 * Value object for one list edit, made of a kind code, a start, an end and an optional payload.
 * toString labels codes 1, 2, 4 and 8 and prints any other code as ??. equals and hashCode are
 * built to agree on the single case where swapped endpoints still match.
 */
package unnamed;

public final class EditOperation {
    public int kind;
    public Object payload;
    public int start;
    public int end;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof EditOperation)) {
            return false;
        }

        EditOperation other = (EditOperation) object;
        if (kind != other.kind) {
            return false;
        }

        // A kind-8 edit that spans one position matches its reverse whatever the payloads are:
        // start 3, end 4 equals start 4, end 3.
        if (kind == 8 && Math.abs(end - start) == 1 && end == other.start && start == other.end) {
            return true;
        }

        if (end != other.end || start != other.start) {
            return false;
        }

        Object localPayload = payload;
        Object otherPayload = other.payload;
        return localPayload != null ? localPayload.equals(otherPayload) : otherPayload == null;
    }

    @Override
    public final int hashCode() {
        int hash = kind;
        // Hashing the smaller endpoint and then the larger gives swapped pairs such as (3,4) and
        // (4,3) the same hash, which the swapped-endpoint rule in equals needs.
        hash = hash * 31 + Math.min(start, end);
        return hash * 31 + Math.max(start, end);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append("[");

        String operationLabel;
        switch (kind) {
            case 1:
                operationLabel = "add";
                break;
            case 2:
                operationLabel = "rm";
                break;
            case 4:
                operationLabel = "up";
                break;
            case 8:
                operationLabel = "mv";
                break;
            default:
                operationLabel = "??";
                break;
        }

        builder.append(operationLabel);
        builder.append(",s:");
        builder.append(start);
        builder.append("c:");
        builder.append(end);
        builder.append(",p:");
        return builder.append(payload).append("]").toString();
    }
}
