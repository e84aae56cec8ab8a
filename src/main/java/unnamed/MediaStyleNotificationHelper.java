package unnamed;

import android.app.Notification;
import android.os.Bundle;

/**
 * Applies a platform {@link Notification.MediaStyle} and stores the session token in the
 * notification extras.
 */
public class MediaStyleNotificationHelper extends NotificationSupport.NotificationStyle {
  public final SessionStub sessionStub;

  public int[] compactViewActions;

  public MediaStyleNotificationHelper(SessionStub sessionStub) {
    this.sessionStub = sessionStub;
  }

  /**
   * Returns the session token stored in the extras of the {@code notification}, or {@code null}
   * if none is set.
   */
  public static SessionTokenData getSessionToken(Notification notification) {
    Bundle extras = NotificationSupport.getExtras(notification);
    if (extras == null) {
      return null;
    }
    // This key must match the one apply writes, or the token is never found.
    Bundle frameworkTokenBundle = extras.getBundle("androidx.media3.session");
    if (frameworkTokenBundle == null) {
      return null;
    }
    return SessionTokenData.fromBundle(frameworkTokenBundle);
  }

  @Override
  public final void apply(NotificationBuilderWrapper builder) {
    // The platform MediaStyle needs the platform session token, not the bundled one.
    Notification.MediaStyle style =
        new Notification.MediaStyle()
            .setMediaSession(
                sessionStub.session.legacyStub.compatSession.impl.token.platformToken
            );
    // Left unset when null, so the platform default compact layout applies.
    if (compactViewActions != null) {
      style.setShowActionsInCompactView(compactViewActions);
    }
    builder.platformBuilder.setStyle(style);

    // The token is nested under the same key getSessionToken reads. addExtras merges into the
    // existing extras instead of replacing them.
    Bundle extrasBundle = new Bundle();
    extrasBundle.putBundle("androidx.media3.session", sessionStub.session.sessionToken.toBundle());
    builder.platformBuilder.addExtras(extrasBundle);
  }
}
