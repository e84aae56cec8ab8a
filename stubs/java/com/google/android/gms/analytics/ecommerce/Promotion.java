// Stand-in for Google Analytics for Android's ecommerce.Promotion (com.google.android.gms.analytics),
// written for this project's callers: an internal promotion shown or clicked in a hit.
package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

public class Promotion {
    private final Map<String, String> fields = new LinkedHashMap<>();

    private Promotion put(String key, String value) {
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value);
        }
        return this;
    }

    public Promotion setId(String id) {
        return put("id", id);
    }

    public Promotion setName(String name) {
        return put("nm", name);
    }

    public Promotion setCreative(String creative) {
        return put("cr", creative);
    }

    public Promotion setPosition(String position) {
        return put("ps", position);
    }

    public Map<String, String> toParams(String prefix) {
        Map<String, String> params = new LinkedHashMap<>();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            params.put(prefix + field.getKey(), field.getValue());
        }
        return params;
    }

    @Override
    public String toString() {
        return "Promotion" + fields;
    }
}
