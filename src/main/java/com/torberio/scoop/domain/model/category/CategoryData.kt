/*
 * Holds fixed category tables for the three item types, each as a Pair whose first is the ItemType
 * and whose second is the list of CategoryTopic entries for it. Entries set only id, name and
 * slug, so imageInt and image stay null and isChecked starts false. All three values are built
 * once, when the object is first accessed, and the same CategoryTopic instances are then shared by
 * every caller. No lookup helpers are provided, so finding a topic by id or slug means scanning
 * the list of the matching pair.
 */
package com.torberio.scoop.domain.model.category

import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType

/**
 * Because isChecked is a var, marking one of these shared entries as checked changes it for every
 * other reader of this object; calling copy() on an entry gives an independent instance to mutate
 * instead.
 */
object CategoryData {
    /**
     * Book categories, 41 entries, kept in list order rather than id order, so index 0 holds id
     * 85. An id only identifies a topic together with the ItemType in first: the name Art, Music &
     * Photography has id 17 here but 49 in magazines, and the slug business-investing maps to 19
     * here but 6 there.
     */
    val books: Pair<ItemType, List<CategoryTopic>> = Pair(ItemType.BOOK,
        listOf(
            CategoryTopic(85, "Adult Fiction", "adult-fiction"),
            CategoryTopic(17, "Art, Music & Photography", "art-music-photography"),
            CategoryTopic(18, "Biographies & Memoirs", "biographies-memoirs"),
            CategoryTopic(108, "Buddhism & Hinduism", "buddhism-hinduism"),
            CategoryTopic(19, "Business & Investing", "business-investing"),
            CategoryTopic(96, "Children Age 0-3", "children-age-0-3"),
            CategoryTopic(96, "Children Age 4-7", "children-age-4-7"),
            CategoryTopic(20, "Children Age 8-12", "children-age-8-12"),
            CategoryTopic(78, "Christianity", "christianity"),
            CategoryTopic(102, "Classics", "classics"),
            CategoryTopic(21, "Comics & Graphic Novels", "comics-graphic-novels"),
            CategoryTopic(22, "Computers & Technology", "computers-technology"),
            CategoryTopic(90, "Education & Test Preparation", "education-test-preparation"),
            CategoryTopic(24, "Fiction & Literature", "fiction-literature"),
            CategoryTopic(23, "Food, Drink & Cookbook", "food-drink-cookbook"),
            CategoryTopic(25, "Health, Fitness & Wellness", "health-fitness-wellness"),
            CategoryTopic(103, "Historical Fiction", "historical-fiction"),
            CategoryTopic(26, "History", "history"),
            CategoryTopic(27, "Home & Architecture", "home-architecture"),
            CategoryTopic(104, "Horror & Paranormal", "horror-paranormal"),
            CategoryTopic(28, "Humor & Comedy", "humor-comedy"),
            CategoryTopic(107, "Islam", "islam"),
            CategoryTopic(99, "Law & Tax", "law-tax"),
            CategoryTopic(84, "Manga, Manhua & Manhwa", "manga-manhua-manhwa"),
            CategoryTopic(74, "Motivation & Self-Help", "motivation-self-help"),
            CategoryTopic(30, "Mystery, Thriller & Suspense", "mystery-thriller-suspense"),
            CategoryTopic(31, "Non-fiction", "non-fiction"),
            CategoryTopic(32, "Parenting & Relationships", "parenting-relationships"),
            CategoryTopic(105, "Philosophy", "philosophy"),
            CategoryTopic(101, "Poem & Short Story", "poem-short-story"),
            CategoryTopic(33, "Politics, Affairs & Social Sciences", "politics-affairs-social-sciences"),
            CategoryTopic(34, "Professional, Engineering & Technical", "professional-engineering-technical"),
            CategoryTopic(106, "Psychology", "psychology"),
            CategoryTopic(35, "Reference & Dictionary", "reference-dictionary"),
            CategoryTopic(36, "Religion & Spirituality", "religion-spirituality"),
            CategoryTopic(37, "Romance", "romance"),
            CategoryTopic(86, "Science Fiction & Fantasy", "science-fiction-fantasy"),
            CategoryTopic(38, "Science & Nature", "science-nature"),
            CategoryTopic(39, "Sports & Outdoors", "sports-outdoors"),
            CategoryTopic(100, "Teen & Young Adult Fiction", "teen-young-adult-fiction"),
            CategoryTopic(40, "Travel", "travel")
        )
    )
    /**
     * Magazine categories, 26 entries; the type is inferred as the same Pair<ItemType,
     * List<CategoryTopic>> that books declares explicitly. Reading second yields the topics in the
     * order written here, since listOf keeps insertion order.
     */
    val magazines=Pair(ItemType.MAGAZINE,
        listOf(
            CategoryTopic(49, "Art, Music & Photography", "arts-music-photography"),
            CategoryTopic(41, "Automotive & Motorcycles", "automotive-motorcycles"),
            CategoryTopic(6, "Business & Investing", "business-investing"),
            CategoryTopic(96, "Catalogue", "catalogue"),
            CategoryTopic(1, "Children", "children"),
            CategoryTopic(50, "Communities", "communities"),
            CategoryTopic(16, "Entertainment, Pop Culture & Gossip", "entertainment-pop-culture-gossip"),
            CategoryTopic(51, "Fashion & Style", "fashion-style"),
            CategoryTopic(13, "Food & Cooking", "food-cooking"),
            CategoryTopic(52, "Gossip", "gossip"),
            CategoryTopic(10, "Health, Beauty & Fitness", "health-beauty-fitness"),
            CategoryTopic(7, "Hobbies & Craft", "hobbies-craft"),
            CategoryTopic(11, "Home & Garden", "home-garden"),
            CategoryTopic(3, "Lifestyle & Cultures", "lifestyle-cultures"),
            CategoryTopic(58, "Luxury", "luxury"),
            CategoryTopic(2, "Men'S Interest", "men-s-interest"),
            CategoryTopic(9, "News & Politics", "news-politics"),
            CategoryTopic(53, "Parenting & Families", "parenting-families"),
            CategoryTopic(12, "Professional & Journals", "professional-journals"),
            CategoryTopic(88, "Religion & Spirituality", "religion_spirituality"),
            CategoryTopic(54, "Sports & Outdoors", "sports-outdoors"),
            CategoryTopic(5, "Technology, Games & Gadget", "technology-games-gadget"),
            CategoryTopic(83, "Teen", "teen"),
            CategoryTopic(55, "Travel, City & Vacations", "travel-city-vacations"),
            CategoryTopic(8, "Wedding", "wedding"),
            CategoryTopic(4, "Women'S Interest", "women-s-interest")
        )
    )
    /**
     * Newspaper categories, 6 entries, named by the strings shown. The comma after the last
     * CategoryTopic is a Kotlin trailing comma and adds no seventh element.
     */
    val newspapers=Pair(ItemType.NEWSPAPER,
        listOf(
            CategoryTopic(91, "Jawa", "jawa"),
            CategoryTopic(94, "Kalimantan", "kalimantan"),
            CategoryTopic(48, "National", "national"),
            CategoryTopic(92, "Nusa Tenggara", "nusa-tenggara"),
            CategoryTopic(95, "Sulawesi", "sulawesi"),
            CategoryTopic(93, "Sumatera", "sumatera"),

            )
    )
}
