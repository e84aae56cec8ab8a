/*
 * Provides an empty serializers module and two ways to merge modules. Both merges copy the first
 * module into a new builder, then the second, and return what the builder produces. plus feeds the
 * second module straight into the builder, while overwriteWith passes it through a wrapper around
 * that builder.
 */
package unnamed;

public abstract class SerializersModules2 {

    /**
     * All five maps are empty and the flag is false, so this module registers nothing.
     */
    public static final kotlinx.serialization.modules.b emptyModule = new kotlinx.serialization.modules.b(
            MapsKt.emptyMap(),
            MapsKt.emptyMap(),
            MapsKt.emptyMap(),
            MapsKt.emptyMap(),
            MapsKt.emptyMap(),
            false);

    public static final SerializersModuleCollector getEmptySerializersModule() {
        return emptyModule;
    }

    @Experimental
    public static void getEmptySerializersModule$annotations() {
    }

    public static final SerializersModuleCollector overwriteWith(SerializersModuleCollector $this$overwriteWith, SerializersModuleCollector other) {
        // Either argument being null throws NullPointerException before any merging.
        $this$overwriteWith.getClass();
        other.getClass();
        kotlinx.serialization.modules.c_2 result = new kotlinx.serialization.modules.c_2();
        $this$overwriteWith.mergeInto(result);
        // The second module goes through a wrapper around the same builder, not the builder
        // itself, and this is the only difference from plus.
        other.mergeInto(new kotlinx.serialization.modules.d_2(result));
        return result.f();
    }

    public static final SerializersModuleCollector plus(SerializersModuleCollector $this$plus, SerializersModuleCollector other) {
        $this$plus.getClass();
        other.getClass();
        kotlinx.serialization.modules.c_2 builder = new kotlinx.serialization.modules.c_2();
        $this$plus.mergeInto(builder);
        // Both modules go into the same builder unwrapped, so the builder's own rules decide what
        // happens when both register the same class.
        other.mergeInto(builder);
        return builder.f();
    }
}
