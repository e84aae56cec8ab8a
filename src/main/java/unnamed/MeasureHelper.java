/*
 * Measures child widgets through a host measurer. invalidateChildren flags every non-null child
 * for re-measuring. measureWidget loads the requested behaviours and sizes into one reused Spec,
 * passes it to the host, and copies the measured width, height and baseline back onto the widget,
 * so each call's results are read before the shared Spec is reused.
 */
package unnamed;

public class MeasureHelper extends Guideline2 {
    public int paddingStart = 0;
    public int paddingTop = 0;
    public int paddingEnd = 0;
    public int paddingBottom = 0;
    public int wrapWidth = 0;
    public int wrapHeight = 0;
    public boolean needsMeasure = false;
    public int groupFlags = 0;
    public int groupMode = 0;

    public void updateBounds(int left, int top, int right, int bottom) {}
    public final LayoutMeasure.Spec measure = new LayoutMeasure.Spec();
    public WidgetMeasurer layoutHost = null;

    @Override
    public final void invalidateChildren() {
        // Only the first widgetsCount slots are visited, and empty slots are skipped.
        for (int d = 0; d < widgetsCount; ++d) {
            ConstraintWidget widget = widgets[d];
            if (widget != null) {
                widget.measureRequested = true;
            }
        }
    }

    public final void measureWidget(ConstraintWidget widget, DimensionBehaviour horizontalBehavior, int horizontalMeasureSpecSize, DimensionBehaviour verticalBehavior, int verticalMeasureSpecSize) {
        // Take the measurer from the parent container when none is set yet
        while (this.layoutHost == null) {
            ConstraintWidget parentWidget = parent;
            if (parentWidget == null) {
                break;
            }

            // The parent must be a WidgetContainer, or this cast throws.
            this.layoutHost = ((WidgetContainer) parentWidget).measurer;
        }

        LayoutMeasure.Spec spec = this.measure;
        spec.horizontalBehavior = horizontalBehavior;
        spec.verticalBehavior = verticalBehavior;
        spec.horizontalDimension = horizontalMeasureSpecSize;
        spec.verticalDimension = verticalMeasureSpecSize;

        WidgetMeasurer host = this.layoutHost;
        // By this point the host must be set, either directly or from the parent, and must be of
        // this concrete type.
        androidx.constraintlayout.widget.b measurer = (androidx.constraintlayout.widget.b) host;
        measurer.b(widget, this.measure);

        widget.setWidth(this.measure.measuredWidth);
        widget.setHeight(this.measure.measuredHeight);
        widget.hasBaseline = this.measure.measuredHasBaseline;
        widget.setBaselineDistance(this.measure.measuredBaseline);
    }
}
