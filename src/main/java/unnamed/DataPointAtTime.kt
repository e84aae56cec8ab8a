/*
 * Mutable record pairing a Long time with a Float sample.
 */
package unnamed

data class DataPointAtTime(var time:Long,var dataPoint:Float)
