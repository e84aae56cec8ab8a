package com.torberio.scoop.ui.store;


import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torberio.scoop.ProgramStart;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Looks at what a screen shows, idling the main looper while backend calls run on their threads. */
public final class Views {

    private Views() {
    }

    /** Idles and lays out [root] until [shown] holds; fails with the screen's texts after 15 s. */
    public static void awaitShown(View root, BooleanSupplier shown) {
        ProgramStart.until(15, () -> texts(root), () -> { layout(root); return shown.getAsBoolean(); });
    }

    /** Lays out [root] on a 1080 x 4000 screen, so that list rows are made. */
    public static void layout(View root) {
        layout(root, 4000);
    }

    /** Lays out [root] on a screen 1080 wide and [height] high (800: a phone's, which shows part of a long list). */
    public static void layout(View root, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, height);
    }

    /** Whether some of [v] lies within its window's screen (not pushed off it or squeezed to nothing). */
    public static boolean onScreen(View v) {
        return v.getGlobalVisibleRect(new Rect());
    }

    /** Whether [view] is an image that holds a loaded picture (not its placeholder). */
    public static boolean showsPicture(View view) {
        return view instanceof ImageView image && image.getDrawable() instanceof BitmapDrawable;
    }

    /** The texts of the shown TextViews under [v]. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView t && v.isShown()) out.add(t.getText().toString());
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) out.addAll(texts(g.getChildAt(i)));
        return out;
    }

    /** The shown TextView under [v] whose text is [text], or null. */
    public static TextView find(View v, String text) {
        if (v instanceof TextView t && v.isShown() && t.getText().toString().equals(text)) return t;
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) {
            TextView found = find(g.getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A finger drags [page] down from its top by 400 px and lets go, through the window [root]. */
    public static void pullDown(View root, View page) {
        int[] at = new int[2];
        page.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, at[0] + page.getWidth() / 2f, at[1] + 10f + Math.min(i, 10) * 40f, 0));
        }
    }

    /** The host draws no frames: [swipe]'s spinner move ends, which starts its refresh, as a drawn frame ends it. */
    public static void endSpinnerMove(SwipeRefreshLayout swipe) {
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(swipe, "mCircleView"), "onAnimationEnd");
    }

    /** The list row that holds [v]. */
    static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
