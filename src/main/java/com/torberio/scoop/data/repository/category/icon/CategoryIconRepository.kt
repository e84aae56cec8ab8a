/*
 * Declares a category-icon lookup for one item type. The result is a flow of ResultState that
 * wraps the raw Retrofit response.
 */
package com.torberio.scoop.data.repository.category.icon

import com.torberio.scoop.data.remote.responses.category.icon.CategoryIconResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperInnerResponse
import com.torberio.scoop.data.utils.state.common.ResultState

import kotlinx.coroutines.flow.Flow

import retrofit2.Response

interface CategoryIconRepository {
    suspend fun getCategoryIcon(itemType: String): Flow<ResultState<Response<WrapperInnerResponse<CategoryIconResponse>>>>
}
