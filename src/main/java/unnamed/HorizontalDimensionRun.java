/*
 * Computes the horizontal start, end and width of one widget in a node-based layout solver, in two
 * phases. d() wires the run's nodes h and i and its dimension e into the graph. It adds
 * dependencies on the parent's run, on anchor targets found through e4d.h, or on the widget's
 * other run widget.e when the width follows a ratio. a(...) then turns resolved neighbours into
 * values, and its ratio handling reads and writes widget.e.e as well, so both axes of a widget can
 * be settled in one call. f() and clearDependencies() reset the nodes, and e() copies a resolved
 * start into the widget's b0.
 */
package unnamed;

import java.util.ArrayList;

/**
 * In the code below a node's value sits in g and its offset in f. The nodes it takes its value
 * from are added to its l list, and the nodes that take from it to its k list, as the paired l.add
 * and k.add calls in d() show.
 */
public class HorizontalDimensionRun extends e4d {
    public HorizontalDimensionRun(i62 widget) {
        super(widget);
        h.e = ku2.LEFT;
        this.i.e = ku2.RIGHT;
        f = 0;
    }

    // Fits a width/height pair with the given ratio into the available bounds
    public static void computeDimensionPair(int[] destination, int startBound, int endBound, int startSizeRequested, int endSizeRequested, float ratio, int widgetDimensionRatioSide) {
        // Despite the names, the first difference is the span between the bounds on this axis and
        // the second is the span on the other axis; bounds 0..200 and 0..100 give 200 and 100.
        // Adding 0.5f before each int cast rounds non-negative results to the nearest integer.
        int startBoundRelative = endBound - startBound;
        int endBoundRelative = endSizeRequested - startSizeRequested;

        // Side -1 takes whichever fit lies inside both spans, side 0 derives this axis from the
        // other, and side 1 derives the other axis from this one. Any other side leaves
        // destination untouched.
        switch (widgetDimensionRatioSide) {
            case -1: {
                int startSize = (int) ((endBoundRelative * ratio) + 0.5f);
                int endSize = (int) ((startBoundRelative / ratio) + 0.5f);

                // With spans 200 and 100, ratio 1.5 gives startSize 150, which fits, so the result
                // is [150, 100]. Ratio 3 gives 300, which is too wide, so endSize 200/3 rounded to
                // 67 is used and the result is [200, 67].
                if (startSize <= startBoundRelative) {
                    destination[0] = startSize;
                    destination[1] = endBoundRelative;
                    break;
                }

                if (endSize <= endBoundRelative) {
                    destination[0] = startBoundRelative;
                    destination[1] = endSize;
                    break;
                }

                // Reached only when rounding pushes both candidates past their spans. Destination
                // then keeps whatever it held before, which for TEMP_SIZES is the previous call's
                // pair.
                break;
            }
            case 0: {
                int startSize = (int) ((endBoundRelative * ratio) + 0.5f);

                destination[0] = startSize;
                destination[1] = endBoundRelative;
            } break;
            case 1: {
                // Unlike side -1, the other axis is this span multiplied by the ratio rather than
                // divided by it; a 200 span with ratio 0.5 gives [200, 100].
                int endSize = (int) ((startBoundRelative * ratio) + 0.5f);

                destination[0] = startBoundRelative;
                destination[1] = endSize;
            } break;
        }

        return;
    }

