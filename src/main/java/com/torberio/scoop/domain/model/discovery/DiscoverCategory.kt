/*
 * Defines fixed discovery categories for books, magazines and newspapers as DiscoverItem lists.
 * Each list is then wrapped in a DiscoverSection headed by the matching ItemType title. Every item
 * shares the child view type of DiscoverSectionType.Category and carries its own item type, slug
 * and drawable. The object initialises its properties in declaration order on first access, so the
 * three lists must stay above the sections that reference them. All three sections start in the
 * Success state, because their items are constants built here rather than fetched.
 */
package com.torberio.scoop.domain.model.discovery

import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.state.DiscoverViewState
import unnamed.DrawableIds

/**
 * Kotlin creates this object once, on first access. If any initialiser below throws, the failure
 * surfaces at that first use, and later accesses to the object fail as well, so one bad entry
 * breaks all three sections.
 */
object DiscoverCategory {

    /**
     * Eight book categories in a hand-picked order that is not sorted by itemId (100, 74, 37, 19
     * and so on). Each entry reads Category.viewChildType with !!, so that property must be
     * non-null when this object initialises, or the first access throws a NullPointerException.
     * The itemIds here do not repeat within this list or across the magazine and newspaper lists,
     * so an itemId alone identifies one category among all three.
     */
    val topBookCategories = listOf(
        DiscoverItem(
            itemId = 100,
            name = "Teen & Young Adult Fiction",
            slug = "teen-young-adult-fiction",
            viewType = DiscoverSectionType.Category.viewChildType!!,
            itemType = ItemType.BOOK,
            imageResId = DrawableIds.ic_category_teen_young_adult_fiction
        ),
        DiscoverItem(
            itemId = 74,
            name = "Motivation & Self-Help",
            slug = "motivation-self-help",
            viewType = DiscoverSectionType.Category.viewChildType!!,
            itemType = ItemType.BOOK,
            imageResId = DrawableIds.ic_category_motivation_self_help
        ),
        DiscoverItem(
            itemId = 37,
            name = "Romance",
            slug = "romance",
            viewType = DiscoverSectionType.Category.viewChildType!!,
            itemType = ItemType.BOOK,
            imageResId = DrawableIds.ic_category_romance
        ),
        DiscoverItem(
            itemId = 19,
            name = "Business & Investing",
            slug = "business-investing",
            viewType = DiscoverSectionType.Category.viewChildType!!,
            itemType = ItemType.BOOK,
            imageResId = DrawableIds.ic_category_bussiness_investing
        ),
        DiscoverItem(
            itemId = 85,
            name = "Adult Fiction",
            slug = "adult-fiction",
            viewType = DiscoverSectionType.Category.viewChildType!!,
            itemType = ItemType.BOOK,
            imageResId = DrawableIds.ic_category_adult_fiction
        ),
        DiscoverItem(
            itemId = 24,
            name = "Fiction & Literature",
            slug = "fiction-literature",
            viewType = DiscoverSectionType.Category.viewChildType!!,
            itemType = ItemType.BOOK,
            imageResId = DrawableIds.ic_category_fiction_literature
        ),
        DiscoverItem(
            itemId = 30,
            name = "Mystery, Thriller & Suspense",
            slug = "mystery-thriller-suspense",
            viewType = DiscoverSectionType.Category.viewChildType!!,
            itemType = ItemType.BOOK,
            imageResId = DrawableIds.ic_category_mystery_thriller
        ),
        DiscoverItem(
            itemId = 90,
            name = "Education & Test Preparation",
            slug = "education-test-preparation",
            viewType = DiscoverSectionType.Category.viewChildType!!,
            itemType = ItemType.BOOK,
            imageResId = DrawableIds.ic_category_education_test_prepare
        )
    )

