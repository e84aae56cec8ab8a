/*
 * Handles the terms link inside the registration text. onClick starts the web viewer on the TNC
 * profile entry from the held activity, and updateDrawState replaces the default link look.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torberio.scoop.presentation.auth.register.RegisterActivity;
import com.torberio.scoop.presentation.profile.webViewProfile.WebViewerActivity;

/** The terms-and-conditions link of the registration screen; opens the terms page. */
public final class TermsAndConditionSpan extends ClickableSpan {
    public final RegisterActivity activity;

    public TermsAndConditionSpan(RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WebViewerActivity.start(activity, ProfileSubMenu.TNC);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // The base call applies the default link colour and underline, and the colour set below
        // replaces that link colour.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        ds.setColor(ContextCompat.getColor(activity, com.torberio.scoop.R.color.neutral_700));
    }
}