    // Resolves the horizontal dimension and the start/end positions once their dependencies are known
    @Override
    public final void a(gu2 system) {
        // d() sets j to CENTER when both horizontal anchors have targets and z() is false. The run
        // is then placed by l(...) from the widget's K and M anchors, and the rest of this method
        // is skipped.
        switch(this.j) {
            case CENTER: {
                i62 widget = this.b;
                l(widget.K, widget.M, 0);

                return;
            }
            default: {
            } break;
        }

        v03 dimension = this.e;

        // A MATCH_CONSTRAINT width follows either the parent's width (percent) or the dimension ratio
        if (!dimension.j && d == h62.MATCH_CONSTRAINT) {
            i62 widget = b;
            int ratioOrientation = widget.s;

            // Case 2 sizes the width as a fraction of the parent's resolved width: a parent width
            // of 400 and a widget.x of 0.25 give (int)100.5 = 100. With no parent, or a parent
            // width not yet resolved, nothing is set.
            switch (ratioOrientation) {
                case 2: {
                    i62 parent = widget.W;
                    if (parent != null) {
                        lu2 parentHorizontalDimension = parent.d.e;
                        if (parentHorizontalDimension.j) {
                            dimension.d(
                                (int) ((parentHorizontalDimension.g * widget.x) + 0.5f)
                            );
                        }
                    }
                } break;
                // Case 3 follows widget.Z. A t of 0 or 3 derives both axes from the anchor bounds
                // and leaves the switch through the break further down; any other t uses the
                // simpler formula after that block.
                case 3: {
                    int widgetDimensionRatioSide = widget.a0;

                    int newDimension;

                    if (
                        widget.t == 0
                        || widget.t == 3
                    ) {

                        int absoluteCheckLeft;
                        int absoluteCheckTop;
                        int absoluteCheckRight;
                        int absoluteCheckBottom;

                        // Each flag is 1 when anchor K, L, M or N has a non-null target f. The
                        // three branches below handle all four anchors connected, only K and M,
                        // and only L and N; any other pattern sets nothing.
                        absoluteCheckLeft = (widget.K.f != null) ? 1 : 0;
                        absoluteCheckTop = (widget.L.f != null) ? 1 : 0;
                        absoluteCheckRight = (widget.M.f != null) ? 1 : 0;
                        absoluteCheckBottom = (widget.N.f != null) ? 1 : 0;

                        float ratio = widget.Z;

                        if (
                            absoluteCheckLeft != 0
                            && absoluteCheckTop != 0
                            && absoluteCheckRight != 0
                            && absoluteCheckBottom != 0
                        ) {
                            int startBound;
                            int endBound;

                            int startSizeRequested;
                            int endSizeRequested;

                            // h and i bound this axis, and widget.e.h and widget.e.i bound the
                            // other. A bound taken from a node's first l entry adds that node's
                            // own f at the start and subtracts it at the end.
                            lu2 startTargetRun = this.h;
                            lu2 endTargetRun = this.i;

                            lu2 startOtherRun = widget.e.h;
                            lu2 endOtherRun = widget.e.i;

                            int[] tmpSizes = TEMP_SIZES;

                            // When the other axis's ends are already resolved, their values give
                            // that span. The method returns afterwards whether or not this axis
                            // could be computed, so the positioning block at the end is not
                            // reached in this call.
                            if (startOtherRun.j && endOtherRun.j) {
                                if (startTargetRun.c && endTargetRun.c) {
                                    startBound = ((lu2) startTargetRun.l.get(0)).g + startTargetRun.f;
                                    endBound = ((lu2) endTargetRun.l.get(0)).g - endTargetRun.f;

                                    startSizeRequested = startOtherRun.g + startOtherRun.f;
                                    endSizeRequested = endOtherRun.g - endOtherRun.f;

                                    computeDimensionPair(tmpSizes, startBound, endBound, startSizeRequested, endSizeRequested, ratio, widgetDimensionRatioSide);

                                    // The width goes into this run's dimension and the other size
                                    // into b.e.e, the dimension of the widget's other run.
                                    dimension.d(tmpSizes[0]);
                                    b.e.e.d(tmpSizes[1]);
                                }

                                return;
                            }

                            // Mirror case: this axis is resolved and the other axis is read from
                            // its targets' values. There is no return here, so the next check can
                            // recompute both sizes when all four ends have c set.
                            if (startTargetRun.j && endTargetRun.j) {
                                if (!startOtherRun.c || !endOtherRun.c) {
                                    return;
                                }

                                startBound = startTargetRun.g + startTargetRun.f;
                                endBound = endTargetRun.g - endTargetRun.f;

                                startSizeRequested = ((lu2) startOtherRun.l.get(0)).g + startOtherRun.f;
                                endSizeRequested = ((lu2) endOtherRun.l.get(0)).g - endOtherRun.f;

                                computeDimensionPair(tmpSizes, startBound, endBound, startSizeRequested, endSizeRequested, ratio, widgetDimensionRatioSide);

                                dimension.d(tmpSizes[0]);
                                b.e.e.d(tmpSizes[1]);
                            }

                            // Both spans come from target values. The method continues to
                            // positioning only when all four ends have c set and otherwise
                            // returns.
                            if (
                                startTargetRun.c
                                && endTargetRun.c
                                && startOtherRun.c
                                && endOtherRun.c
                            ) {
                                startBound = ((lu2) startTargetRun.l.get(0)).g + startTargetRun.f;
                                endBound = ((lu2) endTargetRun.l.get(0)).g - endTargetRun.f;

                                startSizeRequested = ((lu2) startOtherRun.l.get(0)).g + startOtherRun.f;
                                endSizeRequested = ((lu2) endOtherRun.l.get(0)).g - endOtherRun.f;

                                computeDimensionPair(tmpSizes, startBound, endBound, startSizeRequested, endSizeRequested, ratio, widgetDimensionRatioSide);

                                dimension.d(tmpSizes[0]);
                                b.e.e.d(tmpSizes[1]);
                            } else {
                                return;
                            }
                        } else if (absoluteCheckLeft != 0 && absoluteCheckRight != 0) {
                            lu2 startTargetRun = this.h;
                            lu2 endTargetRun = this.i;

                            if (startTargetRun.c && endTargetRun.c) {
                                int allocatedMinimumWidth;
                                int leftRequestedSize;
                                int rightRequestedSize;

                                leftRequestedSize = ((lu2) startTargetRun.l.get(0)).g + startTargetRun.f;
                                rightRequestedSize = ((lu2) endTargetRun.l.get(0)).g - endTargetRun.f;

                                int originalAllocatedWidth = rightRequestedSize - leftRequestedSize;

                                switch (widgetDimensionRatioSide) {
                                    case -1:
                                    case 0: {
                                        // The width passes through g(..., 0) and the derived size
                                        // through g(..., 1). If the second call changes the size,
                                        // the width is recomputed from it so the pair keeps the
                                        // ratio. With a 200 span, ratio 0.5 and both g calls
                                        // returning their input, width 200 and size 100 are
                                        // stored.
                                        int baseAllocatedMinimumWidth = g(originalAllocatedWidth, 0);
                                        int scaledHeight = (int) ((baseAllocatedMinimumWidth * ratio) + 0.5f);

                                        int adjustedHeight = g(scaledHeight, 1);

                                        if (scaledHeight != adjustedHeight) {
                                            allocatedMinimumWidth = (int) ((adjustedHeight / ratio) + 0.5f);
                                        } else {
                                            allocatedMinimumWidth = baseAllocatedMinimumWidth;
                                        }

                                        dimension.d(allocatedMinimumWidth);
                                        b.e.e.d(
                                            adjustedHeight
                                        );
                                    } break;
                                    case 1: {
                                        allocatedMinimumWidth = g(originalAllocatedWidth, 0);
                                        // Here the other size is the width divided by the ratio,
                                        // and the width is rebuilt by multiplying, the inverse of
                                        // the -1 and 0 branch; width 200 with ratio 2 gives 100.
                                        int baseAllocatedMinimumHeight = (int) ((allocatedMinimumWidth / ratio) + 0.5f);
                                        int adjustedAllocatedMinimumHeight = g(baseAllocatedMinimumHeight, 1);

                                        if (baseAllocatedMinimumHeight != adjustedAllocatedMinimumHeight) {
                                            allocatedMinimumWidth = (int) ((adjustedAllocatedMinimumHeight * ratio) + 0.5f);
                                        }

                                        dimension.d(allocatedMinimumWidth);
                                        b.e.e.d(
                                            adjustedAllocatedMinimumHeight
                                        );
                                    } break;
                                }
                            } else {
                                return;
                            }
                        } else if (absoluteCheckTop != 0 && absoluteCheckBottom != 0) {
                            lu2 startTargetOther = widget.e.h;
                            lu2 endTargetOther = widget.e.i;

                            if (startTargetOther.c && endTargetOther.c) {
                                int allocatedMinimumWidth;
                                int topRequestedSize;
                                int bottomRequestedSize;

                                topRequestedSize = ((lu2) startTargetOther.l.get(0)).g + startTargetOther.f;
                                bottomRequestedSize = ((lu2) endTargetOther.l.get(0)).g - endTargetOther.f;

                                int originalAllocatedHeight = bottomRequestedSize - topRequestedSize;

                                switch (widgetDimensionRatioSide) {
                                    case -1:
                                    case 1: {
                                        // The size from g(..., 1) is divided by the ratio to get
                                        // the width, which g(..., 0) may adjust; an adjusted width
                                        // rescales the size by multiplying. A 300 span with ratio
                                        // 1.5 and unchanged g results gives width 200 and size
                                        // 300.
                                        int baseAllocatedMinimumHeight = g(originalAllocatedHeight, 1);
                                        allocatedMinimumWidth = (int) ((baseAllocatedMinimumHeight / ratio) + 0.5f);

                                        int adjustedAllocatedMinimumWidth = g(allocatedMinimumWidth, 0);

                                        int computedMinimumHeight;

                                        if (allocatedMinimumWidth != adjustedAllocatedMinimumWidth) {
                                            computedMinimumHeight = (int) ((adjustedAllocatedMinimumWidth * ratio) + 0.5f);
                                        } else {
                                            computedMinimumHeight = baseAllocatedMinimumHeight;
                                        }

                                        dimension.d(adjustedAllocatedMinimumWidth);
                                        b.e.e.d(
                                            computedMinimumHeight
                                        );
                                    } break;
                                    case 0: {
                                        // Side 0 multiplies instead: a 300 span with ratio 0.5
                                        // gives width 150. The other size is recomputed by
                                        // dividing only when g(..., 0) changes that width.
                                        int baseAllocatedMinimumHeight = g(originalAllocatedHeight, 1);
                                        int scaledHeight = (int) ((baseAllocatedMinimumHeight * ratio) + 0.5f);

                                        int adjustedScaledHeight = g(scaledHeight, 0);

                                        int computedMinimumHeight;
                                        if (scaledHeight != adjustedScaledHeight) {
                                            computedMinimumHeight = (int) ((adjustedScaledHeight / ratio) + 0.5f);
                                        } else {
                                            computedMinimumHeight = baseAllocatedMinimumHeight;
                                        }

                                        dimension.d(adjustedScaledHeight);
                                        b.e.e.d(
                                            computedMinimumHeight
                                        );
                                    } break;
                                }
                            } else {
                                return;
                            }
                        }

                        // Leaves the ratio switch without running the generic formula below. Every
                        // path that gets here without an earlier return goes on to positioning.
                        break;
                    }

                    // The generic ratio case reads widget.e.e.g directly. With an other-axis size
                    // of 100 and a Z of 2, sides -1 and 1 give 200 and side 0 gives 50; any other
                    // side sets the width to 0.
                    switch(widgetDimensionRatioSide) {
                        case -1: {
                            newDimension = (int) ((widget.e.e.g * widget.Z) + 0.5f);
                        } break;
                        case 0: {
                            int targetDimension = widget.e.e.g;

                            float currentRatio = widget.Z;

                            newDimension = (int) ((targetDimension / currentRatio) + 0.5f);
                        } break;
                        case 1: {
                            newDimension = (int) ((widget.e.e.g * widget.Z) + 0.5f);
                        } break;
                        default: {
                            newDimension = 0;
                        } break;
                    }

                    dimension.d(newDimension);
                } break;
            }
        }

        {
            // Positioning runs only when both h and i have c set, since each step below reads the
            // first entry of their l lists.
            lu2 startTargetRun = this.h;
            boolean warnOfUnidirectionalDeps = startTargetRun.c;
            ArrayList<lu2> unidirectionalDepsRecord = startTargetRun.l;

            lu2 endTargetRun = this.i;
            boolean warnOfBidirectionalDeps = endTargetRun.c;
            ArrayList<lu2> bidirectionalDepsRecord = endTargetRun.l;

            solveStrongHorizontal: {
                if (
                    warnOfBidirectionalDeps
                    && warnOfUnidirectionalDeps
                ) {
                    // The ends and the width are all resolved, so nothing is left to compute.
                    if (
                        startTargetRun.j
                        && endTargetRun.j
                        && dimension.j
                    ) {
                        break solveStrongHorizontal;
                    }

                    // A MATCH_CONSTRAINT width with s of 0 and z() false spans the two targets.
                    // Targets at 0 and 300 with f values 8 and -8 put the ends at 8 and 292 and
                    // the width at 284.
                    if (
                        !dimension.j
                        && d == h62.MATCH_CONSTRAINT
                        && b.s == 0
                    ) {
                        if (!b.z()) {
                            lu2 startTarget = unidirectionalDepsRecord.get(0);
                            lu2 endTarget = bidirectionalDepsRecord.get(0);

                            int startPosition = startTarget.g + startTargetRun.f;
                            int endPosition = endTarget.g + endTargetRun.f;

                            startTargetRun.d(startPosition);
                            endTargetRun.d(endPosition);

                            dimension.d(endPosition - startPosition);

                            break solveStrongHorizontal;
                        }
                    }

                    // Clamp the available width between the widget's minimum and maximum
                    if (
                        !dimension.j
                        && d == h62.MATCH_CONSTRAINT
                        && a == 1
                        && unidirectionalDepsRecord.size() > 0
                        && bidirectionalDepsRecord.size() > 0
                    ) {
                        lu2 startTarget = unidirectionalDepsRecord.get(0);
                        lu2 endTarget = bidirectionalDepsRecord.get(0);

                        int startPosition = startTarget.g + startTargetRun.f;
                        int endPosition = endTarget.g + endTargetRun.f;

                        // The span is capped by dimension.m, raised to b.v, then capped by b.w
                        // only when b.w is positive. A span of 284 with m 250, v 50 and w 200
                        // gives 250, then 250, then 200.
                        int candidateWidth = Math.min(endPosition - startPosition, dimension.m);

                        int computedMinimumWidth = Math.max(
                            b.v,
                            candidateWidth
                        );
                        int candidateFixedWidth;
                        if (b.w > 0) {
                            candidateFixedWidth = Math.min(
                                b.w,
                                computedMinimumWidth
                            );
                        } else {
                            candidateFixedWidth = computedMinimumWidth;
                        }

                        dimension.d(candidateFixedWidth);
                    }

                    // Once the width is known, the ends are placed inside the span by the bias
                    // b.g0.
                    if (dimension.j) {
                        lu2 startTarget = unidirectionalDepsRecord.get(0);
                        lu2 endTarget = bidirectionalDepsRecord.get(0);

                        int startPosition = startTarget.g + startTargetRun.f;
                        int endPosition = endTarget.g + endTargetRun.f;

                        float horizontalBias = b.g0;

                        // When both ends depend on the same node, the offsets are dropped and the
                        // bias is forced to 0.5, which centres the width on that node's value.
                        if (startTarget == endTarget) {
                            startPosition = startTarget.g;
                            endPosition = endTarget.g;
                            horizontalBias = 0.5f;
                        }

                        // The free space is split by the bias: start 0, end 300, width 100 and
                        // bias 0.3 give 0 + 200 * 0.3 = 60, and the end becomes 160.
                        int startShiftOffset = (int) (
                            +0.5f
                            + startPosition
                            + (
                                (
                                    endPosition
                                    - startPosition
                                    - dimension.g
                                )
                                * horizontalBias
                            )
                        );
                        startTargetRun.d(startShiftOffset);
                        endTargetRun.d(startTargetRun.g + dimension.g);
                    }
                }
            }
        }
    }

