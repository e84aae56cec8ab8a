/*
 * Registers three entries on a component registry builder and returns the same builder so calls
 * can be chained: a mapper for File, a loader factory for ParsedUri and a fetcher factory for
 * ByteBuffer.
 */
package unnamed;

import java.io.File;
import java.nio.ByteBuffer;

/** Adds JVM-specific components to the registry builder. */
public abstract class JvmComponents {
    public static final ComponentRegistry.Builder addJvmComponents(
            ComponentRegistry.Builder builder,
            ImageLoader.Builder imageLoaderBuilder) {
        // Each entry is keyed by the Kotlin class of the input type it handles.
        builder.add(new FileMapper(), KotlinClasses.getOrCreateKotlinClass(File.class));
        builder.add(new JarFileLoader.Factory(), KotlinClasses.getOrCreateKotlinClass(ParsedUri.class));
        builder.add(new ByteBufferFetcher.Factory(), KotlinClasses.getOrCreateKotlinClass(ByteBuffer.class));
        return builder;
    }
}
