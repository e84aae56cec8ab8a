package com.torberio.scoop.data

import android.app.Application
import androidx.paging.PagingSource
import com.torberio.scoop.data.mapper.search.SearchProductMapper
import com.torberio.scoop.data.remote.requestBody.search.CatalogSearchBody
import com.torberio.scoop.data.remote.requestBody.search.SearchFilter
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.repository.search.searchResult.SearchResultRepositoryImpl
import com.torberio.scoop.data.utils.paging.searchResult.ProductSearchResultPagingSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Catalogue search as SearchResultViewModel pages it: the paging source over SearchResultRepositoryImpl. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogSearchTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aFilterNarrowsTheResultsOfAQuery() = runBlocking {
        val repository = SearchResultRepositoryImpl(backend.service, SearchProductMapper())
        suspend fun names(filter: SearchFilter): Set<String> {
            val body = CatalogSearchBody(listOf(filter), 24, "desc", 1, "budi", "_score")
            val page = ProductSearchResultPagingSource(repository, body)
                .load(PagingSource.LoadParams.Refresh(null, 24, false))
            return (page as PagingSource.LoadResult.Page<Int, DetailProductResponse>).data.map { it.name }.toSet()
        }

        assertEquals(setOf("Kota Tanpa Hujan", "Bisnis Kecil, Untung Besar"), names(SearchFilter()))
        assertEquals(setOf("Kota Tanpa Hujan"), names(SearchFilter(category = "Fiction")))
    }
}