    /**
     * b.b0 is written only from a resolved start; otherwise it keeps its previous value.
     */
    @Override public final void e() {
        lu2 startRun = h;

        if (startRun.j) {
            b.b0 = startRun.g;
        }
    }

    /**
     * Drops the c reference, calls c() on h, i and e, then clears g. Unlike clearDependencies, it
     * resets e through c() but does not itself clear the j flags.
     */
    @Override public final void f() {
        c = null;
        h.c();
        i.c();
        e.c();
        g = false;
    }

    /**
     * Returns true for every behaviour except MATCH_CONSTRAINT with b.s other than 0.
     */
    @Override public final boolean k() {
        if (d == h62.MATCH_CONSTRAINT) {
            i62 widget = b;
            return (
                widget.s == 0
            );
        }

        return true;
    }

    /**
     * Calls c() on h and i, then clears g and the j flags of h, i and e. Unlike f(), it neither
     * calls c() on e nor drops the c reference.
     */
    public final void clearDependencies() {
        g = false;
        lu2 run1 = h;
        run1.c();
        run1.j = false;
        lu2 run2 = i;
        run2.c();
        run2.j = false;
        e.j = false;
    }

    @Override public final String toString() {
        return "HorizontalRun " + b.l0;
    }

    /**
     * Shared by all instances and by every call of a(...). computeDimensionPair fills it and the
     * caller reads both entries right away, so entries from an earlier call survive whenever
     * computeDimensionPair assigns nothing.
     */
    public static final int[] TEMP_SIZES = new int[2];

