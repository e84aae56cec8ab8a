package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLinkSpan extends ClickableSpan {
    public final AnnotatedLink target;

    /**
     * The link is stored as given, and onClick dereferences it.
     */
    public ClickableLinkSpan(AnnotatedLink link) {
        this.target = link;
    }

    public void onClick(View view) {
        this.target.getClass();
    }
}
