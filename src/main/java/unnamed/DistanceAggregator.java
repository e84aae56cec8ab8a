/*
 * Singleton metric aggregator that passes the first sample through unchanged and names dimension 0
 * "distance".
 */
package unnamed;

public final class DistanceAggregator extends AggregatedMetric {
    public static final int $stable = 0;
    public static final DistanceAggregator INSTANCE = new DistanceAggregator(1, 0, 2, null);

    @Override // unnamed.AggregatedMetric
    public final void collectDistance(Metric.Samples samples, AggregationInput input, MetricWriter writer, AggregationOptions options, AggregationState state) {
        // Only samples.get(0) is forwarded; input, options and state are not read.
        writer.write(samples.get(0));
    }

    @Override // unnamed.Metric
    public final String getDimensionName(int i) {
        // Any other index uses the superclass's name.
        return i == 0 ? "distance" : super.getDimensionName(i);
    }

    public DistanceAggregator(int i, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        super(i, i2, i3, defaultConstructorMarker);
    }
}
