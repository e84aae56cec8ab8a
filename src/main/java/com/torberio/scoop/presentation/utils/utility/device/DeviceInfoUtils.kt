/*
 * Fetches the device's public IP address as text from the ipify service on the IO dispatcher. It
 * also holds fixed geo defaults for country name, country code and a fallback coordinate pair.
 */
package com.torberio.scoop.presentation.utils.utility.device

import com.torberio.scoop.presentation.utils.appextensions.emptyString

import java.net.URL

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import timber.log.Timber

object DeviceInfoUtils {


    suspend fun getPublicIpAsync(): Deferred<String> {
        // coroutineScope waits for its async child, so the returned Deferred has already completed
        // by the time the caller gets it.
        return coroutineScope {
            async(Dispatchers.IO) {
                try {
                    URL("https://api.ipify.org").openConnection().getInputStream()
                        .use {
                            val buffer = ByteArray(1024)
                            // The body is taken from a single read of at most 1024 bytes.
                            val read = it.read(buffer)
                            String(buffer, 0, read, Charsets.UTF_8)
                        }
                } catch (e: Exception) {
                    Timber.e("error to get ip address: $e")
                    emptyString()
                }
            }
        }

    }


    const val GEO_COUNTRY_NAME = "Indonesia"
    const val GEO_LOCATION_DEFAULT_GRAMEDIA_LATITUDE = -6.2029751
    const val GEO_LOCATION_DEFAULT_GRAMEDIA_LONGITUDE = 106.8562622
    const val GEO_LOCATION_ID = "ID"

}
