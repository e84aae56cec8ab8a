/*
 * Lists linked accounts and links a new account from PartnerLogin data, passing each ApiService
 * call through requestApi with the fixed "scoopcor/api/v1" string as the first argument.
 */
package com.torberio.scoop.data.repository

import com.torberio.scoop.application.requestApi
import com.torberio.scoop.data.remote.model.account.LinkedAccounts
import com.torberio.scoop.data.remote.model.partner.PartnerLogin
import com.torberio.scoop.data.remote.model.wrapper.Message
import com.torberio.scoop.data.remote.network.ApiService
import com.torberio.scoop.data.remote.network.ResponseApi
import javax.inject.Inject

class LinkedAccountRepository @Inject constructor(
    private val apiService: ApiService
) {

    /**
     * The body type is a nullable LinkedAccounts, so the value inside the ResponseApi may be null
     * and callers must check it.
     */
    suspend fun requestLinkedAccountListAsync() : ResponseApi<LinkedAccounts?> {
        return requestApi {
            apiService.requestLinkedAccountListAsync("scoopcor/api/v1")
        }
    }

    suspend fun requestLinkAccountAsync(partnerLogin: PartnerLogin): ResponseApi<Message> {
        return requestApi {
            apiService.requestLinkAccountAsync("scoopcor/api/v1", partnerLogin)
        }
    }
}
