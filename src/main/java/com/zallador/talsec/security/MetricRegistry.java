/*
 * Keeps named metrics in a map and turns them into one JSON object keyed by name. recordMetric and
 * toJson are synchronized on the registry, so recording and serializing do not interleave.
 */
package com.zallador.talsec.security;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MetricRegistry {
    public final Map<String, Metric> metrics;

    public MetricRegistry() {
        this.metrics = new HashMap<>(10);
    }

    public synchronized JSONObject toJson() throws JSONException {
        JSONObject metricsJson = new JSONObject();
        for (Map.Entry<String, Metric> ent : metrics.entrySet()) {
            metricsJson.put(ent.getKey(), ent.getValue().toJson());
        }

        return metricsJson;
    }

    /**
     * A null value takes the record path and any other value the recordValue path; it relies on
     * its caller holding the registry lock.
     */
    public final void recordOn(Metric metric, Metric.Aggregation aggregation, Long value) {
        if (value != null) {
            metric.recordValue(aggregation, value);
        } else {
            metric.record(aggregation);
        }
    }
    
    public synchronized void recordMetric(String metricName, Metric.Aggregation aggregation, Long value) {
        Metric metric = metrics.get(metricName);
        if (metric != null) {
            recordOn(metric, aggregation, value);
        } else {
            // The first record for a name creates the Metric from the same aggregation and value
            // instead of calling recordOn.
            metrics.put(metricName, new Metric(aggregation, value));
        }
    }
}
