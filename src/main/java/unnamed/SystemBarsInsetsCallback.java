/*
 * Feeds window-insets animations to groups of inset-dependent entries held by an InsetsGroupHost,
 * and reacts only to animations that involve system bars. onPrepare raises each group's
 * animationCount. onStart records which sides (left 1, top 2, right 4, bottom 8) differ between
 * the bounds. onProgress pushes each animation's interpolated fraction to the entries on those
 * sides. onEnd drops the record and lowers the counts, and it notifies a group when its last
 * animation ends. The animationFlags map, keyed by animation, carries state from onStart through
 * onProgress to onEnd.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SystemBarsInsetsCallback extends InsetsAnimation.Callback {
    /**
     * Maps each animation to its side bitmask; onStart writes it, onProgress reads it and onEnd
     * removes it.
     */
    public final HashMap animationFlags = new HashMap();
    public final InsetsGroupHost owner;

    public SystemBarsInsetsCallback(InsetsGroupHost host) {
        super(0);
        this.owner = host;
    }

    @Override
    public final void onEnd(InsetsAnimation insetsAnimation) {
        ArrayList arrayList = this.owner.groups;
        // Uses the same system-bars filter as onPrepare, so increments and decrements stay paired.
        if ((insetsAnimation.impl.getTypeMask() & InsetsIndex.systemBars()) != 0) {
            this.animationFlags.remove(insetsAnimation);
            for (int lastIndex = arrayList.size() - 1; -1 < lastIndex; lastIndex--) {
                InsetsGroup insetsGroup = (InsetsGroup) arrayList.get(lastIndex);
                int count = insetsGroup.animationCount;
                // wasRunning guards a count that was already 0: the count still drops to -1, but
                // onAnimationsEnded does not fire.
                boolean wasRunning = count > 0;
                int remaining = count - 1;
                insetsGroup.animationCount = remaining;
                if (wasRunning && remaining == 0) {
                    insetsGroup.onAnimationsEnded();
                }
            }
        }
    }

    @Override
    public final void onPrepare(InsetsAnimation insetsAnimation) {
        ArrayList arrayList = this.owner.groups;
        if ((insetsAnimation.impl.getTypeMask() & InsetsIndex.systemBars()) != 0) {
            for (int lastIndex = arrayList.size() - 1; -1 < lastIndex; lastIndex--) {
                ((InsetsGroup) arrayList.get(lastIndex)).animationCount++;
            }
        }
    }

    @Override
    public final InsetsCompat onProgress(InsetsCompat insetsCompat, List runningAnimations) {
        ArrayList arrayList = this.owner.groups;
        // Each side starts at 1, the finished value, and keeps it unless a running animation flags
        // that side.
        RectF rectF = new RectF(1.0f, 1.0f, 1.0f, 1.0f);
        int changedSides = 0;
        // Iterates from the end, so when two animations flag the same side, the one nearer the
        // list start is applied last and its fraction wins.
        for (int lastIndex = runningAnimations.size() - 1; lastIndex >= 0; lastIndex--) {
            InsetsAnimation insetsAnimation = (InsetsAnimation) runningAnimations.get(lastIndex);
            // Skips animations with no recorded bitmask, such as non-system-bar animations.
            Integer flags = (Integer) this.animationFlags.get(insetsAnimation);
            if (flags != null) {
                int sideFlags = flags;
                float fraction = insetsAnimation.impl.getInterpolatedFraction();
                if ((sideFlags & 1) != 0) {
                    rectF.left = fraction;
                }
                if ((sideFlags & 2) != 0) {
                    rectF.top = fraction;
                }
                if ((sideFlags & 4) != 0) {
                    rectF.right = fraction;
                }
                if ((sideFlags & 8) != 0) {
                    rectF.bottom = fraction;
                }
                changedSides |= sideFlags;
            }
        }
        Insets2 systemInsets = insetsCompat.impl.getInsets(InsetsIndex.systemBars());
        // Current insets combine system-bar and tappable-element insets through Insets2.min; each
        // side is then compared with the group's start insets.
        Insets2 currentInsets = Insets2.min(systemInsets, insetsCompat.impl.getInsets(InsetsIndex.tappableElement()));
        for (int lastIndex2 = arrayList.size() - 1; lastIndex2 >= 0; lastIndex2--) {
            InsetsGroup insetsGroup = (InsetsGroup) arrayList.get(lastIndex2);
            Insets2 startInsets = insetsGroup.startInsets;
            ArrayList arrayList2 = insetsGroup.entries;
            for (int lastIndex3 = arrayList2.size() - 1; lastIndex3 >= 0; lastIndex3--) {
                InsetsEntry insetsEntry = (InsetsEntry) arrayList2.get(lastIndex3);
                int side = insetsEntry.side;
                // Bitmask match, so only entries on sides that some running animation changes are
                // updated.
                if ((side & changedSides) != 0) {
                    InsetsTarget insetsTarget = insetsEntry.target;
                    // The first update reveals the target once and makes its view VISIBLE (0); the
                    // revealed flag stops this from repeating.
                    if (!insetsTarget.revealed) {
                        insetsTarget.revealed = true;
                        MatrixTransform matrixTransform = insetsTarget.transform;
                        if (matrixTransform != null) {
                            ((View) matrixTransform.view).setVisibility(0);
                        }
                    }
                    // A side value other than exactly 1, 2, 4 or 8 can pass the mask test, but it
                    // matches no branch and is left unchanged.
                    if (side != 1) {
                        if (side != 2) {
                            if (side != 4) {
                                if (side == 8) {
                                    int bottom = startInsets.bottom;
                                    // The scale is the current inset over the start inset: 48 now
                                    // over 96 at start gives 0.5. A start of 0 skips scaling,
                                    // which avoids dividing by zero.
                                    if (bottom > 0) {
                                        insetsEntry.scale((float) currentInsets.bottom / bottom);
                                    }
                                    insetsEntry.setValue(rectF.bottom);
                                }
                            } else {
                                int right = startInsets.right;
                                if (right > 0) {
                                    insetsEntry.scale((float) currentInsets.right / right);
                                }
                                insetsEntry.setValue(rectF.right);
                            }
                        } else {
                            int top = startInsets.top;
                            if (top > 0) {
                                insetsEntry.scale((float) currentInsets.top / top);
                            }
                            insetsEntry.setValue(rectF.top);
                        }
                    } else {
                        int left = startInsets.left;
                        if (left > 0) {
                            insetsEntry.scale((float) currentInsets.left / left);
                        }
                        insetsEntry.setValue(rectF.left);
                    }
                }
            }
        }
        return insetsCompat;
    }

    @Override
    public final InsetsAnimation.BoundsCompat onStart(InsetsAnimation insetsAnimation, InsetsAnimation.BoundsCompat boundsCompat) {
        if ((insetsAnimation.impl.getTypeMask() & InsetsIndex.systemBars()) != 0) {
            Insets2 upperBound = boundsCompat.upperBound;
            Insets2 lowerBound = boundsCompat.lowerBound;
            // Bounds that differ only at top and bottom give 2 | 8 = 10.
            int changedSides = upperBound.left != lowerBound.left ? 1 : 0;
            if (upperBound.top != lowerBound.top) {
                changedSides |= 2;
            }
            if (upperBound.right != lowerBound.right) {
                changedSides |= 4;
            }
            if (upperBound.bottom != lowerBound.bottom) {
                changedSides |= 8;
            }
            // Stored per animation so that onProgress knows which sides this animation moves.
            this.animationFlags.put(insetsAnimation, Integer.valueOf(changedSides));
        }
        return boundsCompat;
    }
}
