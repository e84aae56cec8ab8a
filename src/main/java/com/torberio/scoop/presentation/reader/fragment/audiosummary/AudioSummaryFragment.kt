/*
 * Hosts the audio summary Compose screen inside a fragment. Its own view model is scoped to this
 * fragment, while the reader core view model is the hosting activity's instance. The screen gets
 * the core view model's file path as a file Uri, or null when no path is set, and its close action
 * is passed on to the activity.
 */
package com.torberio.scoop.presentation.reader.fragment.audiosummary

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import unnamed.AudioSummaryScreen
import unnamed.GramediaAudioSummaryTheme

@AndroidEntryPoint
class AudioSummaryFragment : Hilt_AudioSummaryFragment() {

    /**
     * Scoped to this fragment, so its state is cleared when the fragment is destroyed.
     */
    val audioSummaryViewModel: AudioSummaryViewModel by viewModels()
    /**
     * This is the hosting activity's instance, shared with any other fragment that requests it
     * through activityViewModels.
     */
    val coreViewModel: ReaderCoreViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return content {
            GramediaAudioSummaryTheme {
                // The close callback goes through the activity's back dispatcher, so the same back
                // handling runs as for the system back button.
                AudioSummaryScreen(
                    audioSummaryViewModel,
                    coreViewModel.filePath?.let { Uri.fromFile(File(it)) }
                ) { requireActivity().onBackPressedDispatcher.onBackPressed() }
            }
        }
    }

    companion object {
        const val TAG = "AudioSummaryFragment"
    }
}
