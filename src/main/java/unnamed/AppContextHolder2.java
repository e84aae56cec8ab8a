/*
 * Holds the application-scoped Context that Hilt supplies through the injected constructor,
 * exposing it unchanged as a public final field.
 */
package unnamed;

import android.content.Context;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;

public final class AppContextHolder2 {
    public static final int $stable = 8;

    public final Context appContext;

    @Inject
    public AppContextHolder2(@ApplicationContext Context context) {
        super();

        this.appContext = context;
    }
}
