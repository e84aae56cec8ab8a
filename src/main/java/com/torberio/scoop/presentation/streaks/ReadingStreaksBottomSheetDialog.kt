/*
 * Shows a reader's streak figures in a bottom sheet that opens fully expanded. One layout holds
 * three panels (main, definitions and share), and the sheet switches between them by showing one
 * view group and retitling the sheet. The streak model is read once, lazily, from the fragment
 * arguments. setupView runs from onViewCreated: it fills the counts, the horizontal date list and
 * the hearts, and wires the buttons that move between panels. A separate story layout is inflated
 * but never attached to the window, and is only rendered to an image when the share button is
 * tapped.
 */
package com.torberio.scoop.presentation.streaks

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.torberio.scoop.R
import com.torberio.scoop.databinding.DialogFragmentReadingStreaksBinding
import com.torberio.scoop.databinding.ViewShareStreaksStoryBinding
import com.torberio.scoop.domain.model.streaks.ReadingStreaksUiModel
import com.torberio.scoop.presentation.uikit.extension.createBitmapFromView
import com.torberio.scoop.presentation.uikit.extension.createImageUriFromBitmap
import com.torberio.scoop.presentation.uikit.extension.handleShareInstagramStory
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.StreaksAdapter
import com.torberio.scoop.core.extensions.orZero

@AndroidEntryPoint
class ReadingStreaksBottomSheetDialog : Hilt_ReadingStreaksBottomSheetDialog() {

    private var _binding: DialogFragmentReadingStreaksBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, the only span in which _binding
     * is set.
     */
    private val binding get() = _binding!!

    /**
     * On API 34+ the typed getParcelable is used; older APIs fall back to an untyped read and a
     * safe cast, so a missing bundle, a missing key or another type yields null.
     */
    private val readingStreaks: ReadingStreaksUiModel? by lazy {
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                bundle.getParcelable(KEY_STREAKS, ReadingStreaksUiModel::class.java)
            } else bundle.getParcelable<Parcelable>(KEY_STREAKS) as? ReadingStreaksUiModel
        }
    }

    private val dailyStreaksAdapter: StreaksAdapter by lazy { StreaksAdapter() }

    /**
     * Holds the layout's original title so MainState can restore it after the other panels
     * overwrite tvTitle.
     */
    private var mainTitle: CharSequence? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or it has no
        // effect.
        setStyle(STYLE_NORMAL, R.style.TransparentBackgroundDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).setupState(BottomSheetBehavior.STATE_EXPANDED, true)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ) = DialogFragmentReadingStreaksBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    sealed class ViewState
    object MainState : ViewState()
    object DefinitionsState : ViewState()
    object ShareState : ViewState()
    private fun handleHeartStreakSaver(streakService: Int) {
        val heartList = listOf(
            binding.ivHeart1,
            binding.ivHeart2,
            binding.ivHeart3,
        )

        /**
         * Only counts from 0 to 3 update the hearts; a larger count returns early and leaves them
         * as the layout set them. For example, 2 enables hearts 1 and 2 and disables heart 3.
         */
        if (streakService > heartList.size) return
        heartList.forEach { it.isEnabled = false }
        heartList.take(streakService).forEach { it.isEnabled = true }
    }

    private fun handleStreaksUiState(
        viewState: ViewState,
    ) {
        // Every branch sets all three groups, so only one panel is visible whatever the previous
        // state was.
        when (viewState) {
            is MainState -> with(binding) {
                groupMainStreaks.setVisible()
                tvTitle.text = mainTitle
                groupDefinitions.setGone()
                groupShareStreaks.setGone()
            }

            is DefinitionsState -> with(binding) {
                groupMainStreaks.setGone()
                groupShareStreaks.setGone()
                groupDefinitions.setVisible()
                tvTitle.text = getString(R.string.whats_reading_streaks)

            }

            is ShareState -> with(binding) {
                groupMainStreaks.setGone()
                groupDefinitions.setGone()
                groupShareStreaks.setVisible()
                tvTitle.text = getString(R.string.share)

            }
        }
    }

    private fun setupView() {
        // Captured here because this runs once, before any panel change has replaced the title.
        mainTitle = binding.tvTitle.text
        // Inflated without a parent, so it is only used as the source for the shared bitmap.
        val shareStoryLayout = ViewShareStreaksStoryBinding.inflate(LayoutInflater.from(requireContext()))
        shareStoryLayout.tvCountStreaks.text = "${readingStreaks?.currentStreak}"

        binding.ivShareReadingStreaks.setAnimatedOnClickListener {
            handleStreaksUiState(ShareState)
        }

        binding.tvShareIgStory.setAnimatedOnClickListener {
            createBitmapFromView(shareStoryLayout.root) { bitmap ->
                val imageUri = createImageUriFromBitmap(requireContext(), bitmap) ?: return@createBitmapFromView
                handleShareInstagramStory(imageUri)
            }
        }

        binding.ivHelpQuestion.setAnimatedOnClickListener { handleStreaksUiState(DefinitionsState) }

        binding.ivBack.setAnimatedOnClickListener { handleStreaksUiState(MainState) }

        binding.tvStreaksDefinition.text =
            HtmlCompat.fromHtml(getString(R.string.streaks_definition), HtmlCompat.FROM_HTML_MODE_LEGACY)

        binding.rvDailyAchieveStreaks.adapter = dailyStreaksAdapter
        binding.rvDailyAchieveStreaks.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )

        dailyStreaksAdapter.submitList(readingStreaks?.dates)

        binding.tvCountStreaks.text = "${readingStreaks?.currentStreak}"
        binding.tvValueBestStreak.text = "${readingStreaks?.recordBestStreak}"

        // A missing model or saver count becomes 0, which disables all three hearts.
        handleHeartStreakSaver(readingStreaks?.streakSaver.orZero())
    }

    companion object {
        private const val KEY_STREAKS = "streaks"
    }

}