    // Links the start, end and dimension nodes of this run to the nodes they depend on
    @Override public final void d() {
        // Returns as soon as one case has linked the nodes. The cases are tried in order: fixed or
        // match-parent behaviour, then a resolved width with its anchors, then ratio or percent
        // wiring, then anchors for an unresolved width.
        i62 widget = b;

        // When a_4 is set, the width is first given widget.s().
        if (widget.a_4) {
            e.d(
                widget.s()
            );
        }

        v03 dimension = e;

        lu2 startTargetRun = h;
        lu2 endTargetRun = i;

        // The behaviour b.V[0] is cached in d here, so a(...) and k() see the value from the last
        // call that found the width unresolved.
        if (!dimension.j) {
            h62 behaviour = b.V[0];
            d = behaviour;
            if (behaviour != h62.MATCH_CONSTRAINT) {
                if (behaviour == h62.MATCH_PARENT) {
                    i62 parent = widget.W;

                    if (parent != null) {
                        h62 parentBehaviour = parent.V[0];
                        // For match-parent inside a fixed or match-parent parent, both ends follow
                        // the parent's ends with the margins. The width is parent.s() minus both
                        // margins, e.g. 400 - 10 - 20 = 370.
                        if (parentBehaviour == h62.FIXED || parentBehaviour == h62.MATCH_PARENT) {
                            int target = parent.s()
                                - b.K.e()
                                - b.M.e();
                            b(
                                startTargetRun,
                                parent.d.h,
                                b.K.e()
                            );
                            b(
                                endTargetRun,
                                parent.d.i,
                                -b.M.e()
                            );
                            dimension.d(target);
                            return;
                        }
                    }
                }

                // A fixed behaviour only sets the width and then falls through to the wiring
                // below.
                if (behaviour == h62.FIXED) {
                    dimension.d(widget.s());
                }
            }
        } else if (d == h62.MATCH_PARENT) {
            i62 parent = b.W;

            if (parent != null) {
                h62 parentBehaviour = parent.V[0];
                if (parentBehaviour == h62.FIXED || parentBehaviour == h62.MATCH_PARENT) {
                    b(
                        startTargetRun,
                        parent.d.h,
                        b.K.e()
                    );
                    b(
                        endTargetRun,
                        parent.d.i,
                        -b.M.e()
                    );

                    return;
                }
            }
        }

        // For a resolved width with a_4 set, every branch in this block returns, and the ends are
        // linked directly with b(...) instead of through the dimension.
        if (dimension.j && b.a_4) {
            n52[] horizontalAnchors = b.S;

            if (horizontalAnchors[0].f != null && horizontalAnchors[1].f != null) {
                // With z() true, only the margins are stored in f, as the start margin and the
                // negated end margin, and no links are made.
                if (b.z()) {
                    startTargetRun.f = b.S[0].e();
                    endTargetRun.f = -b.S[1].e();
                    return;
                }

                // Each end is linked only if e4d.h finds a node for its anchor; a null result
                // leaves that end without a dependency.
                lu2 startTargetRunDimension = e4d.h(b.S[0]);

                if (startTargetRunDimension != null) {
                    b(startTargetRun, startTargetRunDimension, b.S[0].e());
                }

                lu2 endTargetRunDimension = e4d.h(b.S[1]);

                if (endTargetRunDimension != null) {
                    b(endTargetRun, endTargetRunDimension, -b.S[1].e());
                }

                startTargetRun.b = true;
                endTargetRun.b = true;

                return;
            } else if (horizontalAnchors[0].f != null) {
                // With one anchor, the free end is linked to the anchored end using the width as
                // offset, positive from the start or negative from the end.
                lu2 startTargetRunDimension = e4d.h(b.S[0]);
                if (startTargetRunDimension != null) {
                    b(startTargetRun, startTargetRunDimension, b.S[0].e());
                    b(endTargetRun, startTargetRun, dimension.g);
                }

                return;
            } else if (horizontalAnchors[1].f != null) {
                lu2 endTargetRunDimension = e4d.h(b.S[1]);
                if (endTargetRunDimension != null) {
                    b(endTargetRun, endTargetRunDimension, -b.S[1].e());
                    b(startTargetRun, endTargetRun, -dimension.g);
                }

                return;
            } else if (!(b instanceof pu4) && b.W != null && b.k(m52.CENTER).f == null) {
                b(startTargetRun, b.W.d.h, b.t());
                b(endTargetRun, startTargetRun, dimension.g);
            }

            return;
        }

        // Ratio and percent widths are wired as nodes: dimension.l gets the node the width reads,
        // and that node's k gets dimension.
        if (d == h62.MATCH_CONSTRAINT) {
            int ratioOrientation = widget.s;
            switch (ratioOrientation) {
                // Percent case: the width depends on parent.e.e, and h and i are added to the
                // width's k list.
                case 2: {
                    i62 parent = b.W;

                    if (parent != null) {
                        lu2 parentHigh = parent.e.e;

                        dimension.l.add(parentHigh);
                        parentHigh.k.add(dimension);

                        dimension.b = true;

                        dimension.k.add(startTargetRun);
                        dimension.k.add(endTargetRun);
                    }
                } break;
                case 3: {
                    int orientation = b.t;

                    // With a t of 3, the five nodes h, i, widget.e.h, widget.e.i and dimension all
                    // get a set to this run. The direction of the link between the width and the
                    // other dimension is then chosen by A() and z().
                    if (orientation == 3) {
                        startTargetRun.a = this;
                        endTargetRun.a = this;

                        e4d runOfWidget = widget.e;
                        runOfWidget.h.a = this;
                        runOfWidget.i.a = this;

                        dimension.a = this;

                        boolean centerBothEnds = widget.A();

                        // With A() true, the width reads the other axis's dimension and both of
                        // its ends, and each of those lists the width in k.
                        if (centerBothEnds) {
                            dimension.l.add(b.e.e);
                            b.e.e.k.add(dimension);

                            e4d e2 = b.e;
                            e2.e.a = this;

                            dimension.l.add(e2.h);
                            dimension.l.add(b.e.i);

                            b.e.h.k.add(dimension);
                            b.e.i.k
                                .add(dimension);
                        } else if (b.z()) {
                            b.e.e.l.add(dimension);
                            dimension.k.add(b.e.e);
                        } else {
                            b.e.e.l.add(dimension);
                        }
                    } else {
                        // For other t values, the width reads widget.e.e and is read by
                        // widget.e.h, widget.e.i, h and i, while h and i also list the width in l.
                        lu2 dimensionOfRatiodHorizontallySizedParent = widget.e.e;
                        dimension.l.add(dimensionOfRatiodHorizontallySizedParent);
                        dimensionOfRatiodHorizontallySizedParent.k.add(dimension);

                        b.e.h.k.add(dimension);
                        b.e.i.k.add(dimension);

                        dimension.b = true;

                        dimension.k.add(startTargetRun);
                        dimension.k.add(endTargetRun);

                        startTargetRun.l.add(dimension);
                        endTargetRun.l.add(dimension);
                    }
                } break;
            }
        }

        // Anchor wiring for an unresolved width; here the free end goes through c(...) with the
        // dimension instead of a fixed offset.
        n52[] horizontalAnchors = b.S;
        if (horizontalAnchors[0].f != null && horizontalAnchors[1].f != null) {
            if (b.z()) {
                startTargetRun.f = b.S[0].e();
                endTargetRun.f = -b.S[1].e();
                return;
            }

            // With both anchors, the target nodes register this run through b(this) instead of
            // linking h and i directly. j is set to CENTER so that a(...) hands placement to
            // l(...).
            lu2 startTargetRunDimension = e4d.h(b.S[0]);
            lu2 endTargetRunDimension = e4d.h(b.S[1]);

            if (startTargetRunDimension != null) {
                startTargetRunDimension.b(this);
            }

            if (endTargetRunDimension != null) {
                endTargetRunDimension.b(this);
            }

            j = Alignment.CENTER;

            return;
        } else if (horizontalAnchors[0].f != null) {
            lu2 startTargetRunDimension = e4d.h(horizontalAnchors[0]);
            if (startTargetRunDimension != null) {
                b(startTargetRun, startTargetRunDimension, b.S[0].e());
                // The end is derived from the start and the width through c(...), with 1 here and
                // -1 in the mirror branch for an end-only anchor.
                c(endTargetRun, startTargetRun, 1, dimension);
            }

            return;
        } else if (horizontalAnchors[1].f != null) {
            lu2 endTargetRunDimension = e4d.h(horizontalAnchors[1]);
            if (endTargetRunDimension != null) {
                b(endTargetRun, endTargetRunDimension, -b.S[1].e());
                c(startTargetRun, endTargetRun, -1, dimension);
            }

            return;
        } else if (b instanceof pu4) {
            return;
        } else if (null != b.W) {
            // With a parent but no anchor, the start sits at b.t() from the parent's h, and the
            // end follows through the width.
            int xLeft = b.t();

            b(startTargetRun, b.W.d.h, xLeft);
            c(endTargetRun, startTargetRun, 1, dimension);

            return;
        }
    }
}
