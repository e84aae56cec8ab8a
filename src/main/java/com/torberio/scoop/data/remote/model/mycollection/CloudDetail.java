/*
 * Extends Detail with a single boolean flag, isQuequed.
 */
package com.torberio.scoop.data.remote.model.mycollection;

import com.torberio.scoop.data.remote.model.detail.Detail;

public class CloudDetail extends Detail {
    public boolean isQuequed;
}
