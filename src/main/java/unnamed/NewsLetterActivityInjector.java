/*
 * A single-method interface that takes a NewsLetterActivity instance to inject into.
 */
package unnamed;

import com.torberio.scoop.presentation.profile.newsletter.NewsLetterActivity;

public interface NewsLetterActivityInjector {
    void injectNewsLetterActivity(NewsLetterActivity instance);
}
