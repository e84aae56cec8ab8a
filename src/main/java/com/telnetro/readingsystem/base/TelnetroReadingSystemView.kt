package com.telnetro.readingsystem.base

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import com.fasterxml.jackson.core.JsonFactory
import com.telnetro.nativebridge.message.NativeBridgeEnvelope
import java.io.StringWriter
import unnamed.LicenseManager
import unnamed.ReadingSystemEngineImpl

/**
 * Stand-in for the reading system's renderer view. The real view lays out pages in a web view that
 * runs the reading system's own scripts, which are not part of this project; this plain FrameLayout
 * takes the place of that web view: it carries the view's [readingSystemEngine] and receives the
 * bridge envelopes that the engine sends to its web client, writes each as the JSON the web client
 * would read and hands it to the [webClient] that answers in place of the scripts.
 */
open class TelnetroReadingSystemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Answers the bridge envelopes in place of the web client's scripts. */
    fun interface WebClient {
        fun onMessage(envelope: NativeBridgeEnvelope, json: String)
    }

    private var engine: ReadingSystemEngine? = null

    /** The engine of this view, created with the view. */
    var readingSystemEngine: ReadingSystemEngine
        get() = engine ?: throw IllegalStateException("No ReadingSystemEngine is attached to this TelnetroReadingSystemView")
        set(value) {
            engine = value
        }

    /** The stand-in web client (stubs' RendererWebClient); null drops the envelopes after logging them. */
    var webClient: WebClient? = com.telnetro.readingsystem.webclient.RendererWebClient(this)

    /** The JSON of the envelopes sent so far, oldest first. */
    val sentMessages: MutableList<String> = mutableListOf()

    init {
        engine = ReadingSystemEngineImpl(this, LicenseManager.provider.getInstance(context))
    }

    /** Sends one envelope over the bridge to the web client. */
    fun sendMessage(envelope: NativeBridgeEnvelope) {
        val writer = StringWriter()
        JSON_FACTORY.createGenerator(writer).use { envelope.serialize(it) }
        val json = writer.toString()
        sentMessages += json
        if (TelnetroReaderFramework.webViewLogLevel <= WebViewLogLevel.DEBUG) {
            Log.d("TelnetroReaderFramework", json)
        }
        webClient?.onMessage(envelope, json)
    }

    private companion object {
        val JSON_FACTORY = JsonFactory()
    }
}
