package unnamed;

public abstract class BatteryChargeTrackerTags {
    public static final String TAG;

    static {
        String logTag = Logger2.tagWithPrefix("BatteryChrgTracker");
        // getClass() throws NullPointerException if the prefixed tag is null.
        logTag.getClass();
        TAG = logTag;
    }
}
