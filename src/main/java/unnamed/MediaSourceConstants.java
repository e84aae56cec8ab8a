package unnamed;

public interface MediaSourceConstants {
    @Deprecated Args EMPTY_MEDIA_PERIOD_ID = new Args(new Object());
}
