// Stand-in for the target type of the com.takusemba Spotlight library (not served by any registry),
// written for this project's callers (SpotlightView, unnamed.SpotlightTarget): one step of a tour.
package com.takusemba.spotlight;

import android.graphics.PointF;
import android.view.View;

import com.takusemba.spotlight.shape.Shape;

public interface Target {
    /** The centre of the lit area, in window coordinates. */
    PointF getAnchor();

    Shape getShape();

    /** The view shown over the dimmed screen while this target is lit, or null. */
    View getOverlay();
}
