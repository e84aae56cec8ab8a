/*
 * Acts as one Provider that can build any of 41 objects, chosen by the integer fixed at
 * construction: get() switches on switchIndex and calls the matching constructor with dependencies
 * pulled from two components. singletonCImpl supplies application-wide providers and the
 * application context module, viewModelCImpl supplies use cases and the shared dependency, and
 * IoDispatcherModule and DefaultDispatcherModule supply dispatchers through static calls. Indexes
 * 0 to 37 yield view models directly. Indexes 38 to 40 yield factories that keep a reference to
 * this provider and build their view models later from runtime arguments.
 */
package com.torberio.scoop;

import com.torberio.scoop.presentation.auth.AuthViewModel;
import com.torberio.scoop.presentation.auth.forgotpassword.ResetPasswordViewModel;
import com.torberio.scoop.presentation.auth.verification.EmailVerificationViewModel;
import com.torberio.scoop.presentation.author.AuthorDetailViewModel;
import com.torberio.scoop.presentation.checkout.CheckoutViewModel;
import com.torberio.scoop.presentation.checkout.NewCheckoutViewModel;
import com.torberio.scoop.presentation.checkout.validation.CheckoutValidationViewModel;
import com.torberio.scoop.presentation.coupon.CouponRedemptionViewModel;
import com.torberio.scoop.presentation.detailProduct.DetailProductViewModel;
import com.torberio.scoop.presentation.discovery.category.CategoryTopicViewModel;
import com.torberio.scoop.presentation.discovery.item.book.NewDiscoverBookViewModel;
import com.torberio.scoop.presentation.favoritecategory.FavoriteCategoryViewModel;
import com.torberio.scoop.presentation.library.allcontent.AllContentViewModel;
import com.torberio.scoop.presentation.library.allcontent.ConfigViewModel;
import com.torberio.scoop.presentation.library.catalog.CatalogLibraryViewModel;
import com.torberio.scoop.presentation.library.item.CollectionItemViewModel;
import com.torberio.scoop.presentation.library.mycollection.viewmodel.UserCollectionViewModel;
import com.torberio.scoop.presentation.login.viewModel.LoginViewModel;
import com.torberio.scoop.presentation.otp.OtpVerificationViewModel;
import com.torberio.scoop.presentation.premiums.PremiumPackageViewModel;
import com.torberio.scoop.presentation.premiums.SearchPackageItemViewModel;
import com.torberio.scoop.presentation.profile.ProfileViewModel;
import com.torberio.scoop.presentation.profile.changePassword.viewModel.ChangePasswordViewModel;
import com.torberio.scoop.presentation.profile.changeProfile.viewModel.ChangeProfileViewModel;
import com.torberio.scoop.presentation.profile.historyTransaction.HistoryTransactionViewModel;
import com.torberio.scoop.presentation.profile.newsletter.viewModel.NewsLetterViewModel;
import com.torberio.scoop.presentation.profile.reminder.StreakReminderViewModel;
import com.torberio.scoop.presentation.profile.requestcontent.RequestContentViewModel;
import com.torberio.scoop.presentation.profile.subscription.viewModel.SubscriptionViewModel;
import com.torberio.scoop.presentation.profile.wishlist.viewModel.WishlistViewModel;
import com.torberio.scoop.presentation.reader.fragment.footnote.viewModel.ReaderFootnoteViewModel;
import com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel;
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel;
import com.torberio.scoop.presentation.referral.ReferralCodeViewModel;
import com.torberio.scoop.presentation.search.searchResult.viewModel.SearchResultViewModel;
import com.torberio.scoop.presentation.smartpin.scanner.SmartPinScannerViewModel;
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferViewModel;
import com.torberio.scoop.presentation.store.viewModel.StoreViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import unnamed.DefaultDispatcherModule;
import unnamed.IoDispatcherModule;

/**
 * The compiler does not tie the type parameter to switchIndex, so a caller must pair each index
 * with the type that case returns.
 */
public final class ViewModelSwitchingProvider<T> implements Provider<T> {
  /**
   * Source of the application-wide providers; each .get() on them happens at the moment a case
   * runs, not when this provider is created.
   */
  public final DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * View-model component whose use-case methods are called during get(). The three factories from
   * cases 38 to 40 also reach it through this field.
   */
  public final DaggerBaseApp_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl;

  /**
   * Fixed per instance, it alone selects the case that get() runs.
   */
  public final int switchIndex;

