/*
 * Provides two-dimensional vector arithmetic on PackedOffset, whose single long holds two float
 * bit patterns: x in the high 32 bits and y in the low 32. Every operation unpacks both components
 * with getX and getY, computes each component as a float, and packs the result into a new
 * PackedOffset. The operands themselves are never changed.
 */
package unnamed

import kotlin.math.sqrt

/**
 * The defaults let a caller replace just one component. For example, copy(o, y = 0f) keeps o's x.
 */
public fun copy(offset: PackedOffset, x: Float = getX(offset), y: Float = getY(offset)): PackedOffset {
    return PackedOffset(x, y)
}

/**
 * Dividing by 0f follows float rules and yields infinities or NaN instead of throwing.
 */
public operator fun PackedOffset.div(other: Float): PackedOffset {
    return PackedOffset(getX(this) / other, getY(this) / other)
}

/**
 * For example, (3, 4) with x = 1 and y = 2 gives 3 + 8 = 11.
 */
public fun dotProduct(lhs: PackedOffset, x: Float, y: Float): Float {
    return getX(lhs) * x + getY(lhs) * y
}

public fun dotProduct(lhs: PackedOffset, rhs: PackedOffset): Float {
    return getX(lhs) * getX(rhs) + getY(lhs) * getY(rhs)
}

// x is stored in the high 32 bits, y in the low 32 bits.
public fun getX(offset: PackedOffset): Float {
    // shr sign-extends, but toInt keeps only the low 32 bits, so the x bit pattern comes through
    // intact.
    return Float.fromBits((offset.packedValue shr 32).toInt())
}

public fun getY(offset: PackedOffset): Float {
    // The mask keeps only the low 32 bits, which hold y.
    return Float.fromBits((offset.packedValue and 0xFFFFFFFFL).toInt())
}

public fun interpolate(start: PackedOffset, stop: PackedOffset, fraction: Float): PackedOffset {
    return PackedOffset(
        interpolate(getX(start), getX(stop), fraction),
        interpolate(getY(start), getY(stop), fraction)
    )
}

public operator fun PackedOffset.minus(other: PackedOffset): PackedOffset {
    return PackedOffset(getX(this) - getX(other), getY(this) - getY(other))
}

public operator fun PackedOffset.plus(other: PackedOffset): PackedOffset {
    return PackedOffset(getX(this) + getX(other), getY(this) + getY(other))
}

/**
 * Float remainder takes the sign of the dividend. For example, (-5, 7) % 3 gives (-2, 1).
 */
public operator fun PackedOffset.rem(other: Float): PackedOffset {
    return PackedOffset(getX(this) % other, getY(this) % other)
}

public operator fun PackedOffset.times(other: Float): PackedOffset {
    return PackedOffset(getX(this) * other, getY(this) * other)
}

public fun PackedOffset.transformed(transform: MatrixTransform): PackedOffset {
    // transformPoint returns a packed point, whose components are read back out and packed again.
    val mapped = transform.transformPoint(getX(this), getY(this))
    return PackedOffset(getX(mapped), getY(mapped))
}

public operator fun PackedOffset.unaryMinus(): PackedOffset {
    return PackedOffset(-getX(this), -getY(this))
}

/**
 * For example, (3, 4) has length 5.
 */
public fun PackedOffset.getDistance(): Float = sqrt(getX(this) * getX(this) + getY(this) * getY(this))

public fun PackedOffset.clockwise(other: PackedOffset): Boolean {
    // This is the z component of the 2D cross product. For example, (1, 0) against (0, 1) gives 1,
    // so the result is true. Parallel vectors give 0 and return false.
    return getX(this) * getY(other) - getY(this) * getX(other) > 0f
}

/**
 * Skips the square root, which is enough when only comparing lengths.
 */
public fun PackedOffset.getDistanceSquared(): Float = getX(this) * getX(this) + getY(this) * getY(this)

public fun PackedOffset.getDirection(): PackedOffset {
    val mag = this.getDistance()
    // A NaN magnitude also fails this test. For example, (3, 4) has magnitude 5 and gives (0.6,
    // 0.8).
    return if (mag > 0) {
        this / mag
    } else {
        throwIllegalArgument("Can't get the direction of a 0-length vector")
        // This value is returned only if throwIllegalArgument comes back without throwing; it
        // gives the else branch a PackedOffset result.
        PackedOffset(0L)
    }
}
