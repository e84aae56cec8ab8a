/*
 * Pairs a list of pointer input data with the MotionEvent behind it; the list reference is fixed,
 * while the event field can be reassigned.
 */
package unnamed;

import android.view.MotionEvent;
import androidx.compose.ui.input.pointer.PointerInputEventData;

import java.util.List;

public final class PointerEventData {
    public static final int $stable = 8;
    public final List pointers;
    public MotionEvent motionEvent;

    public PointerEventData(long timestamp, List<PointerInputEventData> pointers, MotionEvent motionEvent) {
        this.pointers = pointers;
        this.motionEvent = motionEvent;
    }
}
