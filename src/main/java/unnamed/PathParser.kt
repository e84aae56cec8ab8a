package unnamed

class PathParser {

    /**
     * Argument buffer shared across commands; it is doubled when full and never shrinks.
     */
    private var values = FloatArray(64)

    internal var nodes: ArrayList<Any?>? = null

    /**
     * Converts the parsed nodes to a path, or returns a new empty path when
     * there are no nodes.
     */
    fun toPath(pg: PathExtensions = PathFactory.Path()): PathExtensions {
        // With null nodes a fresh path is returned, not the pg passed in.
        return nodes?.let { nodes -> PathConverter.toPath(nodes, pg) } ?: PathFactory.Path()
    }

    fun pathStringToNodes(s:String, list: ArrayList<Any?> = ArrayList()): ArrayList<Any?> {

        var i1 = 0
        var i2 = 0

        var end = s.length
        var start = 0

        // Skip leading whitespace
        while (start < end && s[start] <= ' ') start++
        // Trim trailing whitespace
        while (end > start && s[end - 1] <= ' ') end--

        while (start < end) {
            var cmd = '\u0000'
            while (true) {
                i2 = start + 1
                cmd = s[start]
                // OR-ing 0x20 folds ASCII capitals onto lowercase, e.g. 'M' becomes 'm', so one
                // range test covers both cases.
                val isLowerAlphaCmd = (cmd.code or 0x20)
                // The product is zero or negative only when the folded code lies between 'a' and
                // 'z' inclusive.
                if ((isLowerAlphaCmd - 'z'.code) * (isLowerAlphaCmd - 'a'.code) <= 0 &&
                    isLowerAlphaCmd != 'e'.code
                ) {
                    // Any letter except the exponent marker 'e' starts a command.
                    break
                }
                // Reaching the end with no command letter leaves cmd zero, so no node is added.
                if (i2 >= end) {
                    cmd = '\u0000'
                    break
                }
                start = i2
            }
            start = i2

            if (cmd.code != 0) {
                // Non-command chars cannot reach this point, so no need to check for their status.
                if ((cmd.code or 0x20) != 'z'.code) {
                    // Skip leading whitespace
                    while (start < end && s[start] <= ' ') start++

                    var number: Long
                    i1 = 0

                    // Arc flags occur in the position 4 and 5 of the argument block
                    // and are parsed one character at a time.
                    val argumentsWithArcFlags = (cmd.code or 0x20) == 'a'.code

                    do {

                        if (argumentsWithArcFlags &&
                            (i1 % 7 == 3 || i1 % 7 == 4)
                        )
                        {
                            // Reading one character per flag makes "11" parse as two flags, 1 and
                            // 1.
                            number = FloatParser.nextFloat(s, start,  minOf(start + 1, end))
                        }
                        else
                        {
                            number = FloatParser.nextFloat(s, start, end)
                        }

                        // The high 32 bits hold the index after the number; the low 32 hold the
                        // float's bits.
                        start = (number ushr 32).toInt()
                        val parsedValue = Float.fromBits((number and 0xffffffff).toInt())
                        // A NaN result is not stored and ends the argument loop.
                        if (!parsedValue.isNaN()) {
                            values[i1++] = parsedValue
                            // Growing right after the write keeps values[i1] in bounds for the
                            // next one; 64 slots become 128.
                            if (i1 >= values.size) {
                                values = FloatArray(i1 * 2).also {
                                    values.copyInto(
                                        it,
                                        destinationOffset = 0,
                                        startIndex = 0,
                                        endIndex = values.size
                                    )
                                }

                            }
                        }
                        // Skip trailing spaces and commas
                        while (start < end && (s[start] <= ' ' || s[start] ==
                                    ',')
                        ) start++

                    } while (start < end && !parsedValue.isNaN())

                }

                // Only the first i1 entries of values belong to this command.
                PathDataParser.addPathNodes(cmd, list, values, i1)

            }

        }
        return list
    }

}
