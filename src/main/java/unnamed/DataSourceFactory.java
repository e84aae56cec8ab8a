/*
 * An animation spec that can also build a vectorized spec from a type converter.
 */
package unnamed;

public interface DataSourceFactory extends AnimationSpec {
    VectorizedSpec createSource(TypeConverter typeConverter);
}
