/*
 * Resolves a widget's vertical layout through a graph of dependency nodes: start for the top, end
 * for the bottom, baseline, and the height dimension. update wires these nodes to anchor targets,
 * to the parent's vertical run or to the horizontal run's dimension, depending on the dimension
 * behaviour and which anchors are connected. apply runs as dependencies resolve: it derives a
 * match-constraint height from the parent's height or the width, then places start and end.
 * applyPosition writes the resolved top into widget.y. clear and reset wipe node state between
 * passes, and update must wire nodes before apply can resolve anything.
 */
package unnamed;

import java.util.ArrayList;

/** Resolves the vertical position and height of a constraint widget. */
public class VerticalRun extends WidgetRun {
    /**
     * Created in update only when the widget has a baseline and its height is still unresolved;
     * otherwise it keeps its null value, and null is what addTargetDependency receives for the
     * baseline.
     */
    public BarrierRun chainRun;
    /**
     * Tied either to start at baselineDistance or to a baseline anchor's target node.
     */
    public final DependencyNode baseline;

    public VerticalRun(ConstraintWidget widget) {
        super(widget);
        baseline = new DependencyNode(this);
        chainRun = null;
        start.type = AnchorType.TOP;
        end.type = AnchorType.BOTTOM;
        baseline.type = AnchorType.BASELINE;
        // 1 marks this run as vertical; ratio math reads the horizontal run's dimension as the
        // other side.
        orientation = 1;
    }

    @Override
    public final void apply(Dependency dependency) {
        // update sets CENTER when top and bottom are both connected without a ratio; that case is
        // handled entirely by updateRunCenter on the top and bottom anchors.
        switch (alignment) {
            case CENTER: {
                ConstraintWidget constraintWidget = widget;
                updateRunCenter(constraintWidget.topAnchor, constraintWidget.bottomAnchor, 1);
                return;
            }
            default:
                break;
        }
        ResolutionDimension resolutionDimension = dimension;
        // A match-constraint height may follow the parent's height or the widget's own width
        if (resolutionDimension.ready && !resolutionDimension.resolved && dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
            ConstraintWidget constraintWidget = widget;
            int matchConstraintDefault = constraintWidget.matchConstraintDefault;
            // Default 2 is a percent of the parent's height, rounded. For example, a parent height
            // of 400 at 0.25 gives 100.5, truncated to 100.
            if (matchConstraintDefault == 2) {
                ConstraintWidget parent = constraintWidget.parent;
                if (parent != null) {
                    DependencyNode parentDimension = parent.verticalRun.dimension;
                    if (parentDimension.resolved) {
                        resolutionDimension.resolve((int) (parentDimension.value * constraintWidget.matchConstraintPercentHeight + 0.5F));
                    }
                }
            } else if (matchConstraintDefault == 3) {
                DependencyNode horizontalDimension = constraintWidget.horizontalRun.dimension;
                if (horizontalDimension.resolved) {
                    int dimensionRatioSide = constraintWidget.dimensionRatioSide;
                    int size;
                    if (dimensionRatioSide == -1) {
                        size = (int) (horizontalDimension.value / constraintWidget.dimensionRatio + 0.5F);
                    } else if (dimensionRatioSide == 0) {
                        size = (int) (horizontalDimension.value * constraintWidget.dimensionRatio + 0.5F);
                    } else if (dimensionRatioSide == 1) {
                        size = (int) (horizontalDimension.value / constraintWidget.dimensionRatio + 0.5F);
                    } else {
                        size = 0;
                    }
                    resolutionDimension.resolve(size);
                }
            }
        }
        DependencyNode dependencyNode = start;
        boolean ready = dependencyNode.ready;
        ArrayList list = dependencyNode.targets;
        // Positions are computed only once both top and bottom nodes are ready; nothing is done if
        // start, end and height are all already resolved.
        if (ready) {
            DependencyNode dependencyNode2 = end;
            boolean ready2 = dependencyNode2.ready;
            ArrayList list2 = dependencyNode2.targets;
            if (ready2) {
                boolean isResolved2 = dependencyNode.resolved;
                if (isResolved2 && dependencyNode2.resolved && resolutionDimension.resolved) {
                    return;
                }
                // With no vertical chain style and no ratio, a match-constraint height spans the
                // targets. For example, top target 10 with offset 8 gives 18, bottom target 210
                // with offset -8 gives 202, and the height is 184.
                if (!resolutionDimension.resolved && dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                    ConstraintWidget constraintWidget = widget;
                    if (constraintWidget.verticalChainStyle == 0 && !constraintWidget.hasDimensionRatio()) {
                        int resolvedValue = ((DependencyNode) list.get(0)).value + dependencyNode.offset;
                        int resolvedValue2 = ((DependencyNode) list2.get(0)).value + dependencyNode2.offset;
                        dependencyNode.resolve(resolvedValue);
                        dependencyNode2.resolve(resolvedValue2);
                        resolutionDimension.resolve(resolvedValue2 - resolvedValue);
                        return;
                    }
                }
                // Type 1 caps the available space at wrapValue. For example, a space of 184 with
                // wrap 120 resolves to 120, and a space of 90 resolves to 90.
                if (!resolutionDimension.resolved && dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT && this.matchConstraintsType == 1 && list.size() > 0 && list2.size() > 0) {
                    DependencyNode dependencyNode3 = (DependencyNode) list.get(0);
                    int i = (((DependencyNode) list2.get(0)).value + dependencyNode2.offset) - (dependencyNode3.value + dependencyNode.offset);
                    int i2 = resolutionDimension.wrapValue;
                    if (i < i2) {
                        resolutionDimension.resolve(i);
                    } else {
                        resolutionDimension.resolve(i2);
                    }
                }
                // Places a resolved height inside the space by bias. For example, targets 18 and
                // 202, height 120 and bias 0.3 give (64 × 0.3) + 18.5 = 37.7, so start is 37 and
                // end is 157. When both sides target the same node, offsets are dropped and bias
                // becomes 0.5.
                if (resolutionDimension.resolved && list.size() > 0 && list2.size() > 0) {
                    DependencyNode dependencyNode4 = (DependencyNode) list.get(0);
                    DependencyNode dependencyNode5 = (DependencyNode) list2.get(0);
                    int resolvedValue3 = dependencyNode4.value + dependencyNode.offset;
                    int resolvedValue4 = dependencyNode5.value + dependencyNode2.offset;
                    float f = this.widget.bias;
                    if (dependencyNode4 == dependencyNode5) {
                        resolvedValue3 = dependencyNode4.value;
                        resolvedValue4 = dependencyNode5.value;
                        f = 0.5f;
                    }
                    dependencyNode.resolve((int) ((resolvedValue4 - resolvedValue3 - resolutionDimension.value) * f + (resolvedValue3 + 0.5f)));
                    dependencyNode2.resolve(dependencyNode.value + resolutionDimension.value);
                }
            }
        }
    }

