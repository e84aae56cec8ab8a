/*
 * Shows the promotion's terms and conditions text from the fragment arguments, revealing the empty
 * layout instead when that text is blank.
 */
package com.torberio.scoop.presentation.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.torberio.scoop.R
import com.torberio.scoop.data.remote.model.content.Promo

class PromoTermsFragment : Fragment() {
    private val promo: Promo? by lazy {  arguments?.get("pref.store.requestPromoList.banner") as? Promo }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_promo_terms, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing promo and missing terms both become an empty string, so one blank check covers
        // every case and the text view is cleared.
        val terms = promo?.termsAndCondition ?: ""
        requireView().findViewById<View?>(R.id.layoutEmptyPromo)?.apply {
            visibility = if (terms.isBlank()) View.VISIBLE else View.GONE
        }
        requireView().findViewById<TextView>(R.id.tvTerms)?.apply {
            text = terms
        }
    }
}