    /**
     * Eight magazine categories, also in a fixed, unsorted order (1, 6, 9, 5, 4, 3, 12, 88). Slugs
     * are used exactly as written. Most are hyphenated, but religion_spirituality uses an
     * underscore, so code must not build a slug from the name. The same non-null requirement on
     * viewChildType applies to every entry, and each entry is tagged ItemType.MAGAZINE so it
     * matches the section that wraps it.
     */
    val topMagazineCategories = listOf(
        DiscoverItem(
            itemId = 1,
            name = "Children",
            slug = "children",
            viewType = DiscoverSectionType.Category.viewChildType!!,
            itemType = ItemType.MAGAZINE,
            imageResId = DrawableIds.ic_category_children,
        ),
        DiscoverItem(
            itemId = 6,
            name = "Business, Administration & Investing",
            slug = "business-administration-investing",
            viewType = DiscoverSectionType.Category.viewChildType!!,
            itemType = ItemType.MAGAZINE,
            imageResId = DrawableIds.ic_category_bussiness_admin,
        ),
        DiscoverItem(
            itemId = 9,
            name = "News & Politics",
            slug = "news-politics",
            viewType = DiscoverSectionType.Category.viewChildType!!,
            itemType = ItemType.MAGAZINE,
            imageResId = DrawableIds.ic_category_news_politics,
        ),
        DiscoverItem(
            itemId = 5,
            name = "Technology, Games & Gadget",
            slug = "technology-games-gadget",
            viewType = DiscoverSectionType.Category.viewChildType!!,
            itemType = ItemType.MAGAZINE,
            imageResId = DrawableIds.ic_category_technology_games,
        ),
        DiscoverItem(
            itemId = 4,
            name = "Women'S Interest",
            slug = "women-s-interest",
            viewType = DiscoverSectionType.Category.viewChildType!!,
            itemType = ItemType.MAGAZINE,
            imageResId = DrawableIds.ic_category_women_interest,
        ),
        DiscoverItem(
            itemId = 3,
            name = "Lifestyle & Cultures",
            slug = "lifestyle-cultures",
            viewType = DiscoverSectionType.Category.viewChildType!!,
            itemType = ItemType.MAGAZINE,
            imageResId = DrawableIds.ic_category_lifestyle_cultures,
        ),
        DiscoverItem(
            itemId = 12,
            name = "Professional & Journals",
            slug = "professional-journals",
            viewType = DiscoverSectionType.Category.viewChildType!!,
            itemType = ItemType.MAGAZINE,
            imageResId = DrawableIds.ic_category_professional_journals
        ),
        DiscoverItem(
            itemId = 88,
            name = "Religion & Spirituality",
            slug = "religion_spirituality",
            viewType = DiscoverSectionType.Category.viewChildType!!,
            itemType = ItemType.MAGAZINE,
            imageResId = DrawableIds.ic_category_religion_spirituality,
        )
    )

    /**
     * Six newspaper categories with itemIds 91, 94, 48, 92, 95 and 93, in that order. This list
     * has six entries, while each of the other two has eight, so nothing may assume that sections
     * are the same size. Every entry is tagged ItemType.NEWSPAPER and uses the same Category child
     * view type as the book and magazine items.
     */
    val topNewspaperCategories = listOf(
        DiscoverItem(
            itemId = 91,
            name = "Jawa",
            slug = "jawa",
            viewType = DiscoverSectionType.Category.viewChildType!!,
            itemType = ItemType.NEWSPAPER,
            imageResId = DrawableIds.ic_category_jawa
        ),
        DiscoverItem(
            itemId = 94,
            name = "Kalimantan",
            slug = "kalimantan",
            viewType = DiscoverSectionType.Category.viewChildType!!,
            itemType = ItemType.NEWSPAPER,
            imageResId = DrawableIds.ic_category_kalimantan
        ),
        DiscoverItem(
            itemId = 48,
            name = "National",
            slug = "national",
            viewType = DiscoverSectionType.Category.viewChildType!!,
            itemType = ItemType.NEWSPAPER,
            imageResId = DrawableIds.ic_category_national
        ),
        DiscoverItem(
            itemId = 92,
            name = "Nusa Tenggara",
            slug = "nusa-tenggara",
            viewType = DiscoverSectionType.Category.viewChildType!!,
            itemType = ItemType.NEWSPAPER,
            imageResId = DrawableIds.ic_category_nusa_tenggara
        ),
        DiscoverItem(
            itemId = 95,
            name = "Sulawesi",
            slug = "sulawesi",
            viewType = DiscoverSectionType.Category.viewChildType!!,
            itemType = ItemType.NEWSPAPER,
            imageResId = DrawableIds.ic_category_sulawesi
        ),
        DiscoverItem(
            itemId = 93,
            name = "Sumatera",
            slug = "sumatera",
            viewType = DiscoverSectionType.Category.viewChildType!!,
            itemType = ItemType.NEWSPAPER,
            imageResId = DrawableIds.ic_category_sumatera
        )
    )

    /**
     * The heading comes from ItemType.BOOK.title, so renaming that title renames this section.
     * The section holds only the items of topBookCategories.
     */
    val bookCategories = DiscoverSection(
        title = ItemType.BOOK.title,
        sectionType = DiscoverSectionType.Category,
        items = topBookCategories,
        state = DiscoverViewState.Success
    )

    /**
     * Mirrors bookCategories for magazines: the heading comes from ItemType.MAGAZINE.title, the
     * items from topMagazineCategories, and the state is Success from the start. The section is
     * built once with the enclosing object and held in a val, so every read returns the same
     * DiscoverSection instance. It must stay below topMagazineCategories so that the list is
     * already initialised when this line runs.
     */
    val magazineCategories = DiscoverSection(
        title = ItemType.MAGAZINE.title,
        sectionType = DiscoverSectionType.Category,
        items = topMagazineCategories,
        state = DiscoverViewState.Success
    )

    /**
     * Built the same way for newspapers.
     */
    val newspaperCategories = DiscoverSection(
        title = ItemType.NEWSPAPER.title,
        sectionType = DiscoverSectionType.Category,
        items = topNewspaperCategories,
        state = DiscoverViewState.Success
    )
}
