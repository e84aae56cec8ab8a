/*
 * Represents a validation outcome as one of three cases: success carrying a code, failure carrying
 * a message, or an error wrapping a Throwable.
 */
package unnamed

sealed class ValidationResult {
    data class ValidationSuccess(val code: Any?) : ValidationResult() {
        override fun toString(): String = "ValidationSuccess(code=" + code + ")"
    }

    data class ValidationFailure(val message: Any?) : ValidationResult() {
        override fun toString(): String = "ValidationFailure(message=" + message + ")"
    }

    /**
     * Its toString labels the value ResultError rather than ErrorResult.
     */
    data class ErrorResult(val error: Throwable) : ValidationResult() {
        override fun toString(): String = "ResultError(error=" + error + ")"
    }
}
