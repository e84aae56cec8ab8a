/*
 * Chooses the animation spec for a transition segment: variant 0 reads fade specs and any other
 * variant reads scale specs. The PreEnter-to-Visible segment takes its spec from enterState and
 * Visible-to-PostExit from exitState. Any other segment falls back to
 * TransitionDefaults.defaultSpec, as does a missing fade or scale or a null spec.
 */
package unnamed;

public final class EnterExitTransitionMapper extends LambdaBase implements Function1 {
    public final int variant;
    public final ContentSpec enterState;
    public final ContentSource exitState;

    public EnterExitTransitionMapper(ContentSpec contentSpec, ContentSource contentSource, int i) {
        super(1);
        this.variant = i;
        this.enterState = contentSpec;
        this.exitState = contentSource;
    }

    /**
     * The argument must be a TransitionSegment, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object updateTransition) {
        int i = this.variant;
        TransitionSegment segment = (TransitionSegment) updateTransition;
        TransitionStateEnum transitionStateEnum = TransitionStateEnum.PreEnter;
        TransitionStateEnum transitionStateEnum2 = TransitionStateEnum.Visible;
        switch (i) {
            case 0: {
                AnimationSpec spec;
                // For the entering segment, enterState's fade spec is returned only when both the
                // fade and its animationSpec are non-null.
                if (segment.matches(transitionStateEnum, transitionStateEnum2)) {
                    FadeSpec fade = this.enterState.getData().fade;
                    if (fade != null) {
                        spec = fade.animationSpec;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = TransitionDefaults.defaultSpec;
                } else if (segment.matches(transitionStateEnum2, TransitionStateEnum.PostExit)) {
                    FadeSpec fade = this.exitState.getData().fade;
                    if (fade != null) {
                        spec = fade.animationSpec;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = TransitionDefaults.defaultSpec;
                } else {
                    spec = TransitionDefaults.defaultSpec;
                }
                return spec;
            }
            // Mirrors case 0 but reads scale instead of fade; every variant value other than 0
            // lands here.
            default: {
                AnimationSpec spec;
                if (segment.matches(transitionStateEnum, transitionStateEnum2)) {
                    ScaleSpec scale = this.enterState.getData().scale;
                    if (scale != null) {
                        spec = scale.animationSpec;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = TransitionDefaults.defaultSpec;
                } else if (segment.matches(transitionStateEnum2, TransitionStateEnum.PostExit)) {
                    ScaleSpec scale = this.exitState.getData().scale;
                    if (scale != null) {
                        spec = scale.animationSpec;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = TransitionDefaults.defaultSpec;
                } else {
                    spec = TransitionDefaults.defaultSpec;
                }
                return spec;
            }
        }
    }
}
