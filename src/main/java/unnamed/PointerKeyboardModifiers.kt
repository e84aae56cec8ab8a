/*
 * Inline wrapper around a single packed Int, which defaults to 0.
 */
package unnamed

@JvmInline
value class PointerKeyboardModifiers public constructor(internal val packedValue: Int = 0)
