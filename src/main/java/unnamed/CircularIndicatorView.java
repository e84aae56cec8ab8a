/*
 * Builds the circular progress indicator's settings from styled attributes: size, inset,
 * indeterminate animation type, direction and indeterminate track visibility, with the medium size
 * and inset dimension resources as defaults. The two shorter constructors supply the default style
 * attribute and style resource and chain into the full one, which runs the superclass constructor
 * first.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class CircularIndicatorView extends BaseIndicatorSpec {
    public int indeterminateAnimationType;
    public int indicatorDirection;
    public int indicatorInset;
    public int indicatorSize;
    public final boolean indeterminateTrackVisible;

    public CircularIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, AttrResources.circularProgressIndicatorStyle);
    }

    public CircularIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, CircularProgressIndicator.DEF_STYLE_RES);
    }

    public CircularIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray attributes;
        int defaultIndicatorSize = context.getResources().getDimensionPixelSize(DimensionResources.mtrl_progress_circular_size_medium);
        int defaultIndicatorInset = context.getResources().getDimensionPixelSize(DimensionResources.mtrl_progress_circular_inset_medium);
        attributes = ThemeAttributes.obtainStyledAttributes(context, attrs, StyleableResources.CircularProgressIndicator, defStyleAttr, defStyleRes);
        this.indeterminateAnimationType = attributes.getInt(StyleableResources.CircularProgressIndicator_indeterminateAnimationTypeCircular, 0);
        // The size is raised to at least twice trackThickness, read after super(...) has run. For
        // example, a 20px size with a 12px thickness becomes 24px.
        this.indicatorSize = Math.max(ResourceDimensions.getDimensionPixelSize(context, attributes, StyleableResources.CircularProgressIndicator_indicatorSize, defaultIndicatorSize), this.trackThickness * 2);
        this.indicatorInset = ResourceDimensions.getDimensionPixelSize(context, attributes, StyleableResources.CircularProgressIndicator_indicatorInset, defaultIndicatorInset);
        this.indicatorDirection = attributes.getInt(StyleableResources.CircularProgressIndicator_indicatorDirectionCircular, 0);
        this.indeterminateTrackVisible = attributes.getBoolean(StyleableResources.CircularProgressIndicator_indeterminateTrackVisible, true);
        // Recycled only after every value has been read; the TypedArray must not be touched after
        // this.
        attributes.recycle();
        // validate runs last, once every field here has its value.
        validate();
    }
}
