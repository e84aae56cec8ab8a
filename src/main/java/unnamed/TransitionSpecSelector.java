/*
 * Picks, for one transition owner, either the animation spec for a state change (mode 0) or the
 * veil colour for a state (any other mode). It reads the enter and exit veils currently set on the
 * owner. Mode 0 takes a StateSegment, and other modes take a TransitionStateEnum and return the
 * colour boxed as a ColorValue. A missing veil or spec falls back to
 * TransitionSpecDefaults.defaultSpec, to ColorValue.Unspecified, or, for PostExit, to the owner's
 * default colour.
 */
package unnamed;

public final class TransitionSpecSelector extends LambdaBase implements Function1 {
    public final int mode;

    public final VeilTransition transitionOwner;

    @Override
    public final Object invoke(Object obj) {
        // The mode is fixed at construction. Only 0 is handled separately, so 1 or any other value
        // takes the colour branch.
        switch (this.mode) {
            case 0: {
                StateSegment transitionState = (StateSegment) obj;
                // Entering uses the enter veil's animationSpec only when both the veil and its
                // spec are non-null.
                if (transitionState.isTransition(TransitionStateEnum.PreEnter,
                    TransitionStateEnum.Visible
                )) {
                    Veil enterVeil = this.transitionOwner.enter.getCurrent().veil;
                    if (enterVeil != null) {
                        TransitionSpec animationSpec = enterVeil.animationSpec;
                        if (animationSpec != null) {
                            return animationSpec;
                        }
                    }
                    return TransitionSpecDefaults.defaultSpec;
                }
                if (transitionState.isTransition(TransitionStateEnum.Visible, TransitionStateEnum.PostExit)) {
                    Veil exitVeil = this.transitionOwner.exit.getCurrent().veil;
                    if (exitVeil != null) {
                        TransitionSpec animationSpec;
                        animationSpec = exitVeil.animationSpec;
                        if (animationSpec != null) {
                            return animationSpec;
                        }
                    }
                    return TransitionSpecDefaults.defaultSpec;
                }
                // Any other pair, such as PreEnter to PostExit or an unchanged state, gets the
                // default spec without looking at the veils.
                return TransitionSpecDefaults.defaultSpec;
            }
            default: {
                long color;
                TransitionStateEnum transitionState = (TransitionStateEnum) obj;
                // Example: with no enter veil and an exit veil whose initialColor is c, Visible
                // yields c while PreEnter yields Unspecified.
                switch (transitionState) {
                    case PreEnter: {
                        Veil enterVeil = this.transitionOwner.enter.getCurrent().veil;
                        if (enterVeil != null) {
                            color = enterVeil.initialColor;
                        } else {
                            color = ColorValue.Unspecified;
                        }
                        break;
                    }
                    // Visible prefers the enter veil's target colour and falls back to the exit
                    // veil's starting colour, then to Unspecified.
                    case Visible: {
                        Veil enterVeil = this.transitionOwner.enter.getCurrent().veil;
                        if (enterVeil != null) {
                            color = enterVeil.targetColor;
                        } else {
                            Veil exitVeil = this.transitionOwner.exit.getCurrent().veil;
                            if (exitVeil != null) {
                                color = exitVeil.initialColor;
                            } else {
                                color = ColorValue.Unspecified;
                            }
                        }
                        break;
                    }
                    case PostExit: {
                        Veil exitVeil = this.transitionOwner.exit.getCurrent().veil;
                        if (exitVeil != null) {
                            color = exitVeil.targetColor;
                        } else {
                            // Unlike PreEnter, PostExit falls back to the owner's default colour
                            // rather than to Unspecified.
                            color = this.transitionOwner.defaults.defaultColor;
                        }
                        break;
                    }
                    // Constants other than the three handled above go to
                    // ErrorUtils.throwUnreachable; the null is returned only if that call returns.
                    default:
                        ErrorUtils.throwUnreachable();
                        return null;
                }
                // The colour is a primitive long, so it is boxed to fit the Object return of
                // Function1.
                return ColorValue.box_impl(color);
            }
        }
    }

    /**
     * i selects the mode, where 0 means spec selection and anything else means colour selection.
     */
    public TransitionSpecSelector(VeilTransition transitionOwner, int i) {
        super(1);
        this.mode = i;
        this.transitionOwner = transitionOwner;
    }
}
