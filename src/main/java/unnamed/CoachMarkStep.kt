package unnamed

import androidx.compose.runtime.Composable

/**
 * One page of the reader's coach mark (CoachMarkReaderDialog): a Lottie step ([Lottie]) or a
 * step drawn by Compose ([CoachMarkComposeStep]).
 */
sealed interface CoachMarkStep

/**
 * A coach-mark step whose page is the given composable.
 */
class CoachMarkComposeStep(val content: @Composable () -> Unit) : CoachMarkStep
