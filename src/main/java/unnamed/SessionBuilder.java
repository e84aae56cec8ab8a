/*
 * Collects a context, a descriptor and optional settings for a session, then build makes the
 * session holder on the chosen looper and joins it to a playback controller. The constructor sets
 * the defaults: empty extras, a default callback, the current or main looper and a 100 ms timeout.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class SessionBuilder {

        public final Context context;
        public final SessionDescriptor config;

        public Bundle extras;
        public SessionCallback timeline;
        public Looper looper;
        public CachingLoader cache;
        public final long timeoutMillis;

        public SessionBuilder(Context context, SessionDescriptor config) {
            this.context = Preconditions4.checkNotNull(context);
            this.config = Preconditions4.checkNotNull(config);
            extras = Bundle.EMPTY;
            timeline = new DefaultSessionCallback();
            looper = Util.getCurrentOrMainLooper();

            timeoutMillis = 100L;
        }

        public SessionHolder build() {
            SessionHolder session = new SessionHolder(looper);

            // A loader-backed cache is made only when the descriptor needs one and none was set; a
            // cache set earlier is kept.
            if (config.details.requiresCache() && cache == null) {
                ContextLoader.Builder builder = new ContextLoader.Builder(context);
                ContextLoader loader = new ContextLoader(builder);
                cache = new CachingLoader(loader);
            }

            PlaybackController3 impl = new PlaybackController3(
                    context,
                    config,
                    extras,
                    timeline,
                    looper,
                    session,
                    cache,
                    timeoutMillis);
            // The runnable that joins session and controller goes through a handler on the same
            // looper, so that step belongs to that looper's thread.
            Util.postOrRun(new Handler(looper), new SessionRunnable(session, impl, 0));

            return session;
        }
    }
