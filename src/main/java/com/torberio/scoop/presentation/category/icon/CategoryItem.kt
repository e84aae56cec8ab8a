/*
 * Holds fixed catalogues of browse categories for books, magazines and newspapers, written out in
 * code rather than loaded at run time. Each catalogue is a Pair of a ContentType and a read-only
 * list of CategoryItem. Callers can destructure it or read first and second, so the list always
 * travels with the type it belongs to. Each item ties a numeric id and a slug to a drawable
 * resource and a display label. All three pairs live in the companion object, so there is no
 * instance state. The order of each list is exactly the order written here.
 */
package com.torberio.scoop.presentation.category.icon

import com.torberio.scoop.R
import com.torberio.scoop.data.utils.enums.content.ContentType

/**
 * One category entry. As a data class, equals and hashCode compare all four fields, so two entries
 * that share an id but differ in slug, label or icon are not equal. iconSvgDrawableRes is an
 * R.drawable id fixed at build time, and name is a plain string rather than a string resource, so
 * the label is the same in every locale.
 */
data class CategoryItem(
    val id: Int,
    val iconSvgDrawableRes: Int,
    val name: String,
    val slug: String
) {
    /**
     * The companion is initialised the first time any of its members is read, and the lists are
     * built then, once. listOf gives read-only lists, so every caller shares the same instances
     * and cannot change them through this type.
     */
    companion object {
        /**
         * Book categories. Ids are only meaningful together with the ContentType beside them,
         * because several drawables are shared with the magazine list under different ids. For
         * example, ic_category_business_and_investing is 19 here and 6 in the magazine list, and
         * ic_category_travel is 40 here and 55 there. Most slugs are the lowercased name with
         * commas and ampersands dropped and spaces joined by single hyphens: "Art, Music &
         * Photography" gives "art-music-photography", and "Children Age 0-3" gives
         * "children-age-0-3".
         */
        val books = ContentType.BOOK to listOf(
            CategoryItem(85, R.drawable.ic_category_adult_fiction, "Adult Fiction", "adult-fiction"),
            CategoryItem(17, R.drawable.ic_category_art_music, "Art, Music & Photography", "art-music-photography"),
            CategoryItem(18, R.drawable.ic_category_biography_and_memories, "Biographies & Memoirs", "biographies-memoirs"),
            CategoryItem(108, R.drawable.ic_category_budhism_and_hinduism, "Buddhism & Hinduism", "buddhism-hinduism"),
            CategoryItem(19, R.drawable.ic_category_business_and_investing, "Business & Investing", "business-investing"),
            CategoryItem(96, R.drawable.ic_category_children_age_0_3, "Children Age 0-3", "children-age-0-3"),
            CategoryItem(96, R.drawable.ic_category_children_age_4_7, "Children Age 4-7", "children-age-4-7"),
            CategoryItem(20, R.drawable.ic_category_children_age_8_12, "Children Age 8-12", "children-age-8-12"),
            CategoryItem(78, R.drawable.ic_category_christianity, "Christianity", "christianity"),
            CategoryItem(102, R.drawable.ic_category_classics, "Classics", "classics"),
            CategoryItem(21, R.drawable.ic_category_comics_and_graphic_novels, "Comics & Graphic Novels", "comics-graphic-novels"),
            CategoryItem(22, R.drawable.ic_category_computer_and_tech, "Computers & Technology", "computers-technology"),
            CategoryItem(90, R.drawable.ic_category_education_and_test_prep, "Education & Test Preparation", "education-test-preparation"),
            CategoryItem(24, R.drawable.ic_category_fiction_and_literature, "Fiction & Literature", "fiction-literature"),
            CategoryItem(23, R.drawable.ic_category_food_drink_and_cookbook, "Food, Drink & Cookbook", "food-drink-cookbook"),
            CategoryItem(25, R.drawable.ic_category_health_fitness_and_wellness, "Health, Fitness & Wellness", "health-fitness-wellness"),
            CategoryItem(103, R.drawable.ic_category_historycal_fiction, "Historical Fiction", "historical-fiction"),
            CategoryItem(26, R.drawable.ic_category_history, "History", "history"),
            CategoryItem(27, R.drawable.ic_category_home_and_architecture, "Home & Architecture", "home-architecture"),
            CategoryItem(104, R.drawable.ic_category_horror_and_paranormal, "Horror & Paranormal", "horror-paranormal"),
            CategoryItem(28, R.drawable.ic_category_humor_and_comedy, "Humor & Comedy", "humor-comedy"),
            CategoryItem(107, R.drawable.ic_category_islam, "Islam", "islam"),
            CategoryItem(99, R.drawable.ic_category_law_and_tax, "Law & Tax", "law-tax"),
            CategoryItem(84, R.drawable.ic_category_manga_manhua_and_manhwa, "Manga, Manhua & Manhwa", "manga-manhua-manhwa"),
            CategoryItem(74, R.drawable.ic_category_motivation_and_self_help, "Motivation & Self-Help", "motivation-self-help"),
            CategoryItem(30, R.drawable.ic_category_mystery_thriller_and_suspense, "Mystery, Thriller & Suspense", "mystery-thriller-suspense"),
            CategoryItem(31, R.drawable.ic_category_non_fiction, "Non-fiction", "non-fiction"),
            CategoryItem(32, R.drawable.ic_category_parenting_and_relationship, "Parenting & Relationships", "parenting-relationships"),
            CategoryItem(105, R.drawable.ic_category_philosophy, "Philosophy", "philosophy"),
            CategoryItem(101, R.drawable.ic_category_poem_and_shortstory, "Poem & Short Story", "poem-short-story"),
            CategoryItem(33, R.drawable.ic_category_politics_affair_and_social_science, "Politics, Affairs & Social Sciences", "politics-affairs-social-sciences"),
            CategoryItem(34, R.drawable.ic_category_professional_engineering_and_tech, "Professional, Engineering & Technical", "professional-engineering-technical"),
            CategoryItem(106, R.drawable.ic_category_psychology, "Psychology", "psychology"),
            CategoryItem(35, R.drawable.ic_category_reference_and_dictionary, "Reference & Dictionary", "reference-dictionary"),
            CategoryItem(36, R.drawable.ic_category_religion_and_spiritual, "Religion & Spirituality", "religion-spirituality"),
            CategoryItem(37, R.drawable.ic_category_romance, "Romance", "romance"),
            CategoryItem(86, R.drawable.ic_category_science_fiction_and_fantasy, "Science Fiction & Fantasy", "science-fiction-fantasy"),
            CategoryItem(38, R.drawable.ic_category_science_and_nature, "Science & Nature", "science-nature"),
            CategoryItem(39, R.drawable.ic_category_sports_and_outdoors, "Sports & Outdoors", "sports-outdoors"),
            CategoryItem(100, R.drawable.ic_category_teen_and_young_adult_fiction, "Teen & Young Adult Fiction", "teen-young-adult-fiction"),
            CategoryItem(40, R.drawable.ic_category_travel, "Travel", "travel")
        )

        /**
         * Magazine categories. Labels and slugs are set per entry, not copied from the book list.
         * The same label "Art, Music & Photography" has the slug "arts-music-photography" here,
         * and "Sports & Outdoors" keeps "sports-outdoors" in both lists. So matching across
         * content types by label or by slug is not reliable. Icons mix reused ic_category_
         * drawables with magazine-only icon_category_ ones. The labels are shown with their
         * capitalisation exactly as written, since nothing here reformats them.
         */
        val magazines = ContentType.MAGAZINE to listOf(
            CategoryItem(49, R.drawable.ic_category_art_music, "Art, Music & Photography", "arts-music-photography"),
            CategoryItem(41, R.drawable.icon_category_automotive_and_motorcycles, "Automotive & Motorcycles", "automotive-motorcycles"),
            CategoryItem(6, R.drawable.ic_category_business_and_investing, "Business & Investing", "business-investing"),
            CategoryItem(96, R.drawable.icon_category_catalogue, "Catalogue", "catalogue"),
            CategoryItem(1, R.drawable.ic_category_children_age_4_7, "Children", "children"),
            CategoryItem(50, R.drawable.icon_category_communities, "Communities", "communities"),
            CategoryItem(16, R.drawable.icon_category_entertainment_pop_culture_and_gossip, "Entertainment, Pop Culture & Gossip", "entertainment-pop-culture-gossip"),
            CategoryItem(51, R.drawable.icon_category_fashion_and_style, "Fashion & Style", "fashion-style"),
            CategoryItem(13, R.drawable.ic_category_food_drink_and_cookbook, "Food & Cooking", "food-cooking"),
            CategoryItem(52, R.drawable.icon_category_gossip, "Gossip", "gossip"),
            CategoryItem(10, R.drawable.icon_category_health_beauty_and_fitness, "Health, Beauty & Fitness", "health-beauty-fitness"),
            CategoryItem(7, R.drawable.icon_category_hobbies_and_craft, "Hobbies & Craft", "hobbies-craft"),
            CategoryItem(11, R.drawable.icon_category_home_and_garden, "Home & Garden", "home-garden"),
            CategoryItem(3, R.drawable.icon_category_lifestyle_and_cultures, "Lifestyle & Cultures", "lifestyle-cultures"),
            CategoryItem(58, R.drawable.icon_category_luxury, "Luxury", "luxury"),
            CategoryItem(2, R.drawable.icon_category_man_interest, "Men'S Interest", "men-s-interest"),
            CategoryItem(9, R.drawable.icon_category_news_and_politics, "News & Politics", "news-politics"),
            CategoryItem(53, R.drawable.icon_category_parenting_and_family, "Parenting & Families", "parenting-families"),
            CategoryItem(12, R.drawable.icon_category_profesional_journals, "Professional & Journals", "professional-journals"),
            CategoryItem(88, R.drawable.ic_category_religion_and_spiritual, "Religion & Spirituality", "religion_spirituality"),
            CategoryItem(54, R.drawable.ic_category_sports_and_outdoors, "Sports & Outdoors", "sports-outdoors"),
            CategoryItem(5, R.drawable.ic_category_computer_and_tech, "Technology, Games & Gadget", "technology-games-gadget"),
            CategoryItem(83, R.drawable.ic_category_teen_and_young_adult_fiction, "Teen", "teen"),
            CategoryItem(55, R.drawable.ic_category_travel, "Travel, City & Vacations", "travel-city-vacations"),
            CategoryItem(8, R.drawable.icon_category_wedding, "Wedding", "wedding"),
            CategoryItem(4, R.drawable.icon_category_women_interest, "Women'S Interest", "women-s-interest")
        )

        /**
         * Newspaper categories: one "National" entry plus regional ones named after Indonesian
         * island groups. Each has its own icon_category_newspaper_ drawable. Each slug is the
         * lowercased name with spaces turned into hyphens, so "Nusa Tenggara" becomes
         * "nusa-tenggara".
         */
        val newspapers = ContentType.NEWSPAPER to listOf(
            CategoryItem(91, R.drawable.icon_category_newspaper_jawa, "Jawa", "jawa"),
            CategoryItem(94, R.drawable.icon_category_newspaper_kalimantan, "Kalimantan", "kalimantan"),
            CategoryItem(48, R.drawable.icon_category_newspaper_national, "National", "national"),
            CategoryItem(92, R.drawable.icon_category_newspaper_nusa_tenggara, "Nusa Tenggara", "nusa-tenggara"),
            CategoryItem(95, R.drawable.icon_category_newspaper_sulawesi, "Sulawesi", "sulawesi"),
            CategoryItem(93, R.drawable.icon_category_newspaper_sumatera, "Sumatera", "sumatera")
        )
    }
}
