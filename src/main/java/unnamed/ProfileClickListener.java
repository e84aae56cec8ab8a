package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function0;

import com.torberio.scoop.presentation.profile.changeProfile.ChangeProfileActivity;

public final class ProfileClickListener implements View.OnClickListener {
    public final int mode;

    public final Function0 callback;

    public ProfileClickListener(Function0 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChangeProfileActivity.Companion companion = ChangeProfileActivity.Companion;
                this.callback.invoke();
                break;
            default:
                ChangeProfileActivity.Companion companion2 = ChangeProfileActivity.Companion;
                this.callback.invoke();
                break;
        }
    }


}
