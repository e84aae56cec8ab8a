package unnamed

import com.telnetro.nativebridge.message.view.ViewOutgoingNotification
import com.telnetro.nativebridge.message.view.RendererConfiguration

/** Installed as a renderer's onOptionsSet: passes each new configuration on to the view's web client. */
internal class RendererOptionsListener(private val readerView: ReaderViewImpl) : (RendererConfiguration) -> Unit {
    override fun invoke(configuration: RendererConfiguration) {
        val n = ViewOutgoingNotification.SetRendererOptions(configuration)
        readerView.nativeBridge.bridgeInput.sendNotification(n, readerView.nativeBridge.channelId)
    }
}
