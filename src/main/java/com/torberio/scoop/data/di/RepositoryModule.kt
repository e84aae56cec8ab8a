/*
 * Tells Hilt which concrete class to hand out whenever code asks for one of the repository
 * interfaces. Each abstract method pairs one implementation type with one interface, and Dagger
 * generates the wiring at compile time. Every binding is scoped to SingletonComponent, so the
 * first request for an interface builds its implementation and later requests anywhere in the app
 * get that same object. The interfaces come partly from the data layer and partly from the domain
 * layer, but they are bound the same way.
 */
package com.torberio.scoop.data.di

import com.torberio.scoop.data.repository.CatalogRepositoryImpl
import com.torberio.scoop.data.repository.GeneralRepositoryImpl
import com.torberio.scoop.data.repository.OwnedRepositoryImpl
import com.torberio.scoop.data.repository.auth.changePassword.ChangePasswordRepository
import com.torberio.scoop.data.repository.auth.changePassword.ChangePasswordRepositoryImpl
import com.torberio.scoop.data.repository.auth.forgotPassword.ForgotPasswordRepository
import com.torberio.scoop.data.repository.auth.forgotPassword.ForgotPasswordRepositoryImpl
import com.torberio.scoop.data.repository.auth.login.LoginRepository
import com.torberio.scoop.data.repository.auth.login.LoginRepositoryImpl
import com.torberio.scoop.data.repository.auth.profile.UserProfileRepository
import com.torberio.scoop.data.repository.auth.profile.UserProfileRepositoryImpl
import com.torberio.scoop.data.repository.auth.profile.newsletter.NewsletterRepository
import com.torberio.scoop.data.repository.auth.profile.newsletter.NewsletterRepositoryImpl
import com.torberio.scoop.data.repository.auth.profile.subscription.SubscriptionRepository
import com.torberio.scoop.data.repository.auth.profile.subscription.SubscriptionRepositoryImpl
import com.torberio.scoop.data.repository.auth.profile.updateProfile.UpdateProfileRepository
import com.torberio.scoop.data.repository.auth.profile.updateProfile.UpdateProfileRepositoryImpl
import com.torberio.scoop.data.repository.auth.profile.wishlist.WishlistRepository
import com.torberio.scoop.data.repository.auth.profile.wishlist.WishlistRepositoryImpl
import com.torberio.scoop.data.repository.auth.register.RegisterRepository
import com.torberio.scoop.data.repository.auth.register.RegisterRepositoryImpl
import com.torberio.scoop.data.repository.bookConfiguration.BookConfigurationRepository
import com.torberio.scoop.data.repository.bookConfiguration.BookConfigurationRepositoryImpl
import com.torberio.scoop.data.repository.category.icon.CategoryIconRepository
import com.torberio.scoop.data.repository.category.icon.CategoryIconRepositoryImpl
import com.torberio.scoop.data.repository.checkout.CheckoutRepository
import com.torberio.scoop.data.repository.checkout.CheckoutRepositoryImpl
import com.torberio.scoop.data.repository.detail.DetailProductRepository
import com.torberio.scoop.data.repository.detail.DetailProductRepositoryImpl
import com.torberio.scoop.data.repository.download.DownloadRepository
import com.torberio.scoop.data.repository.download.DownloadRepositoryImpl
import com.torberio.scoop.data.repository.homepage.HomepageRepository
import com.torberio.scoop.data.repository.homepage.HomepageRepositoryImpl
import com.torberio.scoop.data.repository.homepage.offer.ShowAllOfferRepository
import com.torberio.scoop.data.repository.homepage.offer.ShowAllOfferRepositoryImpl
import com.torberio.scoop.data.repository.internalAnalytics.InternalAnalyticsRepository
import com.torberio.scoop.data.repository.internalAnalytics.InternalAnalyticsRepositoryImpl
import com.torberio.scoop.data.repository.library.CollectionLibraryRepository
import com.torberio.scoop.data.repository.library.CollectionLibraryRepositoryImpl
import com.torberio.scoop.data.repository.local.ItemLibraryRepositoryImpl
import com.torberio.scoop.data.repository.local.UserRepositoryImpl
import com.torberio.scoop.data.repository.premium.PremiumRepository
import com.torberio.scoop.data.repository.premium.PremiumRepositoryImpl
import com.torberio.scoop.data.repository.reader.bookmark.BookmarkRepository
import com.torberio.scoop.data.repository.reader.bookmark.BookmarkRepositoryImpl
import com.torberio.scoop.data.repository.reader.highlightAndNote.HighlightAndNoteRepository
import com.torberio.scoop.data.repository.reader.highlightAndNote.HighlightAndNoteRepositoryImpl
import com.torberio.scoop.data.repository.search.SearchRepository
import com.torberio.scoop.data.repository.search.SearchRepositoryImpl
import com.torberio.scoop.data.repository.search.searchResult.SearchResultRepository
import com.torberio.scoop.data.repository.search.searchResult.SearchResultRepositoryImpl
import com.torberio.scoop.domain.repository.CatalogRepository
import com.torberio.scoop.domain.repository.GeneralRepository
import com.torberio.scoop.domain.repository.OwnedRepository
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository
import com.torberio.scoop.domain.repository.local.UserRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class RepositoryModule {

    @Binds
    @Singleton
    abstract fun provideUserProfileRepository(
        userProfileRepositoryImpl: UserProfileRepositoryImpl
    ): UserProfileRepository

    @Binds
    @Singleton
    abstract fun provideBookConfigurationRepository(
        bookConfigurationRepositoryImpl: BookConfigurationRepositoryImpl
    ): BookConfigurationRepository

    @Binds
    @Singleton
    abstract fun provideCategoryIconRepository(
        categoryIconRepositoryImpl: CategoryIconRepositoryImpl
    ): CategoryIconRepository

    @Binds
    @Singleton
    abstract fun provideSubscriptionRepository(
        subscriptionRepositoryImpl: SubscriptionRepositoryImpl
    ): SubscriptionRepository

    @Binds
    @Singleton
    abstract fun provideLoginRepository(
        loginRepositoryImpl: LoginRepositoryImpl
    ): LoginRepository

    /**
     * ItemLibraryRepository is a domain-layer interface, while its implementation sits in the data
     * layer's local package. Callers that depend on the domain type get the data-layer object
     * without importing it.
     */
    @Binds
    @Singleton
    abstract fun provideItemLibraryRepository(
        itemLibraryRepositoryImpl: ItemLibraryRepositoryImpl
    ): ItemLibraryRepository

    @Binds
    @Singleton
    abstract fun provideDetailProductRepository(
        detailProductRepositoryImpl: DetailProductRepositoryImpl
    ): DetailProductRepository

    @Binds
    @Singleton
    abstract fun provideChangePasswordRepository(
        changePasswordRepositoryImpl: ChangePasswordRepositoryImpl
    ): ChangePasswordRepository

    @Binds
    @Singleton
    abstract fun provideUpdateProfileRepository(
        updateProfileRepositoryImpl: UpdateProfileRepositoryImpl
    ): UpdateProfileRepository

    @Binds
    @Singleton
    abstract fun provideBookmarkRepository(
        bookmarkRepositoryImpl: BookmarkRepositoryImpl
    ): BookmarkRepository

    @Binds
    @Singleton
    abstract fun provideNewsletterRepository(
        newsletterRepositoryImpl: NewsletterRepositoryImpl
    ): NewsletterRepository

    @Binds
    @Singleton
    abstract fun provideForgotPasswordRepository(
        forgotPasswordRepositoryImpl: ForgotPasswordRepositoryImpl
    ): ForgotPasswordRepository

    @Binds
    @Singleton
    abstract fun provideHighlightAndNoteRepository(
        highlightAndNoteRepositoryImpl: HighlightAndNoteRepositoryImpl
    ): HighlightAndNoteRepository

    @Binds
    @Singleton
    abstract fun provideCheckoutRepository(
        checkoutRepositoryImpl: CheckoutRepositoryImpl
    ): CheckoutRepository

    /**
     * The method name says Collection, but the return type is CollectionLibraryRepository. Since
     * only the type counts, this is the binding that any request for CollectionLibraryRepository
     * resolves to.
     */
    @Binds
    @Singleton
    abstract fun provideCollectionRepository(
        collectionLibraryRepositoryImpl: CollectionLibraryRepositoryImpl
    ): CollectionLibraryRepository

    @Binds
    @Singleton
    abstract fun provideShowAllOfferRepository(
        showAllOfferRepositoryImpl: ShowAllOfferRepositoryImpl
    ): ShowAllOfferRepository

    /**
     * A scoped binding is created lazily, on the first injection that needs it rather than at app
     * start. A repository that nothing requests is never constructed.
     */
    @Binds
    @Singleton
    abstract fun providePremiumRepository(
        premiumRepositoryImpl: PremiumRepositoryImpl
    ): PremiumRepository

    @Binds
    @Singleton
    abstract fun provideWishlistRepository(
        wishlistRepositoryImpl: WishlistRepositoryImpl
    ): WishlistRepository

    @Binds
    @Singleton
    abstract fun provideSearchRepository(
        searchRepositoryImpl: SearchRepositoryImpl
    ): SearchRepository

    @Binds
    @Singleton
    abstract fun provideHomepageRepository(
        homepageRepositoryImpl: HomepageRepositoryImpl
    ): HomepageRepository

    @Binds
    @Singleton
    abstract fun provideSearchResultRepository(
        searchResultRepositoryImpl: SearchResultRepositoryImpl
    ): SearchResultRepository

    @Binds
    @Singleton
    abstract fun provideDownloadRepository(
        downloadRepositoryImpl: DownloadRepositoryImpl
    ): DownloadRepository

    /**
     * A second unqualified method in this component returning an interface already bound here
     * would be rejected by Dagger as a duplicate binding. Each interface must appear exactly once.
     */
    @Binds
    @Singleton
    abstract fun provideRegisterRepository(
        registerRepositoryImpl: RegisterRepositoryImpl
    ): RegisterRepository

    /**
     * UserRepository is another domain-layer interface. Like the others, it resolves to one shared
     * UserRepositoryImpl for the whole application component.
     */
    @Binds
    @Singleton
    abstract fun provideUserRepository(
        userRepositoryImpl: UserRepositoryImpl
    ): UserRepository

    @Binds
    @Singleton
    abstract fun provideInternalAnalyticsRepository(
        internalAnalyticsRepositoryImpl: InternalAnalyticsRepositoryImpl
    ): InternalAnalyticsRepository

    /**
     * From here the methods use a binds prefix instead of provide. The annotations alone decide
     * behaviour, so both naming styles act identically.
     */
    @Binds
    @Singleton
    abstract fun bindsGeneralRepository(
        generalRepositoryImpl: GeneralRepositoryImpl
    ): GeneralRepository

    @Binds
    @Singleton
    abstract fun bindsCatalogRepository(
        catalogRepositoryImpl: CatalogRepositoryImpl
    ): CatalogRepository

    /**
     * OwnedRepository, like GeneralRepository and CatalogRepository above, comes from the domain
     * package. Renaming or moving the implementation only requires updating this parameter type.
     */
    @Binds
    @Singleton
    abstract fun bindsOwnedRepository(
        ownedRepositoryImpl: OwnedRepositoryImpl
    ): OwnedRepository
}
