/*
 * Runs one reader view-model job chosen by an integer code. Codes 0 to 5 collect a flow and copy
 * its values into other view-model state, so the call stays suspended while that flow emits. Codes
 * 6 to 8 perform one-off actions, and any other code moves the reader view back.
 */
package unnamed

import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel

suspend fun ReaderCollector(
    action: Int,
    viewModel: ReaderCoreViewModel
) {
    when (action) {
        // Speaking switches reader mode on; stopped speech leaves reading mode through
        // setReadingMode.
        0 -> viewModel.isSpeaking.collect { isSpeaking ->
            if (isSpeaking) {
                viewModel.readerMode.value = true
            } else {
                viewModel.setReadingMode(isInReadingMode = false)
            }
        }
        1 -> viewModel.selectedVoiceId.collect { voiceId ->
            viewModel.readerVoiceId.value = voiceId
        }
        2 -> viewModel.readerReadingSpeed.collect { readingSpeed ->
            viewModel.savedReadingSpeed.value = readingSpeed
            // Each new speed is both saved and applied through the TTS repository.
            viewModel.readerTTSRepository.setSpeechRate(readingSpeed)
        }
        3 -> viewModel.isReaderMode.collect { isReaderMode ->
            viewModel.readerMode.value = isReaderMode
        }
        4 -> viewModel.primaryModel.collect { isPrimary ->
            viewModel.apiType.value = isPrimary
        }
        5 -> viewModel.hasShownBackRestrictionWarning.collect { hasShown ->
            viewModel.isRestrictionDialog.value = hasShown
        }
        // Deletes the listening events for the current user and this item.
        6 -> viewModel.analyticsRepository.dao.deleteListeningEvents(
            viewModel.userPref.getUserId(),
            viewModel.itemId
        )
        7 -> viewModel.readerView.next()
        8 -> {
            viewModel.streaksRepository.incrementReminderCount()
            viewModel.setReadingMode(isInReadingMode = true)
        }
        else -> viewModel.readerView.previous()
    }
}
