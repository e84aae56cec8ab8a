// Stand-in for the shape type of the com.takusemba Spotlight library (not served by any registry),
// written for this project's callers (SpotlightView, unnamed.RoundedRectangleShape).
package com.takusemba.spotlight.shape;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public interface Shape {
    /** How long the shape takes to grow in or shrink out. */
    long getDuration();

    TimeInterpolator getInterpolator();

    /** Draws the shape centred on [point], scaled by [value] from 0 (nothing) to 1 (full size). */
    void draw(Canvas canvas, PointF point, float value, Paint paint);
}
