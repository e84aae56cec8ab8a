// Stand-in for the MuPDF viewer classes (com.artifex.mupdf; MuPDF is a native renderer and no
// registry serves these classes), written for this project's PDF reader (com.torberio.pdfreader):
// a pager over the adapter's views: swipe or fling to turn pages, pinch or double-tap to zoom,
// drag to pan a zoomed page.
package com.artifex.mupdf;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

public class ReaderView extends ViewGroup {

    /** An action run on each page view the reader holds. */
    public abstract static class ViewMapper {
        public abstract void applyToView(View view);
    }

    private static final float MAX_SCALE = 5f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    private Adapter adapter;
    private int current;
    private final SparseArray<View> children = new SparseArray<>();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private float pageOffset;
    private float scale = 1f;
    private float panX;
    private float panY;
    private boolean scaling;

    public ReaderView(Context context) {
        this(context, null);
    }

    public ReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scaling) {
                    return true;
                }
                onDocMotion();
                if (scale > 1f) {
                    panBy(-distanceX, -distanceY);
                } else {
                    pageOffset -= distanceX;
                    if ((current == 0 && pageOffset > 0) || (current == getCount() - 1 && pageOffset < 0)) {
                        pageOffset /= 2;
                    }
                    applyPositions();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (scale > 1f || scaling || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                if (velocityX < 0) {
                    moveToNext();
                } else {
                    moveToPrevious();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setScale(scale > 1f ? 1f : DOUBLE_TAP_SCALE);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                scaling = true;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                scaling = false;
            }
        });
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViewsInLayout();
        children.clear();
        current = Math.max(0, Math.min(current, getCount() - 1));
        requestLayout();
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    public int getDisplayedViewIndex() {
        return current;
    }

    public void setDisplayedViewIndex(int index) {
        int count = getCount();
        if (count == 0) {
            current = Math.max(0, index);
            return;
        }
        index = Math.max(0, Math.min(index, count - 1));
        if (index != current) {
            current = index;
            resetZoom();
            onMoveToChild(index);
        }
        pageOffset = 0;
        requestLayout();
    }

    public View getDisplayedView() {
        return children.get(current);
    }

    public void moveToNext() {
        if (current + 1 < getCount()) {
            setDisplayedViewIndex(current + 1);
        } else {
            settle();
        }
    }

    public void moveToPrevious() {
        if (current > 0) {
            setDisplayedViewIndex(current - 1);
        } else {
            settle();
        }
    }

    /** Sets up each page view again (e.g. after the search result changed). */
    public void resetupChildren() {
        for (int i = 0; i < children.size(); i++) {
            onChildSetup(children.keyAt(i), children.valueAt(i));
        }
    }

    public void applyToChildren(ViewMapper mapper) {
        for (int i = 0; i < children.size(); i++) {
            mapper.applyToView(children.valueAt(i));
        }
    }

    /** Called when another page becomes the shown one. */
    protected void onMoveToChild(int i) {
    }

    /** Called for a tap in the middle of the page that is not on a link or annotation. */
    protected void onTapMainDocArea() {
    }

    /** Called while the user drags the document. */
    protected void onDocMotion() {
    }

    /** Called when a page view is made or must show fresh state. */
    protected void onChildSetup(int i, View v) {
    }

    /** A tap near the left or right edge turns the page; elsewhere it is a tap on the document. */
    protected void onTap(float x, float y) {
        int width = getWidth();
        if (scale <= 1f && x < width / 5f) {
            moveToPrevious();
        } else if (scale <= 1f && x > width * 4 / 5f) {
            moveToNext();
        } else {
            onTapMainDocArea();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pageOffset != 0) {
            int width = getWidth();
            if (pageOffset < -width / 3f) {
                moveToNext();
            } else if (pageOffset > width / 3f) {
                moveToPrevious();
            } else {
                settle();
            }
        }
        return true;
    }

    /**
     * Snapping back, and the page turns that call setDisplayedViewIndex, move the views in a
     * single step with no animation. MuPDF's ReaderView slides pages into place with a scroller.
     */
    private void settle() {
        pageOffset = 0;
        applyPositions();
    }

    private void resetZoom() {
        scale = 1f;
        panX = 0;
        panY = 0;
    }

    private void setScale(float newScale) {
        scale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        if (scale == 1f) {
            panX = 0;
            panY = 0;
        }
        panBy(0, 0);
    }

    private void panBy(float dx, float dy) {
        float maxX = getWidth() * (scale - 1f) / 2f;
        float maxY = getHeight() * (scale - 1f) / 2f;
        panX = Math.max(-maxX, Math.min(maxX, panX + dx));
        panY = Math.max(-maxY, Math.min(maxY, panY + dy));
        applyPositions();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int count = getCount();
        // Keep the shown page and its neighbours; drop the rest.
        for (int i = children.size() - 1; i >= 0; i--) {
            int index = children.keyAt(i);
            if (index < current - 1 || index > current + 1 || index >= count) {
                View old = children.valueAt(i);
                if (old instanceof MuPDFView) {
                    ((MuPDFView) old).releaseBitmaps();
                }
                removeViewInLayout(old);
                children.removeAt(i);
            }
        }
        for (int index = current - 1; index <= current + 1; index++) {
            if (index < 0 || index >= count || children.get(index) != null) {
                continue;
            }
            // Passing null as convertView means this stub never reuses a dropped page view, so the
            // adapter builds a new one each time. MuPDF's ReaderView hands a cached view back to
            // the adapter for reuse.
            View child = adapter.getView(index, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, params, true);
            children.put(index, child);
            onChildSetup(index, child);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        for (int i = 0; i < children.size(); i++) {
            children.valueAt(i).layout(0, 0, width, height);
        }
        applyPositions();
    }

    private void applyPositions() {
        int width = getWidth();
        int gap = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < children.size(); i++) {
            int index = children.keyAt(i);
            View child = children.valueAt(i);
            boolean shown = index == current;
            child.setScaleX(shown ? scale : 1f);
            child.setScaleY(shown ? scale : 1f);
            child.setTranslationX((index - current) * (width + gap) + pageOffset + (shown ? panX : 0));
            child.setTranslationY(shown ? panY : 0);
        }
    }
}
