// Stand-in for the engagement SDK's custom event (returned by Insider.tagEvent): it collects the
// parameters and hands the event to the Insider stand-in on build().
package com.pelteno.insider;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public final class InsiderEvent {

    private final Insider insider;
    private final String name;
    private final Map<String, Object> parameters = new LinkedHashMap<>();

    InsiderEvent(Insider insider, String name) {
        this.insider = insider;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public InsiderEvent addParameterWithString(String key, String value) {
        parameters.put(key, value);
        return this;
    }

    public InsiderEvent addParameterWithDouble(String key, double value) {
        parameters.put(key, value);
        return this;
    }

    public InsiderEvent addParameterWithInt(String key, int value) {
        parameters.put(key, value);
        return this;
    }

    public InsiderEvent addParameterWithBoolean(String key, boolean value) {
        parameters.put(key, value);
        return this;
    }

    public InsiderEvent addParameterWithDate(String key, Date value) {
        parameters.put(key, value);
        return this;
    }

    public InsiderEvent addParameters(Map<String, ?> values) {
        parameters.putAll(values);
        return this;
    }

    public void build() {
        insider.record(this);
    }
}
