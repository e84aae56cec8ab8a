/*
 * Holds the chosen sort option as a GlobalModel that starts as Latest with id 0. Equality and
 * hashing compare only that id, so two results with id 1 are equal even if their names differ.
 */
package com.torberio.scoop.data.remote.model.sort;

import com.torberio.scoop.data.remote.model.wrapper.GlobalModel;

import java.io.Serializable;

public class SortResult implements Serializable {
    public static final int LATEST = 0;
    public static final int POPULAR = 1;

    public GlobalModel result;

    public SortResult() {
        result = new GlobalModel();
        result.id = LATEST;
        result.name = "Latest";
    }

    public boolean isLatest() {
        return result.id == LATEST;
    }

    @Override
    public boolean equals(Object obj) {
        // This test also rejects null, because instanceof is false for null.
        if (!(obj instanceof SortResult)) {
            return false;
        }
        SortResult tester = (SortResult) obj;
        return result.id == tester.result.id;
    }

    @Override
    public int hashCode() {
        return result.id;
    }
}
