/*
 * An OperationState whose only behaviour is printing "IN_PROGRESS".
 */
package unnamed;

public final class InProgressState extends OperationState {

    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
