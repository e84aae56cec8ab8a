/*
 * Builds display text from an item's Detail: authors, their label, publisher, languages, countries
 * and page count. The three list fields share one join helper, so all three skip blank names the
 * same way.
 */
package com.torberio.scoop.util;

import com.torberio.scoop.data.remote.model.detail.Detail;
import com.torberio.scoop.data.remote.model.wrapper.GlobalModel;

import java.util.List;

/**
 * Turns an item's detail into the text lines of its description: names are joined with ", ", and
 * a missing vendor gives an empty publisher.
 */
public class DescriptionHelper {

    public String getAuthors(Detail detail) {
        return joinNames(detail.getAuthors());
    }

    public String getAuthorsLabel(Detail detail) {
        // An empty list or a single author gives "Author"; only two or more entries give
        // "Authors".
        return detail.getAuthors().size() > 1 ? "Authors" : "Author";
    }

    public String getPublisher(Detail detail) {
        GlobalModel vendor = detail.getVendor();
        return vendor == null || vendor.name == null ? "" : vendor.name;
    }

    public String getLanguage(Detail detail) {
        return joinNames(detail.getLanguages());
    }

    public String getCountries(Detail detail) {
        return joinNames(detail.getCountries());
    }

    public String getPageCount(Detail detail) {
        return String.valueOf(detail.getPageCount());
    }

    private String joinNames(List<GlobalModel> models) {
        StringBuilder builder = new StringBuilder();
        for (GlobalModel model : models) {
            // A null or empty name is skipped before the separator is added, so [null, "A", "",
            // "B"] gives "A, B" and an empty list gives "".
            if (model.name == null || model.name.isEmpty()) continue;
            if (builder.length() > 0) builder.append(", ");
            builder.append(model.name);
        }
        return builder.toString();
    }
}
