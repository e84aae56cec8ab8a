/*
 * Shows the available categories as check boxes and lets the user choose up to five. Categories
 * arrive through the view model's categoriesLiveData, and each one becomes a CheckBox that carries
 * its Category in the tag. Every checked-state change rebuilds the selection from those tags,
 * writes it to selectionStateLiveData, enables the save button only when something is chosen, and
 * locks the unchecked boxes once the limit is reached. Saving finishes the activity. The binding
 * lives from onCreate until onDestroy.
 */
package com.torberio.scoop.presentation.favoritecategory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.lifecycle.viewModelScope

import com.torberio.scoop.databinding.ActivityFavoriteCategoryBinding
import com.torberio.scoop.domain.model.category.CategoryTopic as Category

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FavoriteCategoryActivity : Hilt_FavoriteCategoryActivity() {

    private val viewModel: FavoriteCategoryViewModel by viewModels()

    private var selectedCategories: List<Category> = mutableListOf()

    private var binding: ActivityFavoriteCategoryBinding?= null

    companion object {

        /**
         * The check is for an exact match, so checking a fifth box greys out all unchecked ones,
         * and unchecking any box afterwards re-enables every box.
         */
        const val MAX_SELECTED_CATEGORIES = 5

        /**
         * The flag travels as the "isOnboarding" extra, which onCreate reads to decide whether to
         * register the back-press callback.
         */
        fun start(context: Context, isOnboarding: Boolean = false) {
            Intent(context, FavoriteCategoryActivity::class.java).run {
                putExtra("isOnboarding", isOnboarding)
                context.startActivity(this)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFavoriteCategoryBinding.inflate(layoutInflater)
        val view = binding!!.root
        setContentView(view)

        // During onboarding the back press is swallowed
        if ((intent.extras?.getBoolean("isOnboarding") == true)) {
            // An empty lambda is enough, because an enabled callback takes precedence over the
            // default behaviour of finishing the activity.
            onBackPressedDispatcher.addCallback(this) { }
        }



        // The selection is rebuilt from the boxes' tags rather than from checkedIds, because the
        // Category objects live only in those tags.
        binding!!.groupCategory.setOnCheckedStateChangeListener { group, checkedIds ->
            selectedCategories = getSelectedCategories()

            viewModel.selectionStateLiveData.value = selectedCategories

            binding!!.btnSave.isEnabled = selectedCategories.isNotEmpty()

            if (selectedCategories.size == MAX_SELECTED_CATEGORIES) {
                binding!!.groupCategory.children.filterIsInstance<CheckBox>()
                    .filterNot { it.isChecked }
                    .onEach { it.isEnabled = false }
                    .forEach { it.isClickable = false }
            } else {
                // Below the limit every box is re-enabled, which undoes the lock applied when the
                // count last reached five.
                binding!!.groupCategory.children.filterIsInstance<CheckBox>()
                    .onEach { it.isEnabled = true }
                    .forEach { it.isClickable = true }
            }
        }



        binding!!.btnSave.setOnLoadingButtonClick {
            this@FavoriteCategoryActivity.finish()
        }

        // The button starts disabled because nothing is checked yet, and the listener toggles it
        // afterwards.
        binding!!.btnSave.isEnabled = false

        // All views are removed before rebuilding, so a repeated emission replaces the boxes
        // instead of duplicating them, and any previous checks are lost.
        viewModel.categoriesLiveData.observe(this) { categories ->
            binding!!.groupCategory.removeAllViews()

            categories.map {
                CheckBox(this).apply {
                    text = it.name
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    // The tag lets getSelectedCategories map a checked box back to its Category.
                    tag = it
                }
            }.onEach(binding!!.groupCategory::addView)
        }

        viewModel.selectionStateLiveData.observe(this) { selectedCategories ->

        }

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            getCategories()
        }
    }

    private suspend fun getCategories() {
    }

    private fun getSelectedCategories(): List<Category> {
        // Children that are not check boxes, and tags that are not a Category, are dropped, and
        // the result keeps the view order.
        return binding!!.groupCategory.children.filterIsInstance<CheckBox>().filter { it.isChecked }
            .mapNotNull { it.tag as? Category }.toList()
    }

    override fun onDestroy() {
        super.onDestroy()

        binding = null
    }
}
