package unnamed

import com.torberio.scoop.data.remote.requestBody.profile.UserBirthdateGenderUpdate
import com.torberio.scoop.data.remote.responses.wrapper.ErrorMessageAndStatusResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Repository for handling user birthdate and gender update operations
 */
class UserBirthdateRepository @Inject constructor(
    private val networkService: NetworkService
) : UserBirthdateDataSource {

    /**
     * Updates user's birthdate and gender in a single operation
     * @param userId The ID of the user to update
     * @param birthDate The birthdate
     * @param gender The gender
     * @return LoadResult containing the user's username on success or the error on failure
     */
    override suspend fun updateBirthdateAndGender(
        userId: Int,
        birthDate: String,
        gender: Int
    ): LoadResult<String> {
        return try {
            val updateData = UserBirthdateGenderUpdate(birthDate, gender)
            val response = networkService.updateBirthdateAndGender(userId, updateData)
            if (response.rawResponse.isSuccessful) {
                // A successful response with no body, data or username still counts as success,
                // with an empty username.
                LoadResult.Success(response.body?.data?.username ?: "")
            } else {
                val gson = Gson()
                // A missing error body gives Gson a null string, which yields null, so reading
                // message below throws and the catch turns that into the returned error.
                val errorResponse = gson.fromJson(
                    response.errorBody?.string(),
                    ErrorMessageAndStatusResponse::class.java
                )
                LoadResult.Error(Exception(errorResponse.message))
            }
        } catch (e: Throwable) {
            // Every Throwable becomes an error result, including network and JSON parse failures.
            LoadResult.Error(e)
        }
    }
}
