/*
 * Looks up a kotlinx serialization serializer for a given Kotlin class.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.reflect.KClass;

public interface ClassKeyedResolver {
    KSerializer resolve(KClass kClass);
}