  public ViewModelSwitchingProvider(DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerBaseApp_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl, int switchIndex) {
    this.singletonCImpl = singletonCImpl;
    this.viewModelCImpl = viewModelCImpl;
    this.switchIndex = switchIndex;
  }

  /**
   * The annotation covers the casts to T. Generics are erased at run time, so a mismatch between T
   * and the built object surfaces as a ClassCastException where the caller uses the result, not
   * here.
   */
  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    // No result is cached: every call runs the constructor again, so two get() calls on the same
    // provider return two distinct objects.
    switch (switchIndex) {
      case 0: // com.torberio.scoop.presentation.library.allcontent.AllContentViewModel 
      // Constructor arguments are positional, so their order must match each constructor's
      // parameter list when a dependency is added or moved. Here one use case comes from
      // viewModelCImpl and two providers from singletonCImpl.
      return (T) new AllContentViewModel(viewModelCImpl.getOwnedCollectionLibraryUseCase(), singletonCImpl.provideConnectionNetworkUtilsProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());
      case 1: // com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel 
      // sharedDependency is a static helper on ViewModelCImpl that takes the component as its
      // argument. Its result is passed in cases 1, 3, 9, 19, 22, 24, 30 and 31.
      return (T) new AudioSummaryViewModel(singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideItemLibraryRepositoryProvider.get(), DaggerBaseApp_HiltComponents_SingletonC$ViewModelCImpl.sharedDependency(viewModelCImpl));
      case 2: // com.torberio.scoop.presentation.auth.AuthViewModel 
      // Takes no dispatcher; only the auth repository and the email-registration check are
      // injected.
      return (T) new AuthViewModel(singletonCImpl.provideAuthRepositoryProvider.get(), viewModelCImpl.checkEmailRegistrationStatus());
      case 3: // com.torberio.scoop.presentation.author.AuthorDetailViewModel 
      // Draws everything from viewModelCImpl and the static IO dispatcher; no singleton provider
      // is used.
      return (T) new AuthorDetailViewModel(viewModelCImpl.getVendorOrAuthorDetailUseCase(), viewModelCImpl.searchCatalogsUseCase(), DaggerBaseApp_HiltComponents_SingletonC$ViewModelCImpl.sharedDependency(viewModelCImpl), IoDispatcherModule.provideIoDispatcher());
      case 4: // com.torberio.scoop.presentation.library.catalog.CatalogLibraryViewModel 
      // The config service comes from provideConfigServiceProvider2, the same field that case 11
      // uses, so both view models read it from one provider.
      return (T) new CatalogLibraryViewModel(viewModelCImpl.getCatalogLibraryUseCase(), viewModelCImpl.getFilterCategoriesUseCase(), singletonCImpl.bindsOwnedRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideConfigServiceProvider2.get(), IoDispatcherModule.provideIoDispatcher());
      case 5: // com.torberio.scoop.presentation.discovery.category.CategoryTopicViewModel 
      // All three arguments are viewModelCImpl use cases, passed in category, brand,
      // vendor-publisher order.
      return (T) new CategoryTopicViewModel(viewModelCImpl.getCategoriesUseCase(), viewModelCImpl.getDiscoverBrandUseCase(), viewModelCImpl.getVendorPublisherUseCase());
      case 6: // com.torberio.scoop.presentation.profile.changePassword.viewModel.ChangePasswordViewModel 
      // Takes the auth repository and the IO dispatcher, the same pair of sources as case 28.
      return (T) new ChangePasswordViewModel(singletonCImpl.provideAuthRepositoryProvider.get(), IoDispatcherModule.provideIoDispatcher());
      case 7: // com.torberio.scoop.presentation.profile.changeProfile.viewModel.ChangeProfileViewModel 
      // The Application object comes from ApplicationContextModule_ProvideApplicationFactory
      // applied to the module read from singletonCImpl. Cases 20, 23, 24 and 25 use the same
      // expression.
      return (T) new ChangeProfileViewModel(singletonCImpl.provideUpdateProfileRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.provideUserPreferencesProvider.get(), IoDispatcherModule.provideIoDispatcher());
      case 8: // com.torberio.scoop.presentation.checkout.validation.CheckoutValidationViewModel 
      // provideCheckoutRepositoryProvider feeds cases 8, 9, 16 and 18, so a change to what that
      // provider returns reaches all four view models.
      return (T) new CheckoutValidationViewModel(singletonCImpl.provideCheckoutRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), IoDispatcherModule.provideIoDispatcher());
      case 9: // com.torberio.scoop.presentation.checkout.CheckoutViewModel 
      // Unlike the Application-typed cases, this one asks for a Context through
      // ApplicationContextModule_ProvideContextFactory, as case 16 does. Both read the same module
      // accessor on singletonCImpl.
      return (T) new CheckoutViewModel(singletonCImpl.provideCheckoutRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideAnalyticsManagerProvider.get(), DaggerBaseApp_HiltComponents_SingletonC$ViewModelCImpl.sharedDependency(viewModelCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.provideTrackingServiceOldProvider.get(), IoDispatcherModule.provideIoDispatcher());
      case 10: // com.torberio.scoop.presentation.library.item.CollectionItemViewModel 
      // Nine arguments: four viewModelCImpl use cases mixed with four singletonCImpl providers,
      // ending with the IO dispatcher as many cases here do.
      return (T) new CollectionItemViewModel(viewModelCImpl.getEbookMetadataUseCase(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideItemLibraryRepositoryProvider.get(), viewModelCImpl.syncProgressAllReadingDataUseCase(), viewModelCImpl.syncItemReadingDataUseCase(), viewModelCImpl.getStatusItemLibraryUseCase(), singletonCImpl.provideInternalAnalyticsRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), IoDispatcherModule.provideIoDispatcher());
      case 11: // com.torberio.scoop.presentation.library.allcontent.ConfigViewModel 
      return (T) new ConfigViewModel(singletonCImpl.provideConfigServiceProvider2.get());
      case 12: // com.torberio.scoop.presentation.coupon.CouponRedemptionViewModel 
      // Like case 26, it takes one viewModelCImpl use case plus the IO dispatcher.
      return (T) new CouponRedemptionViewModel(viewModelCImpl.couponRedemptionUseCase(), IoDispatcherModule.provideIoDispatcher());
      case 13: // com.torberio.scoop.presentation.detailProduct.DetailProductViewModel 
      // The largest constructor in this switch, with 20 arguments. It takes seven viewModelCImpl
      // use cases, then the viewModelCImpl location validator, eleven singletonCImpl providers and
      // the IO dispatcher, so it is the case where positional order is easiest to misalign.
      return (T) new DetailProductViewModel(viewModelCImpl.getDetailProductUseCase(), viewModelCImpl.getStatusItemProductUseCase(), viewModelCImpl.getRecommendationProductUseCase(), viewModelCImpl.getEbookMetadataUseCase(), viewModelCImpl.getPreviewBookUseCase(), viewModelCImpl.syncItemReadingDataUseCase(), viewModelCImpl.getOfferValidationUseCase(), singletonCImpl.provideConnectionNetworkUtilsProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideWishListRepositoryProvider.get(), singletonCImpl.provideItemLibraryRepositoryProvider.get(), singletonCImpl.provideBookmarkRepositoryProvider.get(), singletonCImpl.provideHighlightAndNoteRepositoryProvider.get(), singletonCImpl.bindSmartPinRepositoryProvider.get(), viewModelCImpl.smartPinLocationValidator(), singletonCImpl.provideAnalyticsManagerProvider.get(), singletonCImpl.provideInternalAnalyticsManagerProvider.get(), singletonCImpl.smartPinAnalyticsTrackerProvider.get(), singletonCImpl.personalizedRecommendationAnalyticsTrackerProvider.get(), IoDispatcherModule.provideIoDispatcher());
      case 14: // com.torberio.scoop.presentation.auth.verification.EmailVerificationViewModel 
      return (T) new EmailVerificationViewModel(singletonCImpl.provideAuthRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), IoDispatcherModule.provideIoDispatcher());
      case 15: // com.torberio.scoop.presentation.favoritecategory.FavoriteCategoryViewModel 
      return (T) new FavoriteCategoryViewModel(viewModelCImpl.getCategoriesUseCase(), singletonCImpl.bindsGeneralRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());
      case 16: // com.torberio.scoop.presentation.profile.historyTransaction.HistoryTransactionViewModel 
      return (T) new HistoryTransactionViewModel(viewModelCImpl.getTransactionHistoryUseCase(), singletonCImpl.provideCheckoutRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl.applicationContextModule(singletonCImpl)), IoDispatcherModule.provideIoDispatcher());
      case 17: // com.torberio.scoop.presentation.login.viewModel.LoginViewModel 
      // Of the cases that take bindsLocalStreakRepositoryProvider (17, 24, 33 and 34), this one
      // also takes both the login and the auth repositories.
      return (T) new LoginViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideAuthRepositoryProvider.get(), singletonCImpl.provideAnalyticsManagerProvider.get(), singletonCImpl.provideInternalAnalyticsManagerProvider.get(), singletonCImpl.bindsLocalStreakRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), IoDispatcherModule.provideIoDispatcher());
      case 18: // com.torberio.scoop.presentation.checkout.NewCheckoutViewModel 
      return (T) new NewCheckoutViewModel(singletonCImpl.provideCheckoutRepositoryProvider.get(), singletonCImpl.provideTrackingServiceOldProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.smartPinAnalyticsTrackerProvider.get(), singletonCImpl.personalizedRecommendationAnalyticsTrackerProvider.get(), singletonCImpl.provideItemLibraryRepositoryProvider.get(), IoDispatcherModule.provideIoDispatcher());
      case 19: // com.torberio.scoop.presentation.discovery.item.book.NewDiscoverBookViewModel 
      return (T) new NewDiscoverBookViewModel(singletonCImpl.bindsDiscoverRepositoryProvider.get(), DaggerBaseApp_HiltComponents_SingletonC$ViewModelCImpl.sharedDependency(viewModelCImpl), IoDispatcherModule.provideIoDispatcher());
      case 20: // com.torberio.scoop.presentation.profile.newsletter.viewModel.NewsLetterViewModel 
      return (T) new NewsLetterViewModel(singletonCImpl.provideNewsletterRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl.applicationContextModule(singletonCImpl)));
      case 21: // com.torberio.scoop.presentation.otp.OtpVerificationViewModel 
      return (T) new OtpVerificationViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), IoDispatcherModule.provideIoDispatcher());
      case 22: // com.torberio.scoop.presentation.premiums.PremiumPackageViewModel 
      // getOfferValidationUseCase is also passed in case 13, so the product detail and premium
      // package view models both depend on that use case.
      return (T) new PremiumPackageViewModel(viewModelCImpl.getAllPremiumPackagesUseCase(), viewModelCImpl.getCatalogPremiumPackageUseCase(), singletonCImpl.provideUserRepositoryProvider.get(), viewModelCImpl.getOfferValidationUseCase(), DaggerBaseApp_HiltComponents_SingletonC$ViewModelCImpl.sharedDependency(viewModelCImpl), IoDispatcherModule.provideIoDispatcher());
      case 23: // com.torberio.scoop.presentation.profile.ProfileViewModel 
      return (T) new ProfileViewModel(viewModelCImpl.getUserProfileUseCase(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideUpdateProfileRepositoryProvider.get(), singletonCImpl.provideAnalyticsManagerProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl.applicationContextModule(singletonCImpl)), IoDispatcherModule.provideIoDispatcher());
      case 24: // com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel 
      // The only case that also takes DefaultDispatcherModule's dispatcher, placed after the IO
      // dispatcher. Its 16 arguments mix both components, the Application object and the shared
      // dependency.
      return (T) new ReaderCoreViewModel(singletonCImpl.provideBookmarkRepositoryProvider.get(), singletonCImpl.provideHighlightAndNoteRepositoryProvider.get(), singletonCImpl.provideItemLibraryRepositoryProvider.get(), singletonCImpl.provideBookConfigurationRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideTrackingServiceOldProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.provideFirebaseRemoteConfigProvider.get(), singletonCImpl.bindsLocalStreakRepositoryProvider.get(), singletonCImpl.provideInternalAnalyticsRepositoryProvider.get(), singletonCImpl.provideConnectionNetworkUtilsProvider.get(), viewModelCImpl.observeDisplayTypeUseCase(), DaggerBaseApp_HiltComponents_SingletonC$ViewModelCImpl.sharedDependency(viewModelCImpl), IoDispatcherModule.provideIoDispatcher(), DefaultDispatcherModule.provideDefaultDispatcher());
      case 25: // com.torberio.scoop.presentation.reader.fragment.footnote.viewModel.ReaderFootnoteViewModel 
      return (T) new ReaderFootnoteViewModel(singletonCImpl.provideUserPreferencesProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl.applicationContextModule(singletonCImpl)));
      case 26: // com.torberio.scoop.presentation.referral.ReferralCodeViewModel 
      return (T) new ReferralCodeViewModel(viewModelCImpl.checkReferralStoreCodeUseCase(), IoDispatcherModule.provideIoDispatcher());
      case 27: // com.torberio.scoop.presentation.profile.requestcontent.RequestContentViewModel 
      // Neither the IO dispatcher nor any singletonCImpl provider is used; both arguments are
      // viewModelCImpl use cases.
      return (T) new RequestContentViewModel(viewModelCImpl.getAllRequestContentsUseCase(), viewModelCImpl.submitUserRequestContentUseCase());
      case 28: // com.torberio.scoop.presentation.auth.forgotpassword.ResetPasswordViewModel 
      return (T) new ResetPasswordViewModel(singletonCImpl.provideAuthRepositoryProvider.get(), IoDispatcherModule.provideIoDispatcher());
      case 29: // com.torberio.scoop.presentation.premiums.SearchPackageItemViewModel 
      // Cases 29 and 32 build their view models with no arguments, so they read neither component.
      return (T) new SearchPackageItemViewModel();
      case 30: // com.torberio.scoop.presentation.search.searchResult.viewModel.SearchResultViewModel 
      return (T) new SearchResultViewModel(singletonCImpl.provideSearchRepositoryProvider.get(), singletonCImpl.searchResultRepositoryImplProvider.get(), singletonCImpl.provideInternalAnalyticsRepositoryProvider.get(), DaggerBaseApp_HiltComponents_SingletonC$ViewModelCImpl.sharedDependency(viewModelCImpl), singletonCImpl.provideAnalyticsManagerProvider.get(), IoDispatcherModule.provideIoDispatcher());
      case 31: // com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferViewModel 
      return (T) new ShowAllOfferViewModel(singletonCImpl.provideShowAllOfferRepositoryProvider.get(), DaggerBaseApp_HiltComponents_SingletonC$ViewModelCImpl.sharedDependency(viewModelCImpl));
      case 32: // com.torberio.scoop.presentation.smartpin.scanner.SmartPinScannerViewModel 
      return (T) new SmartPinScannerViewModel();
      case 33: // com.torberio.scoop.presentation.store.viewModel.StoreViewModel 
      // Ten arguments ending in the IO dispatcher: three use cases come from viewModelCImpl and
      // six from singletonCImpl providers.
      return (T) new StoreViewModel(singletonCImpl.provideHomepageRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideConnectionNetworkUtilsProvider.get(), singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideTrackingServiceOldProvider.get(), viewModelCImpl.getGramediaBlogPostUseCase(), viewModelCImpl.getUserReadingStreaksUseCase(), singletonCImpl.bindsLocalStreakRepositoryProvider.get(), viewModelCImpl.getContinueReadingUseCase(), IoDispatcherModule.provideIoDispatcher());
      case 34: // com.torberio.scoop.presentation.profile.reminder.StreakReminderViewModel 
      return (T) new StreakReminderViewModel(singletonCImpl.bindsLocalStreakRepositoryProvider.get(), IoDispatcherModule.provideIoDispatcher());
      case 35: // com.torberio.scoop.presentation.profile.subscription.viewModel.SubscriptionViewModel 
      return (T) new SubscriptionViewModel(singletonCImpl.provideSubscriptionRepositoryProvider.get());
      case 36: // com.torberio.scoop.presentation.library.mycollection.viewmodel.UserCollectionViewModel 
      return (T) new UserCollectionViewModel(viewModelCImpl.getAllUserCollectionUseCase(), singletonCImpl.bindsOwnedRepositoryProvider.get(), IoDispatcherModule.provideIoDispatcher());
      case 37: // com.torberio.scoop.presentation.profile.wishlist.viewModel.WishlistViewModel 
      return (T) new WishlistViewModel(singletonCImpl.provideWishlistRepositoryProvider.get());
      case 38: // com.torberio.scoop.ReaderSmartPinViewModelFactory 
      // Passing this gives the factory both component fields. The view model it creates later
      // therefore draws its dependencies from the same singleton and view-model components as this
      // provider. Cases 39 and 40 do the same.
      return (T) new ReaderSmartPinViewModelFactory(this);
      case 39: // com.torberio.scoop.SmartPinLandingViewModelFactory 
      return (T) new SmartPinLandingViewModelFactory(this);
      case 40: // com.torberio.scoop.SmartPinProductListViewModelFactory 
      return (T) new SmartPinProductListViewModelFactory(this);
      // Any index outside 0 to 40 throws an AssertionError carrying the bad index, at the first
      // get() rather than at construction.
      default: throw new AssertionError(switchIndex);
    }
  }
}
