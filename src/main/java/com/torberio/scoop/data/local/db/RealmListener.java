package com.torberio.scoop.data.local.db;

/**
 * Told the outcome of an asynchronous Realm write.
 */
public interface RealmListener {
    void onSuccess();

    void onFailed();
}
