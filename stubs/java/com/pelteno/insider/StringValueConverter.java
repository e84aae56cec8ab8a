// Stand-in for the engagement SDK's string converter: a string stays as it is; any other value
// (or null) converts to null.
package com.pelteno.insider;

import unnamed.ValueConverter;

final class StringValueConverter implements ValueConverter {
    @Override
    public Object convert(Object value) {
        return value instanceof String ? value : null;
    }
}
