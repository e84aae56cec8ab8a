/*
 * Pairs a coach mark step's text with its Lottie asset name.
 */
package unnamed

data class Lottie(val text: String, val lottieAsset: String) : CoachMarkStep
