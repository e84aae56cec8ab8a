/*
 * Maps a protocol string to the matching okhttp Protocol by comparing it with each constant's
 * toString form. Exact matches are tried first, so "http/1.1" yields HTTP_1_1. Any string that
 * matches nothing is passed to throwIOFailure with a message.
 */
package unnamed

import okhttp3.Protocol

class ProtocolParser {

    companion object {
        fun parse(protocol: String): Protocol? {
            val http10 = Protocol.HTTP_1_0
            if (protocol == http10.toString()) {
                return http10
            }

            val http11 = Protocol.HTTP_1_1
            if (protocol == http11.toString()) {
                return http11
            }

            val h2PriorKnowledge = Protocol.H2_PRIOR_KNOWLEDGE
            if (protocol == h2PriorKnowledge.toString()) {
                return h2PriorKnowledge
            }

            val http2 = Protocol.HTTP_2
            if (protocol == http2.toString()) {
                return http2
            }

            val spdy3 = Protocol.SPDY_3
            if (protocol == spdy3.toString()) {
                return spdy3
            }

            val quic = Protocol.QUIC
            if (protocol == quic.toString()) {
                return quic
            }

            val http3 = Protocol.HTTP_3
            // This check is by prefix, not equality, so any string beginning with HTTP_3's token,
            // such as a suffixed variant, maps to HTTP_3.
            if (protocol.startsWith(http3.toString())) {
                return http3
            }

            throwIOFailure("Unexpected protocol: $protocol")
            return null
        }
    }
}
