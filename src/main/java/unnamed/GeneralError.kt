/*
 * Error payload holding an optional code, printed under the label General.
 */
package unnamed

public data class GeneralError(public val errorCode: String?) : ErrorPayload {
    override fun toString(): String = "General(errorCode=$errorCode)"
}
