/*
 * Shows the onboarding slides as RecyclerView pages. Each view holder wraps one inflated slide
 * layout, and binding sets its image from the drawable id stored at that position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.databinding.ItemOnboardingLibraryBinding

/**
 * Pages of the library onboarding: one image slide per drawable id, in the given order.
 */
class OnboardingSlidesAdapter(private val slides: List<Int>) :
    RecyclerView.Adapter<OnboardingSlidesAdapter.SlideViewHolder>() {

    class SlideViewHolder(val binding: ItemOnboardingLibraryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideViewHolder =
        SlideViewHolder(ItemOnboardingLibraryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SlideViewHolder, position: Int) {
        /**
         * Positions run from 0 to slides.size - 1, as getItemCount reports, so the index stays in
         * range. An empty list shows no pages.
         */
        holder.binding.ivSlide.setImageResource(slides[position])
    }

    override fun getItemCount(): Int = slides.size
}
