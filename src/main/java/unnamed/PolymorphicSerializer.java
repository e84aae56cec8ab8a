/*
 * Serializer for a polymorphic base class that holds the KClass, an annotation list and a
 * descriptor built on demand. The descriptor is computed on the first getDescriptor call by an
 * IndexedLambda bound to this instance. The two-argument constructor replaces the default empty
 * annotation list with the given array.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.reflect.KClass;

public final class PolymorphicSerializer extends AbstractSerializer {
    public final KClass baseClass;
    public List annotations;
    public final Lazy descriptor;

    public PolymorphicSerializer(KClass<Object> baseClass) {
        List emptyList;
        this.baseClass = baseClass;
        emptyList = CollectionsKt__CollectionsKt.emptyList();
        this.annotations = emptyList;
        // PUBLICATION mode allows concurrent first reads to each run the initializer, while only
        // one result is kept as the value.
        this.descriptor = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new IndexedLambda(this, 11));
    }

    @Override
    public final KClass getBaseClass() {
        return this.baseClass;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) this.descriptor.getValue();
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + getBaseClass() + ')';
    }

    public PolymorphicSerializer(KClass<Object> baseClass, Annotation[] annotationArr) {
        this(baseClass);
        // Overwrites the empty list set by the delegated constructor.
        this.annotations = ArrayUtils.asList(annotationArr);
    }
}
