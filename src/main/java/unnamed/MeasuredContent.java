package unnamed;

import java.util.Map;

public interface MeasuredContent {
    default dg4 getContentCallback() {
        return null;
    }

    default rg4 getComposableContent() {
        return null;
    }

    default dg4 getLayoutCallback() {
        return null;
    }

    void release();

    Map getProperties();

    int getHeight();

    int getWidth();
}
