/*
 * Gives ViewModels a coroutine scope that is tied to the ViewModel lifecycle through the cleared
 * listener.
 */
package com.torberio.scoop.data.di

import com.torberio.scoop.data.utils.coroutineScope.CloseableCoroutineScope

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Provides a [CoroutineScope] with the lifecycle of a [ViewModel].
 */
@Module
@InstallIn(ViewModelComponent::class)
internal object ViewModelScopeModule {
    /**
     * The provider is unscoped, so each injection gets a new scope with its own registered
     * listener.
     */
    @Provides
    fun provideViewModelCoroutineScope(
        lifecycle: ViewModelLifecycle

    ): CoroutineScope {
        // SupervisorJob stops one failed child from cancelling its siblings. Dispatchers.Default
        // runs work off the main thread.
        val scope = CloseableCoroutineScope(SupervisorJob() + Dispatchers.Default)
        // The scope itself is registered as the cleared listener, so whatever
        // CloseableCoroutineScope does when called runs once the ViewModel is cleared.
        lifecycle.addOnClearedListener(scope)

        return scope
    }
}
