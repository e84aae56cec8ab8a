package com.torberio.scoop.data.service

import com.torberio.scoop.data.response.config.AppConfigurationDto
import retrofit2.Response
import retrofit2.http.GET

/** The app's mobile configuration, which ConfigRepositoryImpl fetches and keeps encrypted. */
interface ConfigService {

    @GET("config/mobile")
    suspend fun getAppConfig(): Response<AppConfigurationDto>
}
