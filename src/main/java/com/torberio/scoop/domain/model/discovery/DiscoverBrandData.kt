package com.torberio.scoop.domain.model.discovery

import com.torberio.scoop.domain.model.category.CategoryTopic
import unnamed.DrawableIds

/**
 * Fixed brand shortcuts, built once when this object is first accessed. Nothing here is fetched or
 * changed at runtime.
 */
object DiscoverBrandData {

    /**
     * Ids run 1 to 10 in list order and belong to this list alone. The newspaper list reuses the
     * same ids, so only categorySlug tells a magazine brand from a newspaper one. Slugs do not
     * follow titles: "Elle" is "elle-indonesia" and "Herworld Indonesia" is "her-world-indonesia".
     * Edit a slug and its title separately, and keep each slug exactly as written.
     */
    val discoverMagazineBrand = listOf(
        CategoryTopic(
            id = 1,
            title = "Bobo",
            categorySlug = "bobo",
            drawableRes = DrawableIds.ic_magazine_bobo
        ),CategoryTopic(
            id = 2,
            title = "SWA",
            categorySlug = "swa",
            drawableRes = DrawableIds.ic_magazine_swa
        ),
        CategoryTopic(
            id = 3,
            title = "Herworld Indonesia",
            categorySlug = "her-world-indonesia",
            drawableRes = DrawableIds.ic_magazine_herwolrd
        ),
        CategoryTopic(
            id = 4,
            title = "Harper’s Bazaar",
            categorySlug = "harpers-bazaar-indonesia",
            drawableRes = DrawableIds.ic_magazine_bazaar
        ),
        CategoryTopic(
            id = 5,
            title = "Cosmopolitan Indonesia",
            categorySlug = "cosmopolitan-indonesia",
            drawableRes = DrawableIds.ic_magazine_cosmopolitan,
        ),
        CategoryTopic(
            id = 6,
            title = "HighEnd",
            categorySlug = "highend",
            drawableRes = DrawableIds.ic_magazine_highend
        ),
        CategoryTopic(
            id = 7,
            title = "Fortune Indonesia",
            categorySlug = "fortune-indonesia",
            drawableRes = DrawableIds.ic_magazine_fortune
        ),
        CategoryTopic(
            id = 8,
            title = "Elle",
            categorySlug = "elle-indonesia",
            drawableRes = DrawableIds.ic_magazine_elle
        ),
        CategoryTopic(
            id = 9,
            title = "National Geographic Indonesia",
            categorySlug = "national-geographic-id",
            drawableRes = DrawableIds.ic_magazine_national_geo
        ),
        CategoryTopic(
            id = 10,
            title = "Rohani",
            categorySlug = "rohani",
            drawableRes = DrawableIds.ic_magazine_rohani
        ),
    )

    /**
     * Uses the same 1 to 10 ids as the magazine list. Slugs again differ from titles: "Kontan" is
     * "koran-kontan" and "Poskota" is "pos-kota". A slug therefore cannot be built from a title.
     */
    val discoverNewspaperBrand = listOf(
        CategoryTopic(
            id = 1,
            title = "Kompas",
            categorySlug = "kompas",
            drawableRes = DrawableIds.ic_newspaper_kompas
        ),
        CategoryTopic(
            id = 2,
            title = "Kontan",
            categorySlug = "koran-kontan",
            drawableRes = DrawableIds.ic_newspaper_kontan
        ),
        CategoryTopic(
            id = 3,
            title = "Media Indonesia",
            categorySlug = "media-indonesia",
            drawableRes = DrawableIds.ic_newspaper_media_indonesia
        ),
        CategoryTopic(
            id = 4,
            title = "The Jakarta Post",
            categorySlug = "the-jakarta-post",
            drawableRes = DrawableIds.ic_newspaper_the_jakarta_post
        ),
        CategoryTopic(
            id = 5,
            title = "Suara Merdeka",
            categorySlug = "suara-merdeka",
            drawableRes = DrawableIds.ic_newspaper_suara_merdeka
        ),
        CategoryTopic(
            id = 6,
            title = "Warta Kota",
            categorySlug = "warta-kota",
            drawableRes = DrawableIds.ic_newspaper_warta_kota
        ),
        CategoryTopic(
            id = 7,
            title = "Rakyat Merdeka",
            categorySlug = "rakyat-merdeka",
            drawableRes = DrawableIds.ic_newspaper_rakyat_merdeka
        ),
        CategoryTopic(
            id = 8,
            title = "Poskota",
            categorySlug = "pos-kota",
            drawableRes = DrawableIds.ic_newspaper_pos_kota
        ),
        CategoryTopic(
            id = 9,
            title = "Koran Jakarta",
            categorySlug = "koran-jakarta",
            drawableRes = DrawableIds.ic_newspaper_koran_jakarta
        ),
        CategoryTopic(
            id = 10,
            title = "Serambi Indonesia",
            categorySlug = "serambi-indonesia",
            drawableRes = DrawableIds.ic_newspaper_serambi
        ),
    )
}
