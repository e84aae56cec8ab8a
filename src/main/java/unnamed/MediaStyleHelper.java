/*
 * Static helpers that set up a framework Notification.MediaStyle: they create it, set its
 * compact-view actions and media session, and attach it to a builder. fillIn applies only the
 * parts that are given and returns the same style object so calls can be chained.
 */
package unnamed;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

public abstract class MediaStyleHelper {

    public static Notification.MediaStyle fillIn(Notification.MediaStyle style, int[] actions, MediaSessionCompat.Token token) {
        // A null actions array leaves the compact-view setting as it is; the token is handled the
        // same way.
        if (actions != null) {
            setShowActionsInCompactView(style, actions);
        }
        if (token != null) {
            // token.getToken() is cast to the framework token and throws ClassCastException if it holds any
            // other type.
            setMediaSession(style, (MediaSession.Token) token.getToken());
        }
        return style;
    }

    public static Notification.MediaStyle create() {
        return new Notification.MediaStyle();
    }

    public static void setMediaSession(Notification.MediaStyle style, MediaSession.Token token) {
        style.setMediaSession(token);
    }

    public static void setShowActionsInCompactView(Notification.MediaStyle style, int... actions) {
        style.setShowActionsInCompactView(actions);
    }

    public static void setStyle(Notification.Builder builder, Notification.MediaStyle style) {
        builder.setStyle(style);
    }
}
