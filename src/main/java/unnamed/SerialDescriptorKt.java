/*
 * Static fallbacks for SerialDescriptor members, each ignoring the descriptor: not nullable, not
 * inline, and no annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class SerialDescriptorKt {
  public static boolean isNullable(SerialDescriptor $this$isNullable) {
    return false;
  }

  public static List<Annotation> getAnnotations(SerialDescriptor $this$annotations) {
    // Returns Kotlin's shared empty list, which is read-only, so callers cannot add annotations to
    // it.
    return CollectionsKt.emptyList();
  }

  public static boolean isInline(SerialDescriptor $this$isInline) {
    return false;
  }

  public static void getAnnotations$annotations() {}

  public static void getElementsCount$annotations() {}

  public static void getKind$annotations() {}

  public static void getSerialName$annotations() {}

  public static void isNullable$annotations() {}
}
