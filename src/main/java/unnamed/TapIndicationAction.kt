package unnamed

import kotlinx.coroutines.delay

/**
 * Emits [press] after the tap indication delay, then stores it on [delegate];
 * [caseIndex] selects which press field of the delegate is set.
 */
private suspend fun tapIndicationAction(
  caseIndex: Int,
  interactionSource: ExposedFlowHolder,
  press: TapIndicationSpec,
  delegate: TapIndicationDelegate,
) {
  delay(ComposeViewUtils.tapIndicationDelay)

  interactionSource.emit(press)

  when (caseIndex) {
    0 -> {
      delegate.primaryPress = press
    }

    else -> {
      delegate.secondaryPress = press
    }
  }
}
