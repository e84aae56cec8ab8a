package unnamed

/** Marks a reading-engine type alias that names a data type under another name. */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPEALIAS)
annotation class DataAnnotations
