/*
 * Keeps two fixed lists of CategoryTopic entries, one for magazine brands and one for newspaper
 * brands. Each entry pairs a display name with a slug and a drawable id. Both lists are built once
 * when the object is first read and are exposed as read-only List values, so every caller shares
 * the same entries. Each list numbers its ids from 1 to 10 on its own, so an id is unique only
 * within its own list.
 */
package com.torberio.scoop.domain.model.discovery

import com.torberio.scoop.domain.model.category.CategoryTopic
import unnamed.DrawableIds

/**
 * As an object rather than a class, this data exists once per process. Nothing here takes
 * arguments or changes after initialisation.
 */
object DiscoverBrandData {

    /**
     * Ten magazine brands, with ids 1 to 10 in list order. A slug is not always the lowercased
     * name: Harper’s Bazaar maps to harpers-bazaar-indonesia and National Geographic Indonesia to
     * national-geographic-id. Lookups must therefore use the slug field exactly as written and
     * must not derive it from the name.
     */
    val discoverMagazineBrand = listOf(
        CategoryTopic(
            id = 1,
            name = "Bobo",
            slug = "bobo",
            imageInt = DrawableIds.ic_magazine_bobo
        ),CategoryTopic(
            id = 2,
            name = "SWA",
            slug = "swa",
            imageInt = DrawableIds.ic_magazine_swa
        ),
        CategoryTopic(
            id = 3,
            name = "Herworld Indonesia",
            slug = "her-world-indonesia",
            imageInt = DrawableIds.ic_magazine_herwolrd
        ),
        CategoryTopic(
            id = 4,
            name = "Harper’s Bazaar",
            slug = "harpers-bazaar-indonesia",
            imageInt = DrawableIds.ic_magazine_bazaar
        ),
        CategoryTopic(
            id = 5,
            name = "Cosmopolitan Indonesia",
            slug = "cosmopolitan-indonesia",
            imageInt = DrawableIds.ic_magazine_cosmopolitan,
        ),
        CategoryTopic(
            id = 6,
            name = "HighEnd",
            slug = "highend",
            imageInt = DrawableIds.ic_magazine_highend
        ),
        CategoryTopic(
            id = 7,
            name = "Fortune Indonesia",
            slug = "fortune-indonesia",
            imageInt = DrawableIds.ic_magazine_fortune
        ),
        CategoryTopic(
            id = 8,
            name = "Elle",
            slug = "elle-indonesia",
            imageInt = DrawableIds.ic_magazine_elle
        ),
        CategoryTopic(
            id = 9,
            name = "National Geographic Indonesia",
            slug = "national-geographic-id",
            imageInt = DrawableIds.ic_magazine_national_geo
        ),
        CategoryTopic(
            id = 10,
            name = "Rohani",
            slug = "rohani",
            imageInt = DrawableIds.ic_magazine_rohani
        ),
    )

    /**
     * Ten newspaper brands, again with ids 1 to 10, so newspaper id 1 and magazine id 1 name
     * different brands. Slugs differ from names here too, as with Kontan to koran-kontan and
     * Poskota to pos-kota.
     */
    val discoverNewspaperBrand = listOf(
        CategoryTopic(
            id = 1,
            name = "Kompas",
            slug = "kompas",
            imageInt = DrawableIds.ic_newspaper_kompas
        ),
        CategoryTopic(
            id = 2,
            name = "Kontan",
            slug = "koran-kontan",
            imageInt = DrawableIds.ic_newspaper_kontan
        ),
        CategoryTopic(
            id = 3,
            name = "Media Indonesia",
            slug = "media-indonesia",
            imageInt = DrawableIds.ic_newspaper_media_indonesia
        ),
        CategoryTopic(
            id = 4,
            name = "The Jakarta Post",
            slug = "the-jakarta-post",
            imageInt = DrawableIds.ic_newspaper_the_jakarta_post
        ),
        CategoryTopic(
            id = 5,
            name = "Suara Merdeka",
            slug = "suara-merdeka",
            imageInt = DrawableIds.ic_newspaper_suara_merdeka
        ),
        CategoryTopic(
            id = 6,
            name = "Warta Kota",
            slug = "warta-kota",
            imageInt = DrawableIds.ic_newspaper_warta_kota
        ),
        CategoryTopic(
            id = 7,
            name = "Rakyat Merdeka",
            slug = "rakyat-merdeka",
            imageInt = DrawableIds.ic_newspaper_rakyat_merdeka
        ),
        CategoryTopic(
            id = 8,
            name = "Poskota",
            slug = "pos-kota",
            imageInt = DrawableIds.ic_newspaper_pos_kota
        ),
        CategoryTopic(
            id = 9,
            name = "Koran Jakarta",
            slug = "koran-jakarta",
            imageInt = DrawableIds.ic_newspaper_koran_jakarta
        ),
        CategoryTopic(
            id = 10,
            name = "Serambi Indonesia",
            slug = "serambi-indonesia",
            imageInt = DrawableIds.ic_newspaper_serambi
        ),
    )
}
