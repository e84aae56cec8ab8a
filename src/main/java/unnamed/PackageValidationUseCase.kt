/*
 * Asks the library repository to validate an offer by id and converts the domain result into a
 * LoadResult2. Success data is mapped to a ValidationOfferUiModel, whose type comes from
 * PackageValidationType.getType. An Error passes its exception through.
 */
package unnamed

import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.domain.model.premiums.validation.PackageValidationType
import com.torberio.scoop.domain.model.premiums.validation.ValidationOffer
import com.torberio.scoop.domain.model.premiums.validation.ValidationOfferUiModel

import com.torberio.scoop.data.repository.library.CollectionLibraryRepository
import javax.inject.Inject

class PackageValidationUseCase @Inject constructor(private val repository : CollectionLibraryRepository) {
    suspend fun fetchValidation(id: Int): LoadResult2 {
        val validationResult = repository.validateOffer(id)

        if (validationResult is DomainResource.Success<*>) {
            // The cast throws ClassCastException if the success payload is of another type.
            val data = validationResult.data as ValidationOffer

            val validation = ValidationOfferUiModel(
                isValid = data.isValid,
                validationType = PackageValidationType.getType(data.validationType)
            )

            return LoadResult2.Success(validation)
        } else if (validationResult is DomainResource.Error) {
            return LoadResult2.Error(validationResult.exception)
        } else if (validationResult is DomainResource.SuccessNoData) {
            // A success without a payload is reported as an error, because no UI model can be
            // built from it.
            return LoadResult2.Error(Exception("No Data"))
        }

        // Any other DomainResource subtype ends here and throws instead of returning.
        throw NoWhenBranchMatchedException()
    }
}
