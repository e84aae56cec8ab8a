package unnamed

import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.domain.model.premiums.validation.PackageValidationType
import com.torberio.scoop.domain.model.premiums.validation.ValidationOffer
import com.torberio.scoop.domain.model.premiums.validation.ValidationOfferUiModel

import javax.inject.Inject

class PackageValidationUseCase @Inject constructor(private val repository : CatalogRepository) {
    suspend fun fetchValidation(id: Int): LoadResult<ValidationOfferUiModel> {
        val validationResult = repository.validateOffer(id)

        if (validationResult is DomainResource.Success) {
            // The cast throws if the success payload is not a ValidationOffer.
            val data = validationResult.data as ValidationOffer

            val validation = ValidationOfferUiModel(
                shouldPerformAction = data.isValid,
                packageValidationType = PackageValidationType.getType(data.validationType)
            )

            return LoadResult.Success(validation)
        } else if (validationResult is DomainResource.Error) {
            return LoadResult.Error(validationResult.exception)
        } else if (validationResult is DomainResource.SuccessNoData) {
            // SuccessNoData becomes an error, so callers never receive a success without data.
            return LoadResult.Error(Exception("No Data"))
        }

        // Reached only for a DomainResource subtype not matched above.
        throw NoWhenBranchMatchedException()
    }
}
