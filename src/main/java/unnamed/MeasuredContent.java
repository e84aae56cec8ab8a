/*
 * Contract for measured content that provides width, height, properties and release. Its three
 * callback getters default to null, so implementers override only the ones they provide.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface MeasuredContent {
    default Function1 getContentCallback() {
        return null;
    }

    default Function2 getComposableContent() {
        return null;
    }

    default Function1 getLayoutCallback() {
        return null;
    }

    void release();

    Map getProperties();

    int getHeight();

    int getWidth();
}
