/*
 * Decides whether the value under a fixed key of an input map equals, ignoring case, any entry of
 * the expected value after it is turned into a list of strings. Each call converts both values
 * again, and if either conversion gives null the match fails.
 */
package com.pelteno.insider;

import java.util.List;
import java.util.Map;

import unnamed.ValueConverter;

final class CaseInsensitiveListMatcher implements ValueMatcher {
    private final String key;
    private final Object expectedValue;
    private final ValueConverter stringConverter;
    /**
     * Wraps its own StringValueConverter, so list elements are converted the same way as the input
     * value.
     */
    private final ListValueConverter converter;

    public CaseInsensitiveListMatcher(String key, Object expectedValue) {
        this.key = key;
        this.expectedValue = expectedValue;
        this.stringConverter = new StringValueConverter();
        this.converter = new ListValueConverter(new StringValueConverter());
    }

    public static boolean matchesIgnoreCase(String actualValue, String target) {
        return equalsIgnoreCase(actualValue, target);
    }

    @Override
    public boolean matches(Map inputData) {
        String actualValue = (String) convertValue(inputData.get(getKey()), stringConverter);
        if (actualValue == null) return false;

        List<String> convertedList = (List<String>) convertValue(expectedValue, converter);
        if (convertedList == null) return false;

        // Stops at the first hit, and an empty list gives false. For example, "Gold" against
        // ["silver", "GOLD"] gives true.
        return convertedList.stream().anyMatch(target -> equalsIgnoreCase(actualValue, target));
    }

    @Override
    public String getKey() {
        return key;
    }

    private Object convertValue(Object value, ValueConverter converter) {
        return converter.convert(value);
    }

    private static boolean equalsIgnoreCase(String actualValue, String target) {
        return target.equalsIgnoreCase(actualValue);
    }
}
