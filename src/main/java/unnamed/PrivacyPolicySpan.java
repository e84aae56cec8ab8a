/*
 * Clickable text span for the register screen. Tapping it opens the web viewer on the privacy
 * policy entry, and the text is drawn underlined in the neutral_700 color.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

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
        WebViewerActivity.start(this.activity, ProfileSubMenu.PRIVACY_POLICY);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Calling super first applies the default link styling, which the next two lines then
        // override with an underline and the neutral_700 color.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        ds.setColor(ContextCompat.getColor(this.activity, com.torberio.scoop.R.color.neutral_700));
    }
}
