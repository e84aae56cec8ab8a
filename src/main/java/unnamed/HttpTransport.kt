package unnamed

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Posts a licence request body to the licence server and returns the response body. */
class HttpTransport {
    /** [path], when given, is appended to [url]; a status other than 2xx throws. */
    fun post(url: String, body: String, path: String?): String {
        val target = if (path != null) "${url.trimEnd('/')}/$path" else url
        val connection = URL(target).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8")
            connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            if (connection.responseCode !in 200..299) {
                throw IOException("Licence server answered ${connection.responseCode}")
            }
            return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } finally {
            connection.disconnect()
        }
    }
}
