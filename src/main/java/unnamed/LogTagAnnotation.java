/*
 * Source-only annotation holding the single-valued String metadata key named android_log_tag.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LogTagAnnotation {
    MetadataKey LOG_TAG = MetadataKey.single("android_log_tag", String.class);
}
