/*
 * Builds a cold flow that requests the latest magazine items and emits exactly one result for each
 * collection. A successful response is emitted as Success. Any other status has its error body
 * parsed with gson and is emitted as Error with the parsed message and HTTP code. Thrown failures
 * are split so that IOException becomes CancelledResult.
 */
package unnamed

import com.torberio.scoop.data.remote.responses.wrapper.ErrorMessageAndStatusResponse
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import java.io.IOException
import kotlinx.coroutines.flow.flow

fun LatestItemsRepository.fetchLatestMagazines() = flow {
        try {
            apiManager.getLatestItemsByItemType(ItemType.MAGAZINE.pathUrl).run {
                // raw().isSuccessful covers HTTP status codes 200 to 299.
                if (raw().isSuccessful) emit(ResultState.Success(this))
                else {
                    val errorResult = gson.fromJson(
                        errorBody()?.string(), ErrorMessageAndStatusResponse::class.java
                    )
                    emit(
                        ResultState.Error(
                            message = errorResult.message, statusCode = raw().code()
                        )
                    )
                }
            }
        } catch (e: Throwable) {
            if (e is IOException) emit(CancelledResult)
            else emit(ResultState.Error(message = e.message.toString()))
        }
    }
