/*
 * Handles touches on text that holds links. It maps a press or release to a character offset and
 * looks for clickable spans there, and a release over a span clicks the first one. The handled
 * field keeps the last answer, which every other touch action returns, and getInstance hands out
 * one shared object.
 */
package unnamed;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClickableLinkMovementMethod extends LinkMovementMethod {
    public static final ClickableLinkMovementMethod.Companion Companion = new ClickableLinkMovementMethod.Companion((DefaultConstructorMarker)null);
    public boolean handled;
    public static final int $stable;
    public static ClickableLinkMovementMethod instance;

    /**
     * The one shared instance, made on first use.
     */
    public static ClickableLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // In MotionEvent, action 0 is a press and 1 is a release, so moves and cancels reuse the
        // previous answer without any hit test.
        if (action != 0 && action != 1) {
            return this.handled;
        } else {
            // Moves the touch point into layout coordinates by dropping the padding and adding the
            // scroll: x 120 with left padding 16 and scrollX 40 gives 144.
            int x = (int) (event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX());
            int y = (int) (event.getY() - widget.getTotalPaddingTop() + widget.getScrollY());
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, (float)x);
            ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
            if (links.length == 0) {
                this.handled = false;
                return this.handled;
            } else {
                // Only the release clicks; a press over a span returns true without clicking.
                if (action == 1) {
                    links[0].onClick(widget);
                }

                return this.handled = true;
            }
        }
    }

    static {
        $stable = 8;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }
    }
}
