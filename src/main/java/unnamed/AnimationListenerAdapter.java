/*
 * Relays animator callbacks in one of two modes set by the constructor. With kind 0 it sets the
 * visibility of the wrapped object's a field to 0 on start, and on end it applies the stored
 * visibility unless a cancel came first. With kind 1 it forwards only the group's first start to
 * the group listener and reports the end once every animator in the group has ended; cancel does
 * nothing in this mode.
 */
package unnamed;

public final class AnimationListenerAdapter extends AnimatorListenerBase {
    public final int kind;
    public final Object target;
    /**
     * In kind 0 this is the visibility applied on end; in kind 1 it is the number of animators
     * that have ended so far.
     */
    public int counter;
    public boolean ended;

    public AnimationListenerAdapter(androidx.appcompat.widget.q_2 wrapper, int i) {
        super();
        this.kind = 0;
        this.ended = false;
        this.target = wrapper;
        this.counter = i;
    }

    public AnimationListenerAdapter(AnimatorGroup group) {
        super();
        this.kind = 1;
        this.ended = false;
        this.target = group;
        this.counter = 0;
    }

    @Override
    public void onAnimationCancel() {
        if (this.kind != 0) {
            return;
        }
        this.ended = true;
    }

    @Override
    public final void onAnimationStart() {
        switch (this.kind) {
            case 0:
                ((androidx.appcompat.widget.q_2) this.target).a.setVisibility(0);
                return;
            default:
                if (!this.ended) {
                    this.ended = true;
                    AnimatorCallback listener = ((AnimatorGroup) this.target).listener;
                    if (listener != null) {
                        listener.onAnimationStart();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationEnd() {
        switch (this.kind) {
            case 0:
                // Cancel has already set ended, so a cancelled run keeps the visibility it had
                // while playing.
                if (!this.ended) {
                    ((androidx.appcompat.widget.q_2) this.target).a.setVisibility(this.counter);
                    return;
                }
                return;
            default:
                // With three animators in the group, the third end call notifies the listener.
                // Counter, ended and isStarted are then reset so the next run starts fresh.
                int i = this.counter + 1;
                this.counter = i;
                AnimatorGroup group = (AnimatorGroup) this.target;
                if (i == group.animators.size()) {
                    AnimatorCallback listener = group.listener;
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                    this.counter = 0;
                    this.ended = false;
                    group.isStarted = false;
                    return;
                }
                return;
        }
    }
}
