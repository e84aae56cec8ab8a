package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime-visible annotation carrying a throwError flag that defaults to false.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ThrowOnError {
  boolean throwError() default false;
}
