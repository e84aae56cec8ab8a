/*
 * Lists sections as clickable titles. A click reports the section to analytics and opens
 * SectionActivity with the section id and name as extras. The class is open so subclasses can
 * replace what a click does.
 */
package com.torberio.scoop.presentation.store

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.data.remote.model.content.Section
import com.torberio.scoop.manager.FirebaseAnalyticsManager
import com.torberio.scoop.presentation.section.SectionActivity
import com.torberio.scoop.presentation.viewholder.SectionViewHolder
import com.torberio.scoop.util.SectionType

open class SectionAdapter(private val sections: List<Section>) : RecyclerView.Adapter<SectionViewHolder>() {

    /**
     * Created only on the first click that reaches startIntentToSectionActivity.
     */
    private val firebaseAnalyticsManager by lazy {
        FirebaseAnalyticsManager()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val inflater = LayoutInflater.from(AppDelegate.getContext())
        val view = inflater.inflate(R.layout.item_section, parent, false)
        return SectionViewHolder(view)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.txtTitle.run {
            text = sections[position].name
            setOnClickListener {
                // Reads the holder's position at click time rather than capturing position, so a
                // row that has moved opens the section it now shows.
                val section = sections[holder.layoutPosition]
                startIntentToSectionActivity(section)
            }
        }
    }

    protected open fun startIntentToSectionActivity(section: Section) {
        // Maps the id to a localised label. For example, the id SectionType.MAGAZINE.sectionType
        // gives R.string.magazines, and any id matching no branch gives R.string.unknown.
        val fragmentTitle = when (section.id) {
            SectionType.BOOK.sectionType -> {
                AppDelegate.getCurrentActivity().getString(R.string.books)
            }
            SectionType.MAGAZINE.sectionType -> {
                AppDelegate.getCurrentActivity().getString(R.string.magazines)
            }
            SectionType.NEWSPAPER.sectionType -> {
                AppDelegate.getCurrentActivity().getString(R.string.newspapers)
            }
            else -> AppDelegate.getCurrentActivity().getString(R.string.unknown)
        }

        // The analytics event is skipped only when the resolved label is blank.
        if (fragmentTitle.isNotBlank())
            firebaseAnalyticsManager.sendSection(section.id.toString(), fragmentTitle)

        val intent = Intent(AppDelegate.getCurrentActivity(), SectionActivity::class.java)
        intent.putExtra("pref.store.sectiongroup.itemtype", section.id)
        // The title extra is the section's own name, not the analytics label.
        intent.putExtra("pref.store.sectiongroup.title", section.name)
        AppDelegate.getCurrentActivity().startActivity(intent)
    }

    override fun getItemCount(): Int {
        return sections.size
    }
}
