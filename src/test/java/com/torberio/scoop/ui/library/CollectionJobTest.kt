package com.torberio.scoop.ui.library

import androidx.lifecycle.ViewModelProvider
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.domain.model.collection.user.UserCollectionUiModel
import com.torberio.scoop.presentation.library.mycollection.viewmodel.UserCollectionViewModel
import com.torberio.scoop.presentation.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A collection made, given an item, renamed and deleted through the view model the collection
 * sheets use, as the started program's Hilt factory builds it; the backend stand-in holds each step.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CollectionJobTest {

    @Test
    fun aCollectionIsCreatedFilledRenamedAndDeleted() = StubBackend { ProgramStart.start() }.use { backend ->
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val vm = ViewModelProvider(main)[UserCollectionViewModel::class.java]

        runBlocking { vm.createCollection(" ") }
        idleUntil { vm.errorLiveData.value is DomainResource.Error }
        runBlocking { vm.createCollection("To read") }
        idleUntil { vm.errorLiveData.value is DomainResource.Success }
        val made = collections(vm).last()
        assertEquals(listOf("Favourites" to 1, "To read" to 0), collections(vm).map { it.collectionName to it.collectionCount })

        runBlocking { vm.updateItemCollections(301, listOf(1, made.collectionId)) }
        assertEquals(listOf("Favourites" to 2, "To read" to 1), collections(vm).map { it.collectionName to it.collectionCount })

        runBlocking { vm.updateCollection(made.collectionId, "Next up") }
        assertEquals(listOf("Favourites", "Next up"), collections(vm).map { it.collectionName })

        vm.deleteCollection(made.collectionId)
        idleUntil { collections(vm).size == 1 }
    }

    /** The collections the backend holds now, as the program loads them. */
    private fun collections(vm: UserCollectionViewModel): List<UserCollectionUiModel> {
        // Result is a value class: each read boxes it anew, so loads are counted, not compared.
        val loads = mutableListOf<Result<List<UserCollectionUiModel>>>()
        val observer = androidx.lifecycle.Observer<Result<List<UserCollectionUiModel>>> { loads += it }
        vm.resultLiveData.observeForever(observer)
        val seen = loads.size
        vm.loadCollection()
        idleUntil { loads.size > seen }
        vm.resultLiveData.removeObserver(observer)
        return loads.last().getOrThrow()
    }
}
