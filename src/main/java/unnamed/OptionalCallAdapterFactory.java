/*
 * Supplies response converters for Optional results by delegating to the converter for the wrapped
 * type.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

public final class OptionalCallAdapterFactory extends ConverterFactory {
    public static OptionalCallAdapterFactory create() {
        return new OptionalCallAdapterFactory();
    }

    @Override
    public final ValueConverter responseConverter(Type type, Annotation[] annotationArr, MethodCache methodCache) {
        // Returning null for any other raw type means this factory offers no converter for it. For
        // Optional<User>, the lookup uses User with the same annotations and wraps the result in a
        // ServiceClientRecord. A raw Optional with no type argument fails the ParameterizedType
        // cast.
        if (AbstractForwardingFuture.getRawType(type) != Optional.class) {
            return null;
        }
        return new ServiceClientRecord(methodCache.findConverter(AbstractForwardingFuture.getTypeArgument(0, (ParameterizedType) type), annotationArr), 17);
    }
}
