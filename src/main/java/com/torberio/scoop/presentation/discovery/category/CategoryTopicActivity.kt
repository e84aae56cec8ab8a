/*
 * Lists category, brand or publisher topics for one item type. Callers launch it through the start
 * overloads, which all funnel into launch to pack the title, item type, topic kind and the
 * optional preset categories and location into intent extras. onCreate reads those extras back and
 * picks the matching loader on CategoryTopicViewModel. It also adds paging for brands and
 * publishers and renders whatever the view model publishes through LiveData observers.
 */
package com.torberio.scoop.presentation.discovery.category

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torberio.scoop.databinding.ActivityCategoryTopicBinding
import com.torberio.scoop.domain.model.category.CategoryTopic
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import com.torberio.scoop.presentation.uikit.EndlessRecyclerOnScrollListener
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import dagger.hilt.android.AndroidEntryPoint
import com.torberio.scoop.presentation.discovery.category.CategoryTopicAdapter
import unnamed.CategoryTopicClickHandler
import unnamed.CategoryTopicsObserver
import unnamed.ListDivider as ListItemDecoration
import unnamed.LoadingVisibilityObserver2
import unnamed.MetadataType

@AndroidEntryPoint
class CategoryTopicActivity : Hilt_CategoryTopicActivity() {

    /**
     * Inflated lazily on first access, which happens in onCreate before setContentView uses its
     * root.
     */
    val binding by lazy { ActivityCategoryTopicBinding.inflate(layoutInflater) }

    val adapter by lazy { CategoryTopicAdapter() }


    private val viewModel: CategoryTopicViewModel by viewModels()

    /**
     * Defaults to BOOK and is replaced only when the item type extra is present; the paging
     * listener reads it on every load.
     */
    var itemType: ItemType = ItemType.BOOK

    /**
     * Null when the extra is absent, which makes onCreate stop before loading anything.
     */
    val topicType by lazy {
        intent.extras?.getParcelable<MetadataType>(EXTRA_TYPE)
    }

    val publishers by lazy {
        intent.extras?.getParcelable<InitialLocationModel>(EXTRA_LOCATION_INFO)
    }
    private val categories by lazy {
        intent.extras?.getParcelableArrayList<CategoryTopic>(EXTRA_CATEGORY)
    }

    private val itemDecoration by lazy {
        ListItemDecoration(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.setHasFixedSize(true)


        // The two CategoryTopicClickHandler instances differ only by the integer passed in; one
        // serves the back button and the other serves topic rows.
        binding.ivBack.setAnimatedOnClickListener(CategoryTopicClickHandler(this, 0))

        adapter.setOnTopicClicked(CategoryTopicClickHandler(this, 1))

        // Loading depends on the title extra: without it nothing is fetched, though the observers
        // below are still attached.
        intent.extras?.also { bundle ->
            bundle.getString(TITLE_PAGE_NAME)?.also { value ->
                binding.tvTitlePage
                    .text = value

                // API 34 and up use the typed getParcelable; older releases use the untyped call
                // with an as? cast, which leaves type null on a mismatch.
                val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    bundle.getParcelable(EXTRA_ITEM_TYPE, ItemType::class.java)
                } else {
                    bundle.getParcelable<Parcelable>(EXTRA_ITEM_TYPE) as? ItemType
                }

                type?.also { item ->
                    itemType = item

                    when (topicType) {
                        MetadataType.Category -> {
                            categories?.also {
                                // Preset categories are published directly, which skips the fetch
                                // and the view model's slug de-duplication, and loading is cleared
                                // by hand because no request runs.
                                viewModel.categories.value = it
                                viewModel.loading.value = Event(false)
                            } ?: viewModel.getCategories(itemType)
                        }

                        MetadataType.Brand -> viewModel
                            .getBrands(itemType)

                        MetadataType.Publisher -> viewModel
                            .getVendorPublisher()

                        null -> {
                            // Returns from onCreate itself, so the observers registered at the end
                            // are never attached when the topic kind extra is missing.
                            return
                        }
                    }

                    // Only Brand and Publisher lists get the divider decoration; they are paged,
                    // so scrolling near their end loads the next page.
                    if (topicType != MetadataType.Category) {
                        binding.recyclerview.addItemDecoration(itemDecoration)
                        binding.recyclerview.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
                            override fun onLoadMore(currentPage: Int) {
                                // The scroll listener supplies the page number; brands reload with
                                // the current itemType, while publishers take only the page.
                                if (topicType == MetadataType.Brand) viewModel.getBrands(itemType, currentPage)
                                else viewModel.getVendorPublisher(currentPage)
                            }
                        })
                    }
                }

            }
        }
        // Observers are registered after the first load is launched; LiveData still delivers the
        // latest value once this activity is started.
        viewModel.categories
            .observe(this, CategoryTopicsObserver(this))

        viewModel.loading
            .observe(this, LoadingVisibilityObserver2(this))
    }


    companion object {
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_CATEGORY = "categories"
        private const val EXTRA_ITEM_TYPE = "itemType"
        private const val EXTRA_LOCATION_INFO = "locationInfo"
        private const val TITLE_PAGE_NAME = "titlePage"

        /**
         * The shorter overloads pass null for the optional categories and location.
         */
        @JvmStatic
        fun start(
            context: Context,
            labelPage: String,
            type: ItemType,
            initPage: MetadataType,
        ) = launch(context, labelPage, type, initPage, null, null)


        @JvmStatic
        fun start(
            context: Context,
            labelPage: String,
            type: ItemType,
            initPage: MetadataType,
            categories: List<CategoryTopic>?,
        ) = launch(context, labelPage, type, initPage, categories, null)


        @JvmStatic
        fun start(
            context: Context,
            labelPage: String,
            type: ItemType,
            initPage: MetadataType,
            categories: List<CategoryTopic>?,
            initialLocationModel: InitialLocationModel?
        ) = launch(
            context,
            labelPage,
            type,
            initPage,
            categories,
            initialLocationModel
        )

        private fun launch(
            context: Context,
            labelPage: String,
            type: ItemType,
            initPage: MetadataType,
            categories: List<CategoryTopic>?,
            initialLocationModel: InitialLocationModel?
        ) {
            Bundle()
                .apply {
                    putParcelable(EXTRA_ITEM_TYPE, type)
                    putString(TITLE_PAGE_NAME, labelPage)
                    putParcelable(EXTRA_TYPE, initPage)

                    // putParcelableArrayList needs an ArrayList, so the given List is copied into
                    // one.
                    categories?.also { putParcelableArrayList(EXTRA_CATEGORY, ArrayList(it)) }
                    initialLocationModel?.also { putParcelable(EXTRA_LOCATION_INFO, it) }
                }

                .run {

                    val intent = Intent(context, CategoryTopicActivity::class.java)
                        .putExtras(this)

                    context.startActivity(intent)
                }
        }
    }

}
