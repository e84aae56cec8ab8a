/*
 * Firebase ObjectEncoder that writes a ClientMetricsData object as four fields. Each field has a
 * fixed name and a numeric tag from 1 to 4, set once in the static descriptors. encode adds the
 * window, log source metrics, global metrics and app namespace to the context under those
 * descriptors, in tag order. A single shared INSTANCE is exposed.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encodes client metrics: window, log source metrics, global metrics and app namespace.
 */
public final class WindowInfoEncoder implements ObjectEncoder {

  public static final WindowInfoEncoder INSTANCE = new WindowInfoEncoder();

  /**
   * Tags are attached through StringBuilders.withTag. Because the tag number identifies a field in
   * tagged encodings, each number must stay stable.
   */
  public static final FieldDescriptor windowDescriptor =
      StringBuilders.withTag(1, FieldDescriptor.builder("window"));
  public static final FieldDescriptor logSourceMetricsDescriptor =
      StringBuilders.withTag(2, FieldDescriptor.builder("logSourceMetrics"));
  public static final FieldDescriptor globalMetricsDescriptor =
      StringBuilders.withTag(3, FieldDescriptor.builder("globalMetrics"));
  public static final FieldDescriptor appNamespaceDescriptor =
      StringBuilders.withTag(4, FieldDescriptor.builder("appNamespace"));

  @Override
  public final void encode(Object o, Object objectEncoderContext) throws IOException {
    // Both arguments are cast without checks, so anything other than a ClientMetricsData and an
    // ObjectEncoderContext throws ClassCastException.
    ClientMetricsData metricsData = (ClientMetricsData) o;
    ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) objectEncoderContext;
    objectEncoderContext2.add(windowDescriptor, metricsData.window);
    objectEncoderContext2.add(logSourceMetricsDescriptor, metricsData.logSourceMetrics);
    objectEncoderContext2.add(globalMetricsDescriptor, metricsData.globalMetrics);
    objectEncoderContext2.add(appNamespaceDescriptor, metricsData.appNamespace);
  }
}
