/*
 * Deletes one wishlist through networkService and emits a single result: Success with the raw
 * response, Error with the server's message and status code, or CancelledResult when a
 * NoInternetException is thrown.
 */
package unnamed

import com.torberio.scoop.data.remote.responses.wrapper.ErrorMessageAndStatusResponse
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.google.gson.Gson
import kotlinx.coroutines.flow.flow

internal fun WishlistRepository.deleteWishlistFlow(wishlistId: Int) = flow<Any> {
  try {
    val data = networkService.deleteWishlistById(wishlistId)
    if (data.status.isSuccessful) {
      emit(ResultState.Success(data))
    } else {
      // Anything thrown while reading or parsing the error body lands in the catch below, which
      // emits an Error without a status code.
      val errorResponse = Gson().fromJson(
        data.body?.string(),
        ErrorMessageAndStatusResponse::class.java
      )
      emit(
        ResultState.Error(errorResponse.message, data.status.statusCode)
      )
    }
  } catch (error: Throwable) {
    if (error is NoInternetException)
      emit(CancelledResult)
    else
      emit(
        ResultState.Error(error.message.toString())
      )
  }
}
