/*
 * Holds two fixed lists of ten CategoryTopic entries each, one of magazine brands and one of
 * newspaper brands. Each entry is built from four positional values: a number, a display name, a
 * lowercase hyphenated slug and an icon reference. The lists keep the order written here.
 */
package com.torberio.scoop.presentation.uikit

import com.torberio.scoop.domain.model.category.CategoryTopic
import com.torberio.scoop.presentation.R

/**
 * As a Kotlin object, both lists are created once on first access and then shared by every caller
 * as read-only List values.
 */
object DiscoverBrandData {

    /**
     * Numbers run from 1 to 10 in this list and start again at 1 in the newspaper list, so a
     * number alone does not tell the two lists apart. A slug does not always match its display
     * name: "Elle" maps to "elle-indonesia".
     */
    val discoverMagazineBrand = listOf(
        CategoryTopic(
            1,
            "Bobo",
            "bobo",
            R.drawable.ic_magazine_bobo
        ),
        CategoryTopic(
            2,
            "SWA",
            "swa",
            R.drawable.ic_magazine_swa
        ),
        CategoryTopic(
            3,
            "Herworld Indonesia",
            "her-world-indonesia",
            R.drawable.ic_magazine_herwolrd
        ),
        CategoryTopic(
            4,
            "Harper’s Bazaar",
            "harpers-bazaar-indonesia",
            R.drawable.ic_magazine_bazaar
        ),
        CategoryTopic(
            5,
            "Cosmopolitan Indonesia",
            "cosmopolitan-indonesia",
            R.drawable.ic_magazine_cosmopolitan
        ),
        CategoryTopic(
            6,
            "HighEnd",
            "highend",
            R.drawable.ic_magazine_highend
        ),
        CategoryTopic(
            7,
            "Fortune Indonesia",
            "fortune-indonesia",
            R.drawable.ic_image_fortune
        ),
        CategoryTopic(
            8,
            "Elle",
            "elle-indonesia",
            R.drawable.ic_magazine_elle
        ),
        CategoryTopic(
            9,
            "National Geographic Indonesia",
            "national-geographic-id",
            R.drawable.ic_magazine_national_geo
        ),
        CategoryTopic(
            10,
            "Rohani",
            "rohani",
            R.drawable.ic_magazine_rohani
        ),
    )

    /**
     * Same shape as the magazine list, and here too a slug can split or extend the name: "Poskota"
     * becomes "pos-kota". Number 8 is also used by the magazine entry "Elle".
     */
    val discoverNewspaperBrand = listOf(
        CategoryTopic(
            1,
            "Kompas",
            "kompas",
            R.drawable.ic_newspaper_kompas
        ),
        CategoryTopic(
            2,
            "Kontan",
            "kontan",
            R.drawable.ic_newspaper_kontan
        ),
        CategoryTopic(
            3,
            "Media Indonesia",
            "media-indonesia",
            R.drawable.ic_newspaper_media_indonesia
        ),
        CategoryTopic(
            4,
            "The Jakarta Post",
            "the-jakarta-post",
            R.drawable.ic_newspaper_the_jakarta_post
        ),
        CategoryTopic(
            5,
            "Suara Merdeka",
            "suara-merdeka",
            R.drawable.ic_newspaper_suara_merdeka
        ),
        CategoryTopic(
            6,
            "Warta Kota",
            "warta-kota",
            R.drawable.ic_newspaper_warta_kota
        ),
        CategoryTopic(
            7,
            "Rakyat Merdeka",
            "rakyat-merdeka",
            R.drawable.ic_newspaper_rakyat_merdeka
        ),
        CategoryTopic(
            8,
            "Poskota",
            "pos-kota",
            R.drawable.ic_newspaper_pos_kota
        ),
        CategoryTopic(
            9,
            "Koran Jakarta",
            "koran-jakarta",
            R.drawable.ic_newspaper_koran_jakarta
        ),
        CategoryTopic(
            10,
            "Serambi Indonesia",
            "serambi-indonesia",
            R.drawable.ic_newspaper_serambi
        ),
    )

}
