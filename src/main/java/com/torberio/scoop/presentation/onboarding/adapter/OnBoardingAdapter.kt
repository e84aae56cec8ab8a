/*
 * Feeds a fixed three-page onboarding pager from a static list of resource IDs. The list lives in
 * a private companion object, so every adapter instance shares it and the page count is always
 * three. The pages property exposes that same list to callers. Binding only turns resource IDs
 * into image and text views, so the content follows the app's string resources.
 */
package com.torberio.scoop.presentation.onboarding.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.databinding.ItemOnboardingBinding
import com.torberio.scoop.presentation.onboarding.data.OnBoardingData

class OnBoardingAdapter : RecyclerView.Adapter<OnBoardingAdapter.ViewHolder>() {

    private companion object {
        private val listOnboard = listOf(
            OnBoardingData(
                R.drawable.ic_onboarding_one,
                R.string.on_boarding_title_one,
                R.string.on_boarding_subtitle_one
            ),
            OnBoardingData(
                R.drawable.ic_onboarding_two,
                R.string.on_boarding_title_two,
                R.string.on_boarding_subtitle_two
            ),
            OnBoardingData(
                R.drawable.ic_onboarding_three,
                R.string.on_boarding_title_three,
                R.string.on_boarding_subtitle_three
            )
        )
    }

    val pages: List<OnBoardingData>
        get() = listOnboard

    inner class ViewHolder(private val binding: ItemOnboardingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Uses the resource-ID overloads, so the title and description are looked up in the
         * current locale's strings.
         */
        fun bind(data: OnBoardingData) {
            binding.ivImage.setImageResource(data.image)
            binding.tvTitle.setText(data.title)
            binding.tvSubtitle.setText(data.description)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemOnboardingBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listOnboard.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = listOnboard[position]
        holder.bind(data)
    }
}
