/*
 * Realm-stored record of one request, keyed by its href, holding a paging offset, an ETag, a user
 * id and a total item count.
 */
package com.torberio.scoop.data.local.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RequestOwnedItem extends RealmObject {
    /**
     * Primary key, so Realm keeps at most one record per href.
     */
    @PrimaryKey
    public String href;
    public int offset;
    public String eTag;
    public long userId;
    public int totalItemCount;

    /**
     * Field-name strings for Realm queries; they must match the field names above.
     */
    public static final String HREF = "href";
    public static final String OFFSET = "offset";
    public static final String USER_ID = "userId";

    public RequestOwnedItem(int offset, String eTag, String href, long userId, int totalItemCount) {
        this.offset = offset;
        this.eTag = eTag;
        this.href = href;
        this.userId = userId;
        this.totalItemCount = totalItemCount;
    }

    public RequestOwnedItem() {
    }
}
