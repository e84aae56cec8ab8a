/*
 * Converts network-layer ApiResponse results into DomainResource values. One overload runs Success
 * data through a Mapper, and the other passes the data through unchanged. Both turn API errors and
 * failures into DomainResource.Error, carrying the throwable and its message.
 */
package com.torberio.scoop.core.extensions

import com.torberio.scoop.core.helper.Mapper
import com.torberio.scoop.core.models.ApiResponse
import com.torberio.scoop.core.models.DomainResource

fun <I, O> ApiResponse<I>.mapApiResponseToDomain(mapper: Mapper<I, O>): DomainResource<O> {
    return when (this) {
        is ApiResponse.Success -> {
            // Only the data goes through the mapper, and metaResponse is forwarded unchanged.
            DomainResource.Success(data = mapper.mapToDomainModel(data), metaResponse = metaResponse)
        }
        is ApiResponse.SuccessNoData -> {
            // A null message becomes an empty string, so SuccessNoData always receives a non-null
            // message.
            DomainResource.SuccessNoData(message ?: "")
        }
        is ApiResponse.ErrorApi -> {
            DomainResource.Error(exception, exception.message)
        }
        is ApiResponse.Failure -> {
            DomainResource.Error(error, error.message)
        }
    }
}

fun <I> ApiResponse<I>.mapApiResponseToDomain(): DomainResource<I> {
    return when (this) {
        is ApiResponse.Success -> {
            DomainResource.Success(data = data, metaResponse = metaResponse)
        }
        is ApiResponse.SuccessNoData -> {
            DomainResource.SuccessNoData(message ?: "")
        }
        is ApiResponse.ErrorApi -> {
            DomainResource.Error(exception, exception.message)
        }
        is ApiResponse.Failure -> {
            DomainResource.Error(error, error.message)
        }
    }
}
