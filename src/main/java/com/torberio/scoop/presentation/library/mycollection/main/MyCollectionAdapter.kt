/*
 * Shows a list of user collections, with each item drawn in one of two row layouts chosen by its
 * viewType. LIST_THUMBNAIL items get a row with the name, the count, three thumbnails and click
 * callbacks. Every other type gets a checkbox row. Layout resource ids double as view-type codes,
 * so getItemViewType, onCreateViewHolder and onBindViewHolder must stay in agreement about them.
 * Callbacks are copied from the adapter's fields when each holder is created, so the setters must
 * run before rows are first created.
 */
package com.torberio.scoop.presentation.library.mycollection.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.torberio.scoop.domain.model.collection.uimodel.type.MyCollectionViewType
import com.torberio.scoop.domain.model.collection.user.UserCollectionUiModel
import com.torberio.scoop.presentation.R
import com.torberio.scoop.presentation.databinding.ItemAddCollectionBinding
import com.torberio.scoop.presentation.databinding.ItemMyCollectionBinding
import com.torberio.scoop.presentation.uikit.extension.loadImageThumbnailCollection
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener

class MyCollectionAdapter :
    ListAdapter<UserCollectionUiModel, ViewHolder>(comparator) {
  private var onCheckboxChecked: ((item: UserCollectionUiModel, isChecked: Boolean) -> Unit)? = null
  private var onCollectionClicked: ((item: UserCollectionUiModel) -> Unit)? = null
  private var onMoreOptionClicked: ((item: UserCollectionUiModel) -> Unit)? = null

  companion object {
    private val comparator = object : DiffUtil.ItemCallback<UserCollectionUiModel>() {
      override fun areItemsTheSame(
          oldItem: UserCollectionUiModel,
          newItem: UserCollectionUiModel
      ): Boolean {
        // Rows are matched by name alone. Two collections sharing a name count as the same row,
        // and a rename shows up as a removal plus an insertion.
        return oldItem.collectionName == newItem.collectionName
      }

      override fun areContentsTheSame(
          oldItem: UserCollectionUiModel,
          newItem: UserCollectionUiModel
      ): Boolean {
        // This relies on the model's equals, so any field that equals compares will cause a rebind
        // when it changes.
        return oldItem == newItem
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    val layoutResource = getItem(position).viewType
    // Every type other than LIST_THUMBNAIL falls to the checkbox layout, not just one specific
    // value.
    return if (layoutResource == MyCollectionViewType.LIST_THUMBNAIL) {
      R.layout.item_my_collection
    } else {
      R.layout.item_add_collection
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return when (viewType) {
      R.layout.item_my_collection -> MyCollectionThumbnailViewHolder(
          binding = ItemMyCollectionBinding.inflate(
              LayoutInflater.from(parent.context), parent, false
          ),
          onCollectionClicked = onCollectionClicked,
          onMoreOptionClicked = onMoreOptionClicked
      )
      R.layout.item_add_collection -> MyCollectionCheckboxViewHolder(
          binding = ItemAddCollectionBinding.inflate(
              LayoutInflater.from(
                  parent.context
              ), parent, false
          ), onCheckboxChecked = onCheckboxChecked
      )

      else -> {
        // getItemViewType only ever returns the two layout ids above, so this branch is reached
        // only if that mapping and this one diverge.
        throw Exception("there's no item view type")
      }
    }
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    when (getItemViewType(position)) {
      R.layout.item_my_collection -> {
        // The cast holds because RecyclerView creates and binds holders using the same
        // getItemViewType value.
        val viewHolder = holder as MyCollectionThumbnailViewHolder
        val itemCurrent = getItem(position)
        viewHolder.bind(itemCurrent)
      }
      R.layout.item_add_collection -> {
        val viewHolder = holder as MyCollectionCheckboxViewHolder
        val itemCurrent = getItem(position)
        viewHolder.bind(itemCurrent)
      }
    }
  }

  private fun setAnimation(view: View, position: Int) {
    val animation: Animation = AnimationUtils.loadAnimation(
        view.context, R.anim.item_animation_sequential
    )
    // The start delay grows by 5 ms per position, so the item at position 4 starts 20 ms after
    // position 0.
    animation.startOffset = position * 5L
    view.startAnimation(animation)
  }

  /**
   * Holders created before this call keep the callback they were given when built, so set it
   * before the list is submitted.
   */
  fun setOnCollectionThumbnailClicked(clicked: ((item: UserCollectionUiModel) -> Unit)) {
    onCollectionClicked = clicked
  }

  fun setOnMoreCollectionThumbnailClicked(clicked: ((item: UserCollectionUiModel) -> Unit)) {
    onMoreOptionClicked = clicked
  }


  class MyCollectionThumbnailViewHolder(
      private val binding: ItemMyCollectionBinding,
      private val onCollectionClicked: ((item: UserCollectionUiModel) -> Unit)?,
      private val onMoreOptionClicked: ((item: UserCollectionUiModel) -> Unit)?
  ) : ViewHolder(binding.root) {

    fun bind(item: UserCollectionUiModel) = with(binding) {
      tvTitleCollection.text = item.collectionName
      tvCountCollection.text =
          tvCountCollection.context.getString(R.string.count_collection, item.collectionCount)

      // Inside this block, this@with is item.thumbnails, so image views 0, 1 and 2 each load the
      // entry at the same index.
      with(item.thumbnails) {
        listOf(thumbnail1, thumbnail2, thumbnail3).forEachIndexed { index, imageView ->
          imageView.loadImageThumbnailCollection(
              url = this@with[index],
              index = index
          )
        }
      }

      // Listeners are replaced on every bind, so a recycled holder reports the item it currently
      // shows.
      root.setAnimatedOnClickListener {
        onCollectionClicked?.invoke(item)
      }

      ivMore.setAnimatedOnClickListener {
        onMoreOptionClicked?.invoke(item)
      }
    }
  }

  class MyCollectionCheckboxViewHolder(
      private val binding: ItemAddCollectionBinding,
      private val onCheckboxChecked: ((item: UserCollectionUiModel, isChecked: Boolean) -> Unit)?
  ) : ViewHolder(binding.root) {

    fun bind(item: UserCollectionUiModel) = with(binding) {
      tvTitle.text = item.collectionName
      // The new listener must be attached before isChecked is assigned. Otherwise, on a recycled
      // row the previous item's listener would fire and write this item's state into the previous
      // item.
      checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
        item.isChecked = isChecked
      }
      checkbox.isChecked = item.isChecked

      // Tapping anywhere on the row toggles the checkbox through the same change listener, which
      // keeps item.isChecked in step.
      root.setOnClickListener {
        checkbox.performClick()
      }
    }
  }
}
