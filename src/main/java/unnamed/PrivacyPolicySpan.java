package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.torberio.scoop.presentation.auth.register.RegisterActivity;
import com.torberio.scoop.presentation.profile.webViewProfile.WebViewerActivity;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final RegisterActivity activity;

    public PrivacyPolicySpan(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WebViewerActivity.Companion companion = WebViewerActivity.Companion;
        RegisterActivity activity = this.activity;
        companion.launch(activity, WebViewerType.PRIVACY_POLICY);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        RegisterActivity activity = this.activity;
        ds.setColor(ContextColorResolver.getColor(activity, ColorRes.neutral_700));
    }
}
