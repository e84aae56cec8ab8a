/*
 * Runtime-visible annotation that holds a value string and an encoding name, which defaults to
 * "binary".
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TextEncodingValue {
    String encoding() default "binary";

    String value() default "";
}
