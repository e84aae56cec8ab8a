// Stand-in for the MuPDF viewer classes (com.artifex.mupdf; MuPDF is a native renderer and no
// registry serves these classes), written for this project's PDF reader (com.torberio.pdfreader):
// the scrolling strip of page thumbnails, horizontal or vertical.
package com.artifex.mupdf;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TwoWayView extends RecyclerView {

    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    private Orientation orientation;

    public TwoWayView(Context context) {
        this(context, null);
    }

    public TwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(Orientation.VERTICAL);
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        setLayoutManager(new LinearLayoutManager(getContext(),
                orientation == Orientation.HORIZONTAL ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
    }

    /** The number of cells on screen. */
    public int getCount() {
        return getChildCount();
    }

    /** Scrolls so the cell at this position is shown. */
    public void setSelection(int position) {
        Adapter<?> adapter = getAdapter();
        if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
            scrollToPosition(position);
        }
    }
}