    @Override
    public final boolean supportsWrapContent() {
        // Wrap content is refused only for a match-constraint height with a non-zero
        // matchConstraintDefault.
        return dimensionBehaviour != DimensionBehaviour.MATCH_CONSTRAINT || widget.matchConstraintDefault == 0;
    }

    /**
     * Unlike reset, keeps runGroup and only clears the dimension's resolved flag instead of
     * resetting it.
     */
    public final void clear() {
        resolved = false;
        start.reset();
        start.resolved = false;
        end.reset();
        end.resolved = false;
        baseline.reset();
        baseline.resolved = false;
        dimension.resolved = false;
    }

    @Override
    public final void reset() {
        // Full reset: drops the run group and resets all four nodes, including the dimension.
        runGroup = null;
        start.reset();
        end.reset();
        baseline.reset();
        dimension.reset();
        resolved = false;
    }

    @Override
    public final void update() {
        ConstraintWidget widget1 = this.widget;
        ResolutionDimension resolutionDimension = this.dimension;
        // A fixed-height widget resolves its dimension before any wiring, so the resolved branches
        // below apply to it.
        if (widget1.hasFixedHeight) {
            resolutionDimension.resolve(widget1.getHeight());
        }
        boolean isResolved = resolutionDimension.resolved;
        ArrayList dependents = resolutionDimension.dependents;
        ArrayList list = resolutionDimension.targets;
        final DependencyNode end = this.end;
        final DependencyNode start = this.start;
        if (!isResolved) {
            final ConstraintWidget widget3 = this.widget;
            // Index 1 of dimensionBehaviours holds the vertical behaviour.
            dimensionBehaviour = widget3.dimensionBehaviours[1];
            if (widget3.hasBaseline) {
                chainRun = new BarrierRun(this);
            }
            final DimensionBehaviour behaviour = this.dimensionBehaviour;
            if (behaviour != DimensionBehaviour.MATCH_CONSTRAINT) {
                // A match-parent height under a fixed-height parent is the parent height minus
                // both margins. For example, 600 − 16 − 24 = 560. Start and end link to the
                // parent's top and bottom, and the method returns early.
                if (behaviour == DimensionBehaviour.MATCH_PARENT) {
                    final ConstraintWidget parent = this.widget.parent;
                    if (parent != null && parent.dimensionBehaviours[1] == DimensionBehaviour.FIXED) {
                        final int height = parent.getHeight();
                        final ConstraintWidget widget4 = this.widget;
                        final int top = widget4.topAnchor.getMargin();
                        final int bottom = this.widget.bottomAnchor.getMargin();
                        final int value = height - top - bottom;
                        WidgetRun.connect(start, parent.verticalRun.start, this.widget.topAnchor.getMargin());
                        WidgetRun.connect(end, parent.verticalRun.end, -this.widget.bottomAnchor.getMargin());
                        resolutionDimension.resolve(value);
                        return;
                    }
                }
                if (behaviour == DimensionBehaviour.FIXED) {
                    resolutionDimension.resolve(this.widget.getHeight());
                }
            }
        }
        else if (this.dimensionBehaviour == DimensionBehaviour.MATCH_PARENT) {
            final ConstraintWidget widget5 = this.widget;
            final ConstraintWidget parent = widget5.parent;
            if (parent != null && parent.dimensionBehaviours[1] == DimensionBehaviour.FIXED) {
                WidgetRun.connect(start, parent.verticalRun.start, widget5.topAnchor.getMargin());
                WidgetRun.connect(end, parent.verticalRun.end, -this.widget.bottomAnchor.getMargin());
                return;
            }
        }
        final boolean dimensionResolved = resolutionDimension.resolved;
        final DependencyNode baseline = this.baseline;
        if (dimensionResolved) {
            final ConstraintWidget widget6 = this.widget;
            if (widget6.hasFixedHeight) {
                final ConstraintAnchor[] anchors = widget6.anchors;
                // anchors[2] and anchors[3] serve as top and bottom here, and anchors[4] as the
                // baseline, matching how they are tied to start, end and baseline.
                final ConstraintAnchor constraintAnchor = anchors[2];
                final ConstraintAnchor target = constraintAnchor.target;
                if (target != null) {
                    final ConstraintAnchor constraintAnchor2 = anchors[3];
                    final ConstraintAnchor target2 = constraintAnchor2.target;
                    if (target2 != null) {
                        // With both sides connected, a ratio sets only the margin offsets;
                        // otherwise start and end link to the targets, with the bottom margin
                        // negated, and are flagged as having dependencies.
                        if (widget6.hasDimensionRatio()) {
                            start.offset = this.widget.anchors[2].getMargin();
                            end.offset = -this.widget.anchors[3].getMargin();
                        }
                        else {
                            final DependencyNode targetNode = WidgetRun.getTargetNode(this.widget.anchors[2]);
                            if (targetNode != null) {
                                WidgetRun.connect(start, targetNode, this.widget.anchors[2].getMargin());
                            }
                            final DependencyNode targetNode2 = WidgetRun.getTargetNode(this.widget.anchors[3]);
                            if (targetNode2 != null) {
                                WidgetRun.connect(end, targetNode2, -this.widget.anchors[3].getMargin());
                            }
                            start.hasDependencies = true;
                            end.hasDependencies = true;
                        }
                        if (this.widget.hasBaseline) {
                            WidgetRun.connect(baseline, start, this.widget.baselineDistance);
                        }
                        return;
                    }
                }
                // Top only: end follows start by the height. For example, a top target of 40 with
                // margin 8 and height 120 gives start 48 and end 168.
                if (target != null) {
                    final DependencyNode targetNode3 = WidgetRun.getTargetNode(constraintAnchor);
                    if (targetNode3 != null) {
                        WidgetRun.connect(start, targetNode3, this.widget.anchors[2].getMargin());
                        WidgetRun.connect(end, start, resolutionDimension.value);
                        if (this.widget.hasBaseline) {
                            WidgetRun.connect(baseline, start, this.widget.baselineDistance);
                        }
                    }
                    return;
                }
                // Bottom only: start sits the height above end.
                final ConstraintAnchor constraintAnchor3 = anchors[3];
                if (constraintAnchor3.target != null) {
                    final DependencyNode targetNode4 = WidgetRun.getTargetNode(constraintAnchor3);
                    if (targetNode4 != null) {
                        WidgetRun.connect(end, targetNode4, -this.widget.anchors[3].getMargin());
                        WidgetRun.connect(start, end, -resolutionDimension.value);
                    }
                    if (this.widget.hasBaseline) {
                        WidgetRun.connect(baseline, start, this.widget.baselineDistance);
                    }
                    return;
                }
                // Baseline only: start sits baselineDistance above the baseline, and end follows
                // start by the height.
                final ConstraintAnchor constraintAnchor4 = anchors[4];
                if (constraintAnchor4.target != null) {
                    final DependencyNode targetNode5 = WidgetRun.getTargetNode(constraintAnchor4);
                    if (targetNode5 != null) {
                        WidgetRun.connect(baseline, targetNode5, 0);
                        WidgetRun.connect(start, baseline, -this.widget.baselineDistance);
                        WidgetRun.connect(end, start, resolutionDimension.value);
                    }
                    return;
                }
                // With no vertical connection, a non-guideline child with no center link starts
                // from the parent's top plus getAnchorOffset.
                if (!(widget6 instanceof Guideline2) && widget6.parent != null && widget6.getAnchor(ConstraintAnchorType.CENTER).target == null) {
                    WidgetRun.connect(start, this.widget.parent.verticalRun.start, this.widget.getAnchorOffset());
                    WidgetRun.connect(end, start, resolutionDimension.value);
                    if (this.widget.hasBaseline) {
                        WidgetRun.connect(baseline, start, this.widget.baselineDistance);
                    }
                }
                return;
            }
        }
        // An unresolved match-constraint height waits on another dimension: the parent's height
        // for default 2, or the width for default 3 when there is no ratio and the chain style is
        // not 3. Start and end become its dependents.
        if (!dimensionResolved && this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
            final ConstraintWidget widget3 = this.widget;
            final int matchConstraintDefault = widget3.matchConstraintDefault;
            if (matchConstraintDefault != 2) {
                if (matchConstraintDefault == 3 && !widget3.hasDimensionRatio()) {
                    final ConstraintWidget widget4 = this.widget;
                    if (widget4.verticalChainStyle != 3) {
                        final DependencyNode run = widget4.horizontalRun.dimension;
                        list.add(run);
                        run.dependents.add(resolutionDimension);
                        resolutionDimension.hasDependencies = true;
                        dependents.add(start);
                        dependents.add(end);
                    }
                }
            }
            else {
                final ConstraintWidget parent2 = widget3.parent;
                if (parent2 != null) {
                    final DependencyNode run = parent2.verticalRun.dimension;
                    list.add(run);
                    run.dependents.add(resolutionDimension);
                    resolutionDimension.hasDependencies = true;
                    dependents.add(start);
                    dependents.add(end);
                }
            }
        }
        else {
            // In every other case this run is notified when the height resolves.
            resolutionDimension.addDependency(this);
        }
        final ConstraintWidget widget2 = this.widget;
        final ConstraintAnchor[] anchors2 = widget2.anchors;
        final ConstraintAnchor constraintAnchor5 = anchors2[2];
        final ConstraintAnchor target3 = constraintAnchor5.target;
        // Second wiring stage, for heights not settled above; the branch chosen depends on which
        // of top, bottom and baseline are connected.
        if (target3 == null || anchors2[3].target == null) {
            if (target3 != null) {
                final DependencyNode targetNode6 = WidgetRun.getTargetNode(constraintAnchor5);
                if (targetNode6 != null) {
                    WidgetRun.connect(start, targetNode6, this.widget.anchors[2].getMargin());
                    // Factor 1 makes end equal start plus the height once the height resolves.
                    addTargetDependency(end, start, 1, resolutionDimension);
                    if (this.widget.hasBaseline) {
                        addTargetDependency(baseline, start, 1, chainRun);
                    }
                    // A positive ratio with a match-constraint width also makes the height depend
                    // on the width, with this run as the dimension's owner.
                    if (this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                        final ConstraintWidget widget7 = this.widget;
                        if (widget7.dimensionRatio > 0.0f) {
                            final WidgetRun run3 = widget7.horizontalRun;
                            if (run3.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                                run3.dimension.dependents.add(resolutionDimension);
                                list.add(this.widget.horizontalRun.dimension);
                                resolutionDimension.owner = this;
                            }
                        }
                    }
                }
            }
            else {
                final ConstraintAnchor constraintAnchor6 = anchors2[3];
                if (constraintAnchor6.target != null) {
                    final DependencyNode targetNode7 = WidgetRun.getTargetNode(constraintAnchor6);
                    if (targetNode7 != null) {
                        WidgetRun.connect(end, targetNode7, -this.widget.anchors[3].getMargin());
                        // Factor -1 makes start equal end minus the height.
                        addTargetDependency(start, end, -1, resolutionDimension);
                        if (this.widget.hasBaseline) {
                            addTargetDependency(baseline, start, 1, chainRun);
                        }
                    }
                }
                else {
                    final ConstraintAnchor constraintAnchor7 = anchors2[4];
                    if (constraintAnchor7.target != null) {
                        final DependencyNode targetNode8 = WidgetRun.getTargetNode(constraintAnchor7);
                        if (targetNode8 != null) {
                            WidgetRun.connect(baseline, targetNode8, 0);
                            // Start trails the baseline by the chain run's value, and end follows
                            // start by the height.
                            addTargetDependency(start, baseline, -1, chainRun);
                            addTargetDependency(end, start, 1, resolutionDimension);
                        }
                    }
                    else if (!(widget2 instanceof Guideline2)) {
                        final ConstraintWidget parent3 = widget2.parent;
                        if (parent3 != null) {
                            WidgetRun.connect(start, parent3.verticalRun.start, widget2.getAnchorOffset());
                            addTargetDependency(end, start, 1, resolutionDimension);
                            if (this.widget.hasBaseline) {
                                addTargetDependency(baseline, start, 1, chainRun);
                            }
                            if (this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                                final ConstraintWidget widget8 = this.widget;
                                if (widget8.dimensionRatio > 0.0f) {
                                    final WidgetRun run4 = widget8.horizontalRun;
                                    if (run4.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                                        run4.dimension.dependents.add(resolutionDimension);
                                        list.add(this.widget.horizontalRun.dimension);
                                        resolutionDimension.owner = this;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        else {
            // Both sides connected: a ratio keeps only the offsets; otherwise both targets notify
            // this run and CENTER alignment sends apply to updateRunCenter.
            if (widget2.hasDimensionRatio()) {
                start.offset = this.widget.anchors[2].getMargin();
                end.offset = -this.widget.anchors[3].getMargin();
            }
            else {
                final DependencyNode targetNode9 = WidgetRun.getTargetNode(this.widget.anchors[2]);
                final DependencyNode targetNode10 = WidgetRun.getTargetNode(this.widget.anchors[3]);
                if (targetNode9 != null) {
                    targetNode9.addDependency(this);
                }
                if (targetNode10 != null) {
                    targetNode10.addDependency(this);
                }
                alignment = Alignment.CENTER;
            }
            if (this.widget.hasBaseline) {
                addTargetDependency(baseline, start, 1, chainRun);
            }
        }
        // With no dimension targets, the height is ready at once instead of waiting on another
        // node.
        if (list.size() == 0) {
            resolutionDimension.ready = true;
        }
    }

    @Override
    public final void applyPosition() {
        final DependencyNode start = this.start;
        // widget.y changes only when start has resolved; otherwise the previous value stays.
        if (start.resolved) {
            this.widget.y = start.value;
        }
    }

    @Override
    public final String toString() {
        return "VerticalRun " + widget.debugName;
    }
}
