/*
 * Drives the end icon of a text input layout as an exposed dropdown arrow over an
 * AutoCompleteTextView. The layout is expected to call q first: it builds the arrow's show and
 * hide animators and fetches the accessibility manager, which a, l and n use without a null check.
 * l then attaches touch and dismiss listeners to the edit text, and r detaches them.
 * toggleDropdown flips dropdownOpen, runs the hide animation and shows or dismisses the popup; n
 * calls it for accessibility clicks. touchPending and lastTouchTime make one toggle within 300 ms
 * of a marked trigger be swallowed.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;

public final class DropdownMenuEndIconDelegate extends kj3 {
    public final ci dropdownClickListener = new ci(this, 15);
    public final pl1 onFocusChangeListener = new pl1(this, 3);
    public final xc3 touchExplorationListener = new xc3(this);
    public final int showDuration;
    public final int hideDuration;
    public final TimeInterpolator interpolator;
    public AutoCompleteTextView autoCompleteTextView;
    public boolean iconActivated;
    public boolean dropdownOpen;
    public boolean touchPending;
    /**
     * Starts at Long.MAX_VALUE so the first elapsed-time check in toggleDropdown gives a negative
     * difference and clears touchPending.
     */
    public long lastTouchTime = Long.MAX_VALUE;
    public ValueAnimator showAnimator;
    public ValueAnimator hideAnimator;
    public AccessibilityManager accessibilityManager;

    public DropdownMenuEndIconDelegate(jj3 layout) {
        super(layout);
        // Both durations read the same theme attribute and differ only in the last argument, 67
        // here and 50 below.
        this.showDuration = wg7.resolveThemeDuration(layout.getContext(), o69.motionDurationShort3, 67);
        this.hideDuration = wg7.resolveThemeDuration(layout.getContext(), o69.motionDurationShort3, 50);
        this.interpolator = wg7.resolveThemeInterpolator(layout.getContext(), o69.motionEasingLinearInterpolator, nv.LINEAR_INTERPOLATOR);
    }

    @Override // unnamed.kj3
    public final void a() {
        // With touch exploration on, fme.b0 true for the field and view d unfocused, an open popup
        // is dismissed before the posted task runs.
        if (this.accessibilityManager.isTouchExplorationEnabled() && fme.b0(this.autoCompleteTextView) && !this.d.hasFocus()) {
            this.autoCompleteTextView.dismissDropDown();
        }
        // Posted to the view's message queue, so the task runs after the work already queued
        // there.
        this.autoCompleteTextView.post(new DispatchRunnable3(this, 7));
    }

    @Override // unnamed.kj3
    public final int c() {
        return h99.exposed_dropdown_menu_content_description;
    }

    @Override // unnamed.kj3
    public final int d() {
        return q79.mtrl_dropdown_arrow;
    }

    @Override // unnamed.kj3
    public final View.OnFocusChangeListener e() {
        return this.onFocusChangeListener;
    }

    @Override // unnamed.kj3
    public final View.OnClickListener f() {
        return this.dropdownClickListener;
    }

    @Override // unnamed.kj3
    public final AccessibilityManager.TouchExplorationStateChangeListener h() {
        return this.touchExplorationListener;
    }

    /**
     * Returns true for every value except 0.
     */
    @Override // unnamed.kj3
    public final boolean i(int i) {
        return i != 0;
    }

    @Override // unnamed.kj3
    public final boolean k() {
        return this.dropdownOpen;
    }

    @Override // unnamed.kj3
    public final void l(EditText editText) {
        // If sr5.n returns, the method exits without storing the view, so r later finds it null
        // and does nothing.
        if (!(editText instanceof AutoCompleteTextView)) {
            sr5.n("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
            return;
        }
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText;
        this.autoCompleteTextView = autoCompleteTextView;
        autoCompleteTextView.setOnTouchListener(new vc3(this, 0));
        this.autoCompleteTextView.setOnDismissListener(new wc3(this));
        this.autoCompleteTextView.setThreshold(0);
        TextInputLayout textInputLayout = this.a;
        textInputLayout.setErrorIconDrawable(null);
        // Input type 0 means the text cannot be typed; under touch exploration view d is then
        // marked not important for accessibility (2).
        if (editText.getInputType() == 0 && this.accessibilityManager.isTouchExplorationEnabled()) {
            this.d.setImportantForAccessibility(2);
        }
        textInputLayout.setEndIconVisible(true);
    }

    @Override // unnamed.kj3
    public final void m(r7 info) {
        AccessibilityNodeInfo accessibilityNodeInfo = info.a;
        // Unless fme.b0 holds, the node is reported with the Spinner class name.
        if (!fme.b0(this.autoCompleteTextView)) {
            info.l(Spinner.class.getName());
        }
        // A node currently showing its hint has the hint text removed.
        if (accessibilityNodeInfo.isShowingHintText()) {
            accessibilityNodeInfo.setHintText((CharSequence) null);
        }
    }

    @Override // unnamed.kj3
    public final void n(AccessibilityEvent accessibilityEvent) {
        if (!this.accessibilityManager.isEnabled() || fme.b0(this.autoCompleteTextView)) {
            return;
        }
        // Types 32768 and 8 are accessibility focus and view focus; combined with dropdownOpen and
        // no popup showing, the flag says open while nothing is shown, so toggling brings them
        // back in step. Type 1 is a click.
        boolean z = (accessibilityEvent.getEventType() == 32768 || accessibilityEvent.getEventType() == 8) && this.dropdownOpen && !this.autoCompleteTextView.isPopupShowing();
        if (accessibilityEvent.getEventType() == 1 || z) {
            toggleDropdown();
            // Marks this trigger so the next toggleDropdown call within 300 ms is swallowed once.
            this.touchPending = true;
            this.lastTouchTime = SystemClock.uptimeMillis();
        }
    }

    @Override // unnamed.kj3
    public final void q() {
        // Both animators feed the same update listener, 0 to 1 for show and 1 to 0 for hide; only
        // the hide animator gets an end listener.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        TimeInterpolator timeInterpolator = this.interpolator;
        ofFloat.setInterpolator(timeInterpolator);
        ofFloat.setDuration(this.showDuration);
        ofFloat.addUpdateListener(new zk0(this, 4));
        this.showAnimator = ofFloat;
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat2.setInterpolator(timeInterpolator);
        ofFloat2.setDuration(this.hideDuration);
        ofFloat2.addUpdateListener(new zk0(this, 4));
        this.hideAnimator = ofFloat2;
        ofFloat2.addListener(new SwitchingAnimatorListener(this, 6));
        // Fetched here, so a, l and n must not run before q.
        this.accessibilityManager = (AccessibilityManager) this.c.getSystemService("accessibility");
    }

    @Override // unnamed.kj3
    public final void r() {
        View view = this.autoCompleteTextView;
        if (view != null) {
            view.setOnTouchListener(null);
            this.autoCompleteTextView.setOnDismissListener(null);
        }
    }

    /**
     * Does nothing when the state is unchanged; otherwise it cancels the show animation and starts
     * the hide animation, whichever way the state flipped.
     */
    public final void setDropdownOpen(boolean z) {
        if (this.dropdownOpen != z) {
            this.dropdownOpen = z;
            this.showAnimator.cancel();
            this.hideAnimator.start();
        }
    }

    public final void toggleDropdown() {
        if (this.autoCompleteTextView == null) {
            return;
        }
        // Example: a marked trigger at 1000 ms and a call at 1200 ms give 200, so the mark
        // survives and the call returns without toggling; at 1400 ms the 400 ms gap clears it
        // first.
        long uptimeMillis = SystemClock.uptimeMillis() - this.lastTouchTime;
        if (uptimeMillis < 0 || uptimeMillis > 300) {
            this.touchPending = false;
        }
        if (this.touchPending) {
            this.touchPending = false;
            return;
        }
        setDropdownOpen(!this.dropdownOpen);
        if (this.dropdownOpen) {
            this.autoCompleteTextView.requestFocus();
            this.autoCompleteTextView.showDropDown();
        } else {
            this.autoCompleteTextView.dismissDropDown();
        }
    }
}
