/*
 * Carries one float to one of two callbacks. As a Presenter, it sets the target ScaleHost's scale
 * to that value. As an Executable, it sends the value to a session callback stub for the caller
 * held by the target, and classId chooses which stub call is made.
 */
package unnamed;

import android.os.RemoteException;

public final class SessionCallback implements Executable, Presenter {
    public final int classId;
    public final Object target;
    public final float value;

    public SessionCallback(float value, int classId, Object target) {
        this.classId = classId;
        this.target = target;
        this.value = value;
    }

    @Override // unnamed.Presenter
    public void onScaleChanged(Event2 event2) {
        // This entry point casts target to ScaleHost, while execute casts it to the session type,
        // so a given target suits only one of them.
        ScaleHost scaleHost = (ScaleHost) this.target;
        int state = ScaleHost.STATE;
        scaleHost.controller.scaler.setScale(this.value);
    }

    @Override // unnamed.Executable
    public void execute(SessionCallbackStub sessionCallbackStub, int i) throws RemoteException {
        // 0 calls setPrimaryValue and 1 calls setValue. Any other id compares the int returned by
        // the target with 6: a result of 6 or more clears the value, and 5 or less sets it.
        switch (this.classId) {
            case 0:
                sessionCallbackStub.setPrimaryValue(((androidx.media3.session.b) this.target).c, i, this.value);
                return;
            case 1:
                sessionCallbackStub.setValue(((androidx.media3.session.b) this.target).c, i, this.value);
                return;
            default:
                androidx.media3.session.b bVar = (androidx.media3.session.b) this.target;
                int version = bVar.b1();
                androidx.media3.session.c_2 caller = bVar.c;
                if (version >= 6) {
                    sessionCallbackStub.clearValue(caller, i);
                    return;
                } else {
                    sessionCallbackStub.setValue(caller, i, this.value);
                    return;
                }
        }
    }
}
