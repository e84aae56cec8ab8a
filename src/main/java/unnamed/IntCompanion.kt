package unnamed

public object IntCompanion {
    /**
     * A constant holding the maximum value an Int can have, 2^31 - 1; adding one wraps to
     * MIN_VALUE.
     */
    public const val MAX_VALUE: Int = 2_147_483_647

    /**
     * A constant holding the minimum value an instance of `Int` can have, -2<sup>31</sup>.
     */
    public const val MIN_VALUE: Int = -2_147_483_648

    /** The number of bytes used to represent an instance of `Int` in a two's complement binary form. */
    public const val SIZE_BYTES: Int = 4

    /** The number of bits used to represent an instance of `Int` in a two's complement binary form. */
    public const val SIZE_BITS: Int = 32
}
