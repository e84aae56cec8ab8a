/*
 * Immutable pair of a dropped count and a drop reason. The default instance and newBuilder both
 * start from a count of 0 and REASON_UNKNOWN.
 */
package unnamed;

public final class ReasonRecord {
   public static final ReasonRecord DEFAULT_INSTANCE = new ReasonRecord(0L, DropReason.REASON_UNKNOWN);
   public final long droppedCount;
   public final DropReason reason;

   public ReasonRecord(long droppedCount, DropReason reason) {
      this.droppedCount = droppedCount;
      this.reason = reason;
   }

   public static ReasonRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ReasonRecordBuilder newBuilder() {
      ReasonRecordBuilder builder = new ReasonRecordBuilder();
      builder.droppedCount = 0L;
      builder.reason = DropReason.REASON_UNKNOWN;
      return builder;
   }
}
