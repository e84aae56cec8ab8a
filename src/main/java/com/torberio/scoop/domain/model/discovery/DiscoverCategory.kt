package com.torberio.scoop.domain.model.discovery

import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import unnamed.DrawableIds

/**
 * Fixed top categories for each item type, followed by one section per type. Properties initialise
 * in declaration order. Each list must therefore stay declared above the section built from it, or
 * the section reads it before it is set.
 */
object DiscoverCategory {

    /**
     * Ids here are category ids, not positions. The list keeps its written order, not id order:
     * 100 comes first and 19 fourth, so reorder only on purpose. Every entry uses
     * Category.viewChildType and ItemType.BOOK. A new entry needs both to match the book section
     * that holds it.
     */
    val topBookCategories = listOf(
        DiscoverItem(
            id = 100,
            label = "Teen & Young Adult Fiction",
            slug = "teen-young-adult-fiction",
            navType = DiscoverSectionType.Category.viewChildType,
            itemType = ItemType.BOOK,
            drawableRes = DrawableIds.ic_category_teen_young_adult_fiction
        ),
        DiscoverItem(
            id = 74,
            label = "Motivation & Self-Help",
            slug = "motivation-self-help",
            navType = DiscoverSectionType.Category.viewChildType,
            itemType = ItemType.BOOK,
            drawableRes = DrawableIds.ic_category_motivation_self_help
        ),
        DiscoverItem(
            id = 37,
            label = "Romance",
            slug = "romance",
            navType = DiscoverSectionType.Category.viewChildType,
            itemType = ItemType.BOOK,
            drawableRes = DrawableIds.ic_category_romance
        ),
        DiscoverItem(
            id = 19,
            label = "Business & Investing",
            slug = "business-investing",
            navType = DiscoverSectionType.Category.viewChildType,
            itemType = ItemType.BOOK,
            drawableRes = DrawableIds.ic_category_bussiness_investing
        ),
        DiscoverItem(
            id = 85,
            label = "Adult Fiction",
            slug = "adult-fiction",
            navType = DiscoverSectionType.Category.viewChildType,
            itemType = ItemType.BOOK,
            drawableRes = DrawableIds.ic_category_adult_fiction
        ),
        DiscoverItem(
            id = 24,
            label = "Fiction & Literature",
            slug = "fiction-literature",
            navType = DiscoverSectionType.Category.viewChildType,
            itemType = ItemType.BOOK,
            drawableRes = DrawableIds.ic_category_fiction_literature
        ),
        DiscoverItem(
            id = 30,
            label = "Mystery, Thriller & Suspense",
            slug = "mystery-thriller-suspense",
            navType = DiscoverSectionType.Category.viewChildType,
            itemType = ItemType.BOOK,
            drawableRes = DrawableIds.ic_category_mystery_thriller
        ),
        DiscoverItem(
            id = 90,
            label = "Education & Test Preparation",
            slug = "education-test-preparation",
            navType = DiscoverSectionType.Category.viewChildType,
            itemType = ItemType.BOOK,
            drawableRes = DrawableIds.ic_category_education_test_prepare
        )
    )

