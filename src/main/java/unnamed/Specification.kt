package unnamed

/**
 * Specification that is built up with [addStep] and produced with [create].
 */
public abstract class Specification {
    public companion object {
        /**
         * Entry point for declarative specification chain.
         * Constructs and returns a specification wrapping the receiver.
         */
        public fun <T : Any> T.startSpecification(
            tag: String,
            logLevel: LogLevel = LogConfig.logLevel,
            logger: Logger = DefaultLogger
        ): Specification = SpecificationImpl(this, tag, logLevel, logger)
    }

    /**
     * Returns a Specification so steps can be chained before create(); each step action runs with
     * S as its receiver.
     */
    public abstract fun <S> addStep(
        description: String,
        stepSuccessAction: S.() -> Unit
    ): Specification

    public abstract fun create(): Any
}
