/*
 * Maps the result of the data source's updateCredentials to a ValidationResult. Success carries
 * the data, a client error with code 409 becomes a validation failure, and every other error is
 * passed on as an error result.
 */
package unnamed

import com.torberio.scoop.core.models.ApiErrorException
import com.torberio.scoop.core.models.ClientErrorException
import com.torberio.scoop.domain.model.base.DomainResource
import javax.inject.Inject

class StreakRepositoryAdapter @Inject constructor(private val dataSource: BillingSourceRef) {

    suspend fun updateCredentials(
        username: String,
        password: String
    ): ValidationResult {
        val result = dataSource.updateCredentials(username, password)
        // SuccessNoData becomes an ErrorResult wrapping an ApiErrorException with code 404 and the
        // resource's message.
        return when (result) {
            is DomainResource.Success -> ValidationResult.ValidationSuccess(result.data)
            is DomainResource.Error -> {
                val validationErrorException =
                    result.exception as? ClientErrorException
                if (validationErrorException != null) {
                    // Only 409 counts as a validation failure, and a null message becomes an empty
                    // string. Other client codes, such as 400, become ErrorResult.
                    if (validationErrorException.code == 409) {
                        ValidationResult.ValidationFailure(
                            validationErrorException.message.orEmpty()
                        )
                    } else {
                        ValidationResult.ErrorResult(result.exception)
                    }
                } else {
                    ValidationResult.ErrorResult(result.exception)
                }

            }
            is DomainResource.SuccessNoData -> ValidationResult.ErrorResult(
                ApiErrorException(404,
                    result.message)
            )
        }
    }
}
