/*
 * Shows a paged coach-mark overlay for the reader. It steps through Lottie animations with
 * captions and, when a reading progress is supplied, adds a Compose smart-pin step. The step list
 * is built lazily from the fragment arguments that newInstance sets. setupView then adds one dot
 * per step and shows the first step, and each tap on the next arrow advances currentPosition by
 * one. At the last step the next arrow is hidden and the OK button, which dismisses the dialog, is
 * shown.
 */
package com.torberio.scoop.presentation.reader.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieDrawable
import com.torberio.scoop.R
import com.torberio.scoop.databinding.LayoutCoachMarkReaderBinding
import com.torberio.scoop.presentation.uikit.dot.CustomDotView
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import unnamed.ReaderSmartPinCoachMark
import unnamed.CoachMarkComposeStep
import unnamed.CoachMarkStep
import androidx.compose.ui.platform.ViewCompositionStrategy
import unnamed.Lottie as LottieContent

class CoachMarkReaderDialog : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no view references
     * after its view is gone; binding throws outside that window.
     */
    private var _binding: LayoutCoachMarkReaderBinding? = null
    private val binding get() = _binding!!
    private val isSmartPinOnly by lazy { arguments?.getBoolean(SMARTPIN_ONLY_ARG) == true }
    /**
     * The key is checked first because Bundle.getInt returns 0 for a missing key, which would
     * otherwise be read as progress 0 and add a smart-pin step.
     */
    private val readingProgress by lazy {
        arguments?.takeIf { it.containsKey(SMARTPIN_READING_PROGRESS_ARG) }
            ?.getInt(SMARTPIN_READING_PROGRESS_ARG)
    }
    /**
     * Full mode gives three Lottie steps, plus a smart-pin step if progress is set, for four steps
     * in all. Smart-pin-only mode with progress gives one step, and smart-pin-only mode without
     * progress gives none.
     */
    private val steps by lazy {
        buildList<CoachMarkStep> {
            if (!isSmartPinOnly) {
                addAll(
                    listOf(
                        LottieContent(
                            getString(R.string.coach_reader_1),
                            "lottie/reader_swipe_right.json"
                        ),
                        LottieContent(
                            getString(R.string.coach_reader_2),
                            "lottie/reader_swipe_left.json"
                        ),
                        LottieContent(
                            getString(R.string.coach_reader_3),
                            "lottie/reader_touch_screen.json"
                        ),
                    ),
                )
            }

            // The smart-pin step always comes last, after any Lottie steps.
            readingProgress?.let {
                add(CoachMarkComposeStep { ReaderSmartPinCoachMark(it) })
            }
        }
    }
    private var dotViews: MutableList<CustomDotView> = mutableListOf()
    private var currentPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog is created, so the transparent-background theme
        // applies.
        setStyle(STYLE_NORMAL, R.style.TransparentBackgroundDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = LayoutCoachMarkReaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        // Adds one dot per step in step order, so a dot's index equals its step's index in
        // updateDotIndicator.
        steps.indices.forEach { _ ->
            val dotView = CustomDotView(requireContext())
            dotViews.add(dotView)
            binding.containerDot.addView(dotView)
        }

        // With one step the dots are hidden and the OK button is stretched to full width; for
        // example, smart-pin-only mode with progress gives size 1.
        val isSingleDot = steps.size <= 1
        binding.containerDot.setVisibleOrGone(!isSingleDot)

        if (isSingleDot) {
            val lp = binding.btnOke.layoutParams as RelativeLayout.LayoutParams
            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT
            binding.btnOke.layoutParams = lp
        }

        // Shows the step at currentPosition, which starts at 0.
        updateUiByPosition(currentPosition)

        binding.ivNext.setOnClickListener {
            // Pre-increment moves to the next step before showing it; with four steps, taps go
            // from 0 to 1, 2 and 3, then stop at lastIndex 3.
            if (currentPosition < steps.lastIndex) updateUiByPosition(++currentPosition)
        }

        binding.btnOke.setOnClickListener { dismiss() }
    }

    private fun updateUiByPosition(position: Int) {
        // Positions only move forward, so once the last step is shown the next arrow stays hidden
        // and OK stays visible.
        if (position == steps.lastIndex) {
            binding.ivNext.setGone()
            binding.btnOke.setVisible()
        }

        // getOrNull leaves the content views untouched for a position outside the list, such as 0
        // when there are no steps.
        steps.getOrNull(position)?.let { item ->
            when (item) {
                is LottieContent -> {
                    binding.lottieCoachMark.setVisible()
                    binding.composeCoachMark.setGone()
                    binding.tvStep.text = item.text

                    with(binding.lottie) {
                        setAnimation(item.lottieAsset)
                        // The animation repeats without end while it is on screen.
                        repeatCount = LottieDrawable.INFINITE
                        playAnimation()
                    }
                }

                is CoachMarkComposeStep -> {
                    binding.lottieCoachMark.setGone()
                    binding.composeCoachMark.setVisible()
                    binding.composeCoachMark.apply {
                        // The composition is disposed when the view tree's lifecycle owner is
                        // destroyed.
                        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        setContent { item.content() }
                    }
                }
            }
        }

        updateDotIndicator(position)
    }

    private fun updateDotIndicator(position: Int) {
        // Only the dot at position is drawn as selected, and every other dot is drawn unselected.
        dotViews.forEachIndexed { index, customDotView ->
            customDotView.setDotDrawable(index == position)
        }
    }

    companion object {
        const val SMARTPIN_ONLY_ARG = "smartpin_only"
        const val SMARTPIN_READING_PROGRESS_ARG = "smartpin_reading_progress"

        fun newInstance(
            isSmartPinOnly: Boolean = false,
            readingProgress: Int? = null,
        ): CoachMarkReaderDialog {
            return CoachMarkReaderDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(SMARTPIN_ONLY_ARG, isSmartPinOnly)
                    // Progress is stored only when given, so a missing key tells the dialog to
                    // skip the smart-pin step.
                    readingProgress?.let { putInt(SMARTPIN_READING_PROGRESS_ARG, it) }
                }
            }
        }
    }
}
