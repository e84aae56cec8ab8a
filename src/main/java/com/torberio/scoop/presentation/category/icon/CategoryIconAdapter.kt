/*
 * Binds a list of category topics to title rows in a RecyclerView and reports taps on a row
 * through a single listener. setData replaces the list and lets DiffUtil push only the changed
 * rows. The listener can be set at any time, because rows look it up when tapped.
 */
package com.torberio.scoop.presentation.category.icon

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.torberio.scoop.databinding.ItemIconCategoryBinding
import com.torberio.scoop.domain.model.category.CategoryTopic
import com.torberio.scoop.presentation.utils.recyclerView.DiffUtilAdapter

import java.io.IOException

class CategoryIconAdapter : RecyclerView.Adapter<CategoryIconAdapter.ViewHolder>() {
    private var icons = listOf<CategoryTopic>()
    private var onContentClickListener: ((CategoryTopic) -> Unit)? = null
    inner class ViewHolder(private val binding: ItemIconCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: CategoryTopic) {
            binding.apply {
                tvCategoryTitle.text = data.name
                // The listener is read at tap time, so one set after binding still receives the
                // click; with none set the tap does nothing.
                root.setOnClickListener {
                    onContentClickListener?.invoke(data)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemIconCategoryBinding.inflate(LayoutInflater.from(parent.context), parent,false)
      return ViewHolder(binding)
    }

    override fun getItemCount() = icons.count()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(icons[position])
    }
    fun setData(newIcons: List<CategoryTopic>) {
        // The diff must be computed against the old list before icons is replaced, and dispatched
        // after it, so the adapter reports the new count when the updates arrive.
        val diffResult = DiffUtil.calculateDiff(DiffUtilAdapter(icons, newIcons))

        icons = newIcons

        diffResult.dispatchUpdatesTo(this)
    }

    private fun getBitmapFromAssets(context: Context, name: String): Bitmap {
        return try {
            val stream = context.assets.open(name)
            val bitmap = BitmapFactory.decodeStream(stream)
            stream.close()
            bitmap
        } catch (e: IOException) {
            throw IOException(e.message)
        }
    }

    fun setOnContentClickListener(listener: (CategoryTopic) -> Unit) {
        onContentClickListener = listener
    }
}
