// Stand-in for stetho-realm's RealmInspectorModulesProvider (com.uphyca.stetho_realm, which no
// registry serves), written for this project's callers: builds Stetho's default inspector modules;
// the Realm tables are not shown in the inspector.
package com.uphyca.stetho_realm;

import android.content.Context;

import com.facebook.stetho.InspectorModulesProvider;
import com.facebook.stetho.Stetho;

public final class RealmInspectorModulesProvider {
    private RealmInspectorModulesProvider() {
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        /** Asks for Realm's own meta tables too; there are no Realm tables in this inspector. */
        public Builder withMetaTables() {
            return this;
        }

        public InspectorModulesProvider build() {
            return Stetho.defaultInspectorModulesProvider(context);
        }
    }
}
