/*
 * Sends a text body to a URL by HTTP POST and returns the response as one string. Each call to
 * send opens a new connection, writes the whole body as UTF-8, reads every response line and
 * disconnects.
 */
package unnamed

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class HttpPostRequest(private val url: String, private val endpoint: String?, private val body: String) {
    fun send(): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty("Content-Type", "text/plain")
        connection.setRequestProperty("Accept", "text/plain")

        // The custom header is added only when an endpoint is given; a null endpoint leaves it
        // out.
        if (endpoint != null) {
            connection.setRequestProperty("Telnetro-Endpoint", endpoint)
        }

        // Connecting and reading are each limited to 15 seconds.
        connection.setConnectTimeout(15000)
        connection.setReadTimeout(15000)
        connection.doOutput = true

        val response = StringBuilder()
        try {
            val input = body.toByteArray(Charsets.UTF_8)
            connection.outputStream.use { os ->
                os.write(input, 0, input.size)
            }

            BufferedReader(InputStreamReader(connection.inputStream, "utf-8")).use { br ->
                var responseLine: String?
                while (br.readLine().also { responseLine = it } != null) {
                    // Each line is trimmed and appended with no separator, so " a" then "b "
                    // becomes "ab".
                    response.append(responseLine!!.trim())
                }
            }
        } finally {
            // This runs in finally, so the connection is released even when writing or reading
            // throws.
            connection.disconnect()
        }
        return response.toString()
    }
}