    /**
     * Entries carry ItemType.MAGAZINE to match the section titled from that type. Ids are again
     * unordered: 1, 6, 9, 5, 4, 3, 12, 88. Labels and slugs are kept exactly as written.
     */
    val topMagazineCategories = listOf(
        DiscoverItem(
            id = 1,
            label = "Children",
            slug = "children",
            navType = DiscoverSectionType.Category.viewChildType,
            itemType = ItemType.MAGAZINE,
            drawableRes = DrawableIds.ic_category_children,
        ),
        DiscoverItem(
            id = 6,
            label = "Business, Administration & Investing",
            slug = "business-administration-investing",
            navType = DiscoverSectionType.Category.viewChildType,
            itemType = ItemType.MAGAZINE,
            drawableRes = DrawableIds.ic_category_bussiness_admin,
        ),
        DiscoverItem(
            id = 9,
            label = "News & Politics",
            slug = "news-politics",
            navType = DiscoverSectionType.Category.viewChildType,
            itemType = ItemType.MAGAZINE,
            drawableRes = DrawableIds.ic_category_news_politics,
        ),
        DiscoverItem(
            id = 5,
            label = "Technology, Games & Gadget",
            slug = "technology-games-gadget",
            navType = DiscoverSectionType.Category.viewChildType,
            itemType = ItemType.MAGAZINE,
            drawableRes = DrawableIds.ic_category_technology_games,
        ),
        DiscoverItem(
            id = 4,
            label = "Women'S Interest",
            slug = "women-s-interest",
            navType = DiscoverSectionType.Category.viewChildType,
            itemType = ItemType.MAGAZINE,
            drawableRes = DrawableIds.ic_category_women_interest,
        ),
        DiscoverItem(
            id = 3,
            label = "Lifestyle & Cultures",
            slug = "lifestyle-cultures",
            navType = DiscoverSectionType.Category.viewChildType,
            itemType = ItemType.MAGAZINE,
            drawableRes = DrawableIds.ic_category_lifestyle_cultures,
        ),
        DiscoverItem(
            id = 12,
            label = "Professional & Journals",
            slug = "professional-journals",
            navType = DiscoverSectionType.Category.viewChildType,
            itemType = ItemType.MAGAZINE,
            drawableRes = DrawableIds.ic_category_professional_journals
        ),
        DiscoverItem(
            id = 88,
            label = "Religion & Spirituality",
            slug = "religion_spirituality",
            navType = DiscoverSectionType.Category.viewChildType,
            itemType = ItemType.MAGAZINE,
            drawableRes = DrawableIds.ic_category_religion_spirituality,
        )
    )

    /**
     * Listed alphabetically by label, so the ids run 91, 94, 48, 92, 95, 93. "National" is the
     * only entry outside the 91 to 95 range.
     */
    val topNewspaperCategories = listOf(
        DiscoverItem(
            id = 91,
            label = "Jawa",
            slug = "jawa",
            navType = DiscoverSectionType.Category.viewChildType,
            itemType = ItemType.NEWSPAPER,
            drawableRes = DrawableIds.ic_category_jawa
        ),
        DiscoverItem(
            id = 94,
            label = "Kalimantan",
            slug = "kalimantan",
            navType = DiscoverSectionType.Category.viewChildType,
            itemType = ItemType.NEWSPAPER,
            drawableRes = DrawableIds.ic_category_kalimantan
        ),
        DiscoverItem(
            id = 48,
            label = "National",
            slug = "national",
            navType = DiscoverSectionType.Category.viewChildType,
            itemType = ItemType.NEWSPAPER,
            drawableRes = DrawableIds.ic_category_national
        ),
        DiscoverItem(
            id = 92,
            label = "Nusa Tenggara",
            slug = "nusa-tenggara",
            navType = DiscoverSectionType.Category.viewChildType,
            itemType = ItemType.NEWSPAPER,
            drawableRes = DrawableIds.ic_category_nusa_tenggara
        ),
        DiscoverItem(
            id = 95,
            label = "Sulawesi",
            slug = "sulawesi",
            navType = DiscoverSectionType.Category.viewChildType,
            itemType = ItemType.NEWSPAPER,
            drawableRes = DrawableIds.ic_category_sulawesi
        ),
        DiscoverItem(
            id = 93,
            label = "Sumatera",
            slug = "sumatera",
            navType = DiscoverSectionType.Category.viewChildType,
            itemType = ItemType.NEWSPAPER,
            drawableRes = DrawableIds.ic_category_sumatera
        )
    )

    /**
     * The heading comes from ItemType.BOOK.title, so renaming that title renames this section.
     * subItems is empty, so the section holds only the items of topBookCategories.
     */
    val bookCategories = DiscoverSection(
        title = ItemType.BOOK.title,
        type = DiscoverSectionType.Category,
        items = topBookCategories,
        subItems = emptyList()
    )

    /**
     * Built the same way as bookCategories, for magazines. No id repeats across the three category
     * lists, so an id alone picks out one category among them.
     */
    val magazineCategories = DiscoverSection(
        title = ItemType.MAGAZINE.title,
        type = DiscoverSectionType.Category,
        items = topMagazineCategories,
        subItems = emptyList()
    )

    /**
     * Built the same way for newspapers, again with no subItems.
     */
    val newspaperCategories = DiscoverSection(
        title = ItemType.NEWSPAPER.title,
        type = DiscoverSectionType.Category,
        items = topNewspaperCategories,
        subItems = emptyList()
    )
}
