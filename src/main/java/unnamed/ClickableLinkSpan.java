/*
 * Wraps a Compose LinkAnnotation in an Android ClickableSpan; a click reaches the stored
 * annotation only through getClass and ignores the clicked view.
 */
package unnamed;

import android.text.style.ClickableSpan;
import androidx.compose.ui.text.LinkAnnotation;
import android.view.View;

public final class ClickableLinkSpan extends ClickableSpan {
    public final LinkAnnotation target;

    public ClickableLinkSpan(LinkAnnotation link) {
        this.target = link;
    }

    public void onClick(View view) {
        this.target.getClass();
    }
}
