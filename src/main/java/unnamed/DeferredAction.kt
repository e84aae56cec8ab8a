/*
 * One deferred action whose behaviour is picked by the constructor used. Each constructor sets a
 * type tag, and invoke switches on it to build enum element descriptors, reset a connection
 * stream, or find the next regex match. number is a count, a stream id or a start index, depending
 * on that tag.
 */
package unnamed

import java.io.IOException

class DeferredAction : () -> Any? {
    /**
     * 0 means enum descriptors, 1 means stream reset, and any other value (2 here) means regex
     * search.
     */
    val type: Int
    val number: Int
    val receiver: Any?
    val argument: Any?

    constructor(count: Int, serialName: String, descriptor: EnumTypeDescriptor) {
        type = 0
        number = count
        receiver = serialName
        argument = descriptor
    }

    override fun invoke(): Any? {
        when (type) {
            // For serialName "X" with elementNames ["A", "B"] and number 2, this yields
            // descriptors "X.A" and "X.B". number must not exceed elementNames.size.
            0 -> {
                val serialName = receiver as String
                val descriptor = argument as EnumTypeDescriptor
                // One descriptor per element, named "<serialName>.<elementName>"
                return Array(number) { i ->
                    buildSerialDescriptor(serialName + "." + descriptor.elementNames[i], ObjectSerialKind)
                }
            }
            1 -> {
                val connection = receiver as Connection
                val errorCode = argument as ErrorCode
                // If writing the reset frame throws IOException, the whole connection is closed
                // with PROTOCOL_ERROR as both codes, and Unit is still returned.
                try {
                    connection.frameWriter.resetStream(number, errorCode)
                } catch (e: IOException) {
                    connection.closeWithError(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
                }
                return Unit
            }
            else -> {
                val regex = receiver as CompiledRegex
                val input = argument as CharSequence
                val matcher = regex.pattern.matcher(input)
                // The search starts at number, the start index given to the third constructor.
                return matcher.findNext(number, input)
            }
        }
    }

    constructor(connection: Connection, streamId: Int, errorCode: ErrorCode) {
        type = 1
        receiver = connection
        number = streamId
        argument = errorCode
    }

    constructor(regex: CompiledRegex, input: CharSequence, startIndex: Int) {
        type = 2
        receiver = regex
        argument = input
        number = startIndex
    }
}
