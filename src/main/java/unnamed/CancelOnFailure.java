/*
 * A dg4 callback that cancels its job whenever invoked. Every case index takes the same path: it
 * ignores the passed value and returns the shared cfc instance.
 */
package unnamed;

public final class CancelOnFailure implements dg4 {
    public final int caseIndex;
    public final Cancellable job;

    public CancelOnFailure(Cancellable job, int caseIndex) {
        this.caseIndex = caseIndex;
        this.job = job;
    }

    @Override // unnamed.dg4
    public final Object invoke(Object value) {
        switch (this.caseIndex) {
            case 0:
                this.job.cancel();
                return cfc.INSTANCE;
            case 1:
                this.job.cancel();
                return cfc.INSTANCE;
            default:
                this.job.cancel();
                return cfc.INSTANCE;
        }
    }
}
