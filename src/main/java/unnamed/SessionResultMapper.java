/*
 * Maps a BundleSerializer to the result of serializing the value from the stored session's b1 call
 * with the flag true.
 */
package unnamed;

public final class SessionResultMapper implements Mapper2 {
    public final androidx.media3.session.b session;
    public final int caseId;

    public SessionResultMapper(androidx.media3.session.b bVar, int i) {
        this.caseId = i;
        this.session = bVar;
    }

    @Override
    public final Object apply(Object obj) {
        // Every caseId, including ones outside 0 to 3, runs the same serialize call, so caseId
        // does not change the result.
        switch (this.caseId) {
            case 0:
                return ((BundleSerializer) obj).serialize(this.session.b1(), true);
            case 1:
                return ((BundleSerializer) obj).serialize(this.session.b1(), true);
            case 2:
                return ((BundleSerializer) obj).serialize(this.session.b1(), true);
            case 3:
                return ((BundleSerializer) obj).serialize(this.session.b1(), true);
            default:
                return ((BundleSerializer) obj).serialize(this.session.b1(), true);
        }
    }
}
