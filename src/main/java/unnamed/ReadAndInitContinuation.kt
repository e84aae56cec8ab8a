/*
 * Suspension state for ChannelHost work: a step label, the last result and a flags word.
 */
package unnamed

internal class ReadAndInitContinuation(
    private val channelHost: ChannelHost,
) {
    var label: Int = 0
    var result: Any? = null
    var flags: Int = 0
}
