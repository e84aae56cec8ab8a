// Stand-in for the engagement SDK's list converter: a list converts to a new list of its entries,
// each through the element converter; any other value (or null) converts to null.
package com.pelteno.insider;

import java.util.ArrayList;
import java.util.List;

import unnamed.ValueConverter;

final class ListValueConverter implements ValueConverter {
    private final ValueConverter elementConverter;

    ListValueConverter(ValueConverter elementConverter) {
        this.elementConverter = elementConverter;
    }

    @Override
    public Object convert(Object value) {
        if (!(value instanceof List)) {
            return null;
        }
        List<Object> converted = new ArrayList<>();
        for (Object entry : (List<?>) value) {
            converted.add(elementConverter.convert(entry));
        }
        return converted;
    }
}
