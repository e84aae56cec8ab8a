/*
 * Builds and wires the app's object graph. A singleton-level object is created once from an
 * ApplicationContextModule. Activity, fragment, view, service and ViewModel objects are then
 * created from it through nested builders, and each keeps references to its parents. Shared
 * instances such as network clients, the database and its DAOs, repositories, preferences and
 * analytics managers sit behind provider fields on SingletonCImpl. Each provider is a
 * SwitchingProvider whose integer id selects one switch case, and scoped providers cache their
 * first result. Nothing is constructed until a provider's get() is first called, so building a
 * child object is cheap.
 */
package com.torberio.scoop.presentation;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.torberio.scoop.androidCore.inAppUpdater.InAppUpdaterManager;
import com.torberio.scoop.data.di.AnalyticsModule_ProvidesAnalyticsFactory;
import com.torberio.scoop.data.di.CorePlatformModule_Companion_ProvideDefaultGsonFactory;
import com.torberio.scoop.data.di.DataModule_ProvideUserPreferencesFactory;
import com.torberio.scoop.data.di.DatabaseModule_ProvideAccountDaoFactory;
import com.torberio.scoop.data.di.DatabaseModule_ProvideAppDatabaseFactory;
import com.torberio.scoop.data.di.DatabaseModule_ProvideBookConfigurationDaoFactory;
import com.torberio.scoop.data.di.DatabaseModule_ProvideBookmarkDaoFactory;
import com.torberio.scoop.data.di.DatabaseModule_ProvideCheckoutPurchaseDaoFactory;
import com.torberio.scoop.data.di.DatabaseModule_ProvideHighlightAndNoteDaoFactory;
import com.torberio.scoop.data.di.DatabaseModule_ProvideHistorySearchDaoFactory;
import com.torberio.scoop.data.di.DatabaseModule_ProvideInternalAnalyticsDaoFactory;
import com.torberio.scoop.data.di.DatabaseModule_ProvideItemLibraryDaoFactory;
import com.torberio.scoop.data.di.InterceptorModule_ProvideAnalyticsInterceptorFactory;
import com.torberio.scoop.data.di.InterceptorModule_ProvideAuthAuthenticatorFactory;
import com.torberio.scoop.data.di.InterceptorModule_ProvideNetworkConnectionInterceptorFactory;
import com.torberio.scoop.data.di.InterceptorModule_ProvideNetworkRequestInterceptorFactory;
import com.torberio.scoop.data.di.ManagerModule_ProvideAnalyticsManagerFactory;
import com.torberio.scoop.data.di.ManagerModule_ProvideInternalAnalyticsManagerFactory;
import com.torberio.scoop.core.analytics.TrackingServiceOld;
import com.torberio.scoop.data.di.AppModule_ProvideFirebaseRemoteConfigFactory;
import com.torberio.scoop.data.di.DispatcherModule_ProvideIoDispatcherFactory;
import com.torberio.scoop.presentation.profile.wishlist.WishlistActivity_MembersInjector;
import com.torberio.scoop.presentation.register.RegisterActivity_MembersInjector;
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferActivity_MembersInjector;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torberio.scoop.core.di.AnalyticsModule_ProvideInsiderAnalyticsFactory;
import com.torberio.scoop.data.di.AppModule_ProvideBaseUrlEbooksGramediaFactory;
import com.torberio.scoop.data.di.NetworkModule_ProvideEbooksGramediaFactory;
import com.torberio.scoop.data.di.NetworkModule_ProvideRetrofitFactory;
import com.torberio.scoop.data.di.NetworkModule_ProvidesAnalyticsOkHttpClientFactory;
import com.torberio.scoop.data.di.NetworkModule_ProvidesChuckerInterceptorFactory;
import com.torberio.scoop.data.di.NetworkModule_ProvidesHttpLoggingInterceptorFactory;
import com.torberio.scoop.data.di.NetworkModule_ProvidesPublicOkHttpClientFactory;
import com.torberio.scoop.data.di.ServiceModule_ProvideAnalyticsServiceFactory;
import com.torberio.scoop.data.di.ServiceModule_ProvideNetworkServiceFactory;
import com.torberio.scoop.data.di.ServiceModule_ProvideTrackingServiceOldFactory;
import com.torberio.scoop.data.di.ServiceModule_ProvideUserServiceFactory;
import com.torberio.scoop.data.di.LocalDataSourceModule;
import com.torberio.scoop.data.di.LocalDataSourceModule_ProvideResponseCacheDataStoreFactory;
import com.torberio.scoop.data.di.ViewModelScopeModule_ProvideViewModelCoroutineScopeFactory;
import com.torberio.scoop.data.local.dao.AccountDao;
import com.torberio.scoop.data.local.dao.BookConfigurationDao;
import com.torberio.scoop.data.local.dao.BookmarkDao;
import com.torberio.scoop.data.local.dao.CheckoutPurchaseDao;
import com.torberio.scoop.data.local.dao.HighlightAndNoteDao;
import com.torberio.scoop.data.local.dao.HistorySearchDao;
import com.torberio.scoop.data.local.dao.InternalAnalyticsDao;
import com.torberio.scoop.data.dao.ItemLibraryDao;
import com.torberio.scoop.data.local.database.AppDatabase;
import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;
import com.torberio.scoop.data.manager.analytics.InternalAnalyticsManager;
import com.torberio.scoop.data.manager.logging.ActivityLifecycleLogging;
import com.torberio.scoop.data.manager.logging.FragmentLifecycleLogging;
import com.torberio.scoop.data.remote.services.AnalyticsService;
import com.torberio.scoop.data.remote.services.NetworkService;
import com.torberio.scoop.data.repository.auth.changePassword.ChangePasswordRepository;
import com.torberio.scoop.data.repository.auth.changePassword.ChangePasswordRepositoryImpl;
import com.torberio.scoop.data.repository.auth.forgotPassword.ForgotPasswordRepository;
import com.torberio.scoop.data.repository.auth.forgotPassword.ForgotPasswordRepositoryImpl;
import com.torberio.scoop.data.repository.auth.login.LoginRepository;
import com.torberio.scoop.data.repository.auth.login.LoginRepositoryImpl;
import com.torberio.scoop.data.repository.auth.profile.UserProfileRepository;
import com.torberio.scoop.data.repository.auth.profile.UserProfileRepositoryImpl;
import com.torberio.scoop.data.repository.auth.profile.newsletter.NewsletterRepository;
import com.torberio.scoop.data.repository.auth.profile.newsletter.NewsletterRepositoryImpl;
import com.torberio.scoop.data.repository.auth.profile.subscription.SubscriptionRepository;
import com.torberio.scoop.data.repository.auth.profile.subscription.SubscriptionRepositoryImpl;
import com.torberio.scoop.data.repository.auth.profile.updateProfile.UpdateProfileRepository;
import com.torberio.scoop.data.repository.auth.profile.updateProfile.UpdateProfileRepositoryImpl;
import com.torberio.scoop.data.repository.auth.profile.wishlist.WishlistRepository;
import com.torberio.scoop.data.repository.auth.profile.wishlist.WishlistRepositoryImpl;
import com.torberio.scoop.data.repository.auth.register.RegisterRepository;
import com.torberio.scoop.data.repository.auth.register.RegisterRepositoryImpl;
import com.torberio.scoop.data.repository.bookConfiguration.BookConfigurationRepository;
import com.torberio.scoop.data.repository.bookConfiguration.BookConfigurationRepositoryImpl;
import com.torberio.scoop.data.repository.category.icon.CategoryIconRepository;
import com.torberio.scoop.data.repository.category.icon.CategoryIconRepositoryImpl;
import com.torberio.scoop.data.repository.checkout.CheckoutRepository;
import com.torberio.scoop.data.repository.checkout.CheckoutRepositoryImpl;
import com.torberio.scoop.data.repository.detail.DetailProductRepository;
import com.torberio.scoop.data.repository.detail.DetailProductRepositoryImpl;
import com.torberio.scoop.data.repository.download.DownloadRepository;
import com.torberio.scoop.data.repository.download.DownloadRepositoryImpl;
import com.torberio.scoop.data.repository.homepage.HomepageRepository;
import com.torberio.scoop.data.repository.homepage.HomepageRepositoryImpl;
import com.torberio.scoop.data.repository.homepage.offer.ShowAllOfferRepository;
import com.torberio.scoop.data.repository.homepage.offer.ShowAllOfferRepositoryImpl;
import com.torberio.scoop.data.repository.internalAnalytics.InternalAnalyticsRepository;
import com.torberio.scoop.data.repository.internalAnalytics.InternalAnalyticsRepositoryImpl;
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository;
import com.torberio.scoop.data.repository.local.ItemLibraryRepositoryImpl;
import com.torberio.scoop.data.repository.local.UserRepositoryImpl;
import com.torberio.scoop.data.mapper.search.SearchProductMapper;
import com.torberio.scoop.data.service.UserService;
import com.torberio.scoop.data.source.LocalUserPreferenceDataSource;
import com.torberio.scoop.data.source.UserRemoteDataSource;
import com.torberio.scoop.domain.repository.local.UserRepository;
import com.torberio.scoop.domain.usecase.SyncItemReadingDataUseCase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelteno.insider.Insider;
import com.torberio.scoop.flipper.FlipperReleaseModule_ProvideFlipperOkhttpInterceptorFactory;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import unnamed.FirebaseCrashlyticsFactory;
import unnamed.KeystoreVersionStore;
import unnamed.PreferencesDataStore;
import unnamed.ConfigRepositoryImpl;
import unnamed.ContinueReadingUseCase;
import com.torberio.scoop.data.service.ConfigService;
import com.torberio.scoop.data.repository.library.CollectionLibraryRepository;
import com.torberio.scoop.data.repository.library.CollectionLibraryRepositoryImpl;
import com.torberio.scoop.data.repository.premium.PremiumRepository;
import com.torberio.scoop.data.repository.premium.PremiumRepositoryImpl;
import com.torberio.scoop.data.repository.reader.bookmark.BookmarkRepository;
import com.torberio.scoop.data.repository.reader.bookmark.BookmarkRepositoryImpl;
import com.torberio.scoop.data.repository.reader.highlightAndNote.HighlightAndNoteRepository;
import com.torberio.scoop.data.repository.reader.highlightAndNote.HighlightAndNoteRepositoryImpl;
import com.torberio.scoop.data.repository.search.SearchRepository;
import com.torberio.scoop.data.repository.search.SearchRepositoryImpl;
import com.torberio.scoop.data.repository.search.searchResult.SearchResultRepositoryImpl;
import com.torberio.scoop.data.retrofit.interceptor.AnalyticsInterceptor;
import com.torberio.scoop.data.retrofit.interceptor.AuthAuthenticator;
import com.torberio.scoop.data.retrofit.interceptor.NetworkConnectionInterceptor;
import com.torberio.scoop.data.retrofit.interceptor.NetworkRequestInterceptor;
import com.torberio.scoop.data.utils.preferences.UserPreferences;
import com.torberio.scoop.data.utils.workManager.CustomWorkerFactory;
import com.torberio.scoop.presentation.category.CategoryFragment;
import com.torberio.scoop.presentation.category.CategoryFragment_MembersInjector;
import com.torberio.scoop.presentation.category.ebook.EbookCategoryFragment;
import com.torberio.scoop.presentation.category.icon.CategoryIconViewModel;
import com.torberio.scoop.presentation.category.icon.CategoryIconViewModel_HiltModules;
import com.torberio.scoop.presentation.checkout.CheckoutActivity;
import com.torberio.scoop.presentation.checkout.CheckoutActivity_MembersInjector;
import com.torberio.scoop.presentation.checkout.pending.CheckoutPendingActivity;
import com.torberio.scoop.presentation.checkout.success.CheckoutSuccessActivity;
import com.torberio.scoop.presentation.checkout.validation.CheckoutValidationActivity;
import com.torberio.scoop.presentation.checkout.validation.CheckoutValidationActivity_MembersInjector;
import com.torberio.scoop.presentation.checkout.viewModel.CheckoutValidationViewModel;
import com.torberio.scoop.presentation.checkout.viewModel.CheckoutValidationViewModel_HiltModules;
import com.torberio.scoop.presentation.checkout.viewModel.CheckoutViewModel;
import com.torberio.scoop.presentation.checkout.viewModel.CheckoutViewModel_HiltModules;
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity;
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity_MembersInjector;
import com.torberio.scoop.presentation.detailProduct.viewModel.DetailProductViewModel;
import com.torberio.scoop.presentation.detailProduct.viewModel.DetailProductViewModel_HiltModules;
import com.torberio.scoop.presentation.email.EmailSentSuccessActivity;
import com.torberio.scoop.presentation.forgotPassword.ForgotPasswordActivity;
import com.torberio.scoop.presentation.forgotPassword.viewModel.ForgotPasswordViewModel;
import com.torberio.scoop.presentation.forgotPassword.viewModel.ForgotPasswordViewModel_HiltModules;
import com.torberio.scoop.presentation.library.LibraryFragment;
import com.torberio.scoop.presentation.library.LibraryFragment_MembersInjector;
import com.torberio.scoop.presentation.library.bottomSheet.filter.CollectionFilterBottomSheetFragment;
import com.torberio.scoop.presentation.library.bottomSheet.menu.CollectionMenuBottomSheetFragment;
import com.torberio.scoop.presentation.library.bottomSheet.menu.CollectionMenuBottomSheetFragment_MembersInjector;
import com.torberio.scoop.presentation.library.bottomSheet.sort.CollectionSortBottomSheetFragment;
import com.torberio.scoop.presentation.library.fragment.collection.LibraryCollectionFragment;
import com.torberio.scoop.presentation.library.fragment.collection.LibraryCollectionFragment_MembersInjector;
import com.torberio.scoop.presentation.library.fragment.subscription.LibrarySubscriptionFragment;
import com.torberio.scoop.presentation.library.fragment.subscription.LibrarySubscriptionFragment_MembersInjector;
import com.torberio.scoop.presentation.library.fragment.subscription.tab.LibrarySubscriptionTabFragment;
import com.torberio.scoop.presentation.library.fragment.subscription.tab.LibrarySubscriptionTabFragment_MembersInjector;
import com.torberio.scoop.presentation.library.viewModel.CollectionLibraryViewModel;
import com.torberio.scoop.presentation.library.viewModel.CollectionLibraryViewModel_HiltModules;
import com.torberio.scoop.presentation.login.LoginActivity;
import com.torberio.scoop.presentation.login.LoginActivity_MembersInjector;
import com.torberio.scoop.presentation.login.viewModel.LoginViewModel;
import com.torberio.scoop.presentation.login.viewModel.LoginViewModel_HiltModules;
import com.torberio.scoop.presentation.main.MainActivity;
import com.torberio.scoop.presentation.main.MainActivity_MembersInjector;
import com.torberio.scoop.presentation.notification.NotificationActivity;
import com.torberio.scoop.presentation.onboarding.OnBoardingActivity;
import com.torberio.scoop.presentation.onboarding.OnBoardingActivity_MembersInjector;
import com.torberio.scoop.presentation.premium.AllPremiumActivity;
import com.torberio.scoop.presentation.premium.AllPremiumActivity_MembersInjector;
import com.torberio.scoop.presentation.premium.SinglePremiumActivity;
import com.torberio.scoop.presentation.premium.SinglePremiumActivity_MembersInjector;
import com.torberio.scoop.presentation.premium.viewModel.PremiumViewModel;
import com.torberio.scoop.presentation.premium.viewModel.PremiumViewModel_HiltModules;
import com.torberio.scoop.presentation.profile.ProfileFragment;
import com.torberio.scoop.presentation.profile.ProfileFragment_MembersInjector;
import com.torberio.scoop.presentation.profile.changePassword.ChangePasswordActivity;
import com.torberio.scoop.presentation.profile.changePassword.changePasswordSuccess.ChangePasswordSuccessActivity;
import com.torberio.scoop.presentation.profile.changePassword.changePasswordSuccess.ChangePasswordSuccessActivity_MembersInjector;
import com.torberio.scoop.presentation.profile.changePassword.viewModel.ChangePasswordViewModel;
import com.torberio.scoop.presentation.profile.changePassword.viewModel.ChangePasswordViewModel_HiltModules;
import com.torberio.scoop.presentation.profile.changeProfile.ChangeProfileActivity;
import com.torberio.scoop.presentation.profile.changeProfile.ChangeProfileActivity_MembersInjector;
import com.torberio.scoop.presentation.profile.changeProfile.viewModel.ChangeProfileViewModel;
import com.torberio.scoop.presentation.profile.changeProfile.viewModel.ChangeProfileViewModel_HiltModules;
import com.torberio.scoop.presentation.profile.historyTransaction.HistoryTransactionActivity;
import com.torberio.scoop.presentation.profile.historyTransaction.fragment.HistoryTransactionFragment;
import com.torberio.scoop.presentation.profile.historyTransaction.fragment.HistoryTransactionFragment_MembersInjector;
import com.torberio.scoop.presentation.profile.historyTransaction.viewModel.HistoryTransactionViewModel;
import com.torberio.scoop.presentation.profile.historyTransaction.viewModel.HistoryTransactionViewModel_HiltModules;
import com.torberio.scoop.presentation.profile.newsletter.NewsLetterActivity;
import com.torberio.scoop.presentation.profile.newsletter.NewsLetterSuccessActivity;
import com.torberio.scoop.presentation.profile.newsletter.viewModel.NewsLetterViewModel;
import com.torberio.scoop.presentation.profile.newsletter.viewModel.NewsLetterViewModel_HiltModules;
import com.torberio.scoop.presentation.profile.subscription.SubscriptionActivity;
import com.torberio.scoop.presentation.profile.subscription.fragment.SubscriptionFragment;
import com.torberio.scoop.presentation.profile.subscription.viewModel.SubscriptionViewModel;
import com.torberio.scoop.presentation.profile.subscription.viewModel.SubscriptionViewModel_HiltModules;
import com.torberio.scoop.presentation.profile.viewModel.ProfileViewModel;
import com.torberio.scoop.presentation.profile.viewModel.ProfileViewModel_HiltModules;
import com.torberio.scoop.presentation.profile.webViewProfile.WebViewProfileActivity;
import com.torberio.scoop.presentation.profile.wishlist.WishlistActivity;
import com.torberio.scoop.presentation.profile.wishlist.viewModel.WishlistViewModel;
import com.torberio.scoop.presentation.profile.wishlist.viewModel.WishlistViewModel_HiltModules;
import com.torberio.scoop.presentation.promo.AllPromoActivity;
import com.torberio.scoop.presentation.promo.PromoDetailActivity;
import com.torberio.scoop.presentation.reader.ReaderActivity;
import com.torberio.scoop.presentation.reader.ReaderActivity_MembersInjector;
import com.torberio.scoop.presentation.reader.fragment.configuration.ReaderConfigurationFragment;
import com.torberio.scoop.presentation.reader.fragment.footnote.ReaderFootnoteFragment;
import com.torberio.scoop.presentation.reader.fragment.footnote.viewModel.ReaderFootnoteViewModel;
import com.torberio.scoop.presentation.reader.fragment.footnote.viewModel.ReaderFootnoteViewModel_HiltModules;
import com.torberio.scoop.presentation.reader.fragment.highlightAndNote.ReaderHighlightListFragment;
import com.torberio.scoop.presentation.reader.fragment.search.ReaderSearchFragment;
import com.torberio.scoop.presentation.reader.fragment.tab.ReaderTabFragment;
import com.torberio.scoop.presentation.reader.fragment.tab.bookmark.BookmarkFragment;
import com.torberio.scoop.presentation.reader.fragment.tab.tableOfContent.TableOfContentFragment;
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel;
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel_HiltModules;
import com.torberio.scoop.presentation.register.RegisterActivity;
import com.torberio.scoop.presentation.register.RegisterSuccessActivity;
import com.torberio.scoop.presentation.register.viewModel.RegisterViewModel;
import com.torberio.scoop.presentation.register.viewModel.RegisterViewModel_HiltModules;
import com.torberio.scoop.presentation.resendEmail.ResendEmailVerificationActivity;
import com.torberio.scoop.presentation.resendEmail.viewModel.ResendEmailVerificationViewModel;
import com.torberio.scoop.presentation.resendEmail.viewModel.ResendEmailVerificationViewModel_HiltModules;
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity;
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity_MembersInjector;
import com.torberio.scoop.presentation.search.searchResult.bottomSheet.BottomSheetSearchFilterDialogFragment;
import com.torberio.scoop.presentation.search.searchResult.bottomSheet.BottomSheetSearchSortDialogFragment;
import com.torberio.scoop.presentation.search.searchResult.viewModel.SearchResultViewModel;
import com.torberio.scoop.presentation.search.searchResult.viewModel.SearchResultViewModel_HiltModules;
import com.torberio.scoop.presentation.splash.SplashActivity;
import com.torberio.scoop.presentation.splash.SplashActivity_MembersInjector;
import com.torberio.scoop.presentation.store.StoreFragment;
import com.torberio.scoop.presentation.store.StoreFragment_MembersInjector;
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferActivity;
import com.torberio.scoop.presentation.store.showAllOffer.viewModel.ShowAllOfferViewModel;
import com.torberio.scoop.presentation.store.showAllOffer.viewModel.ShowAllOfferViewModel_HiltModules;
import com.torberio.scoop.presentation.store.viewModel.StoreViewModel;
import com.torberio.scoop.presentation.store.viewModel.StoreViewModel_HiltModules;
import com.torberio.scoop.presentation.utils.utility.connection.ConnectionService;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import com.torberio.scoop.presentation.author.AuthorDetailViewModel;
import com.torberio.scoop.presentation.auth.AuthViewModel;
import com.torberio.scoop.presentation.auth.verification.EmailVerificationViewModel;
import com.torberio.scoop.presentation.auth.forgotpassword.ResetPasswordViewModel;
import com.torberio.scoop.presentation.otp.OtpVerificationViewModel;
import com.torberio.scoop.presentation.coupon.CouponRedemptionViewModel;
import com.torberio.scoop.presentation.checkout.NewCheckoutViewModel;
import com.torberio.scoop.presentation.library.catalog.CatalogLibraryViewModel;
import com.torberio.scoop.presentation.favoritecategory.FavoriteCategoryViewModel;
import com.torberio.scoop.presentation.referral.ReferralCodeViewModel;
import com.torberio.scoop.presentation.profile.requestcontent.RequestContentViewModel;
import com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel;
import com.torberio.scoop.presentation.discovery.category.CategoryTopicViewModel;
import com.torberio.scoop.presentation.discovery.main.DiscoverMainViewModel;
import com.torberio.scoop.presentation.discovery.item.book.NewDiscoverBookViewModel;
import com.torberio.scoop.presentation.premiums.SearchPackageItemViewModel;
import com.torberio.scoop.presentation.smartpin.scanner.SmartPinScannerViewModel;
import com.torberio.scoop.SmartPinLandingFactory;
import com.torberio.scoop.data.service.SmartPinService;
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel;
import com.torberio.scoop.domain.model.smartpin.SmartPinAnalyticsSource;
import com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingViewModel;
import com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListViewModel;
import com.torberio.scoop.presentation.library.mycollection.viewmodel.UserCollectionViewModel;
import com.torberio.scoop.presentation.library.allcontent.AllContentViewModel;
import com.torberio.scoop.presentation.library.allcontent.ConfigViewModel;
import com.torberio.scoop.presentation.library.item.CollectionItemViewModel;
import com.torberio.scoop.presentation.premiums.PremiumPackageViewModel;
import com.torberio.scoop.presentation.profile.reminder.StreakReminderViewModel;
import unnamed.BillingSourceRef;
import unnamed.EbookMetadataProcessor;
import unnamed.GetAllPremiumPackagesUseCase;
import unnamed.GetCatalogPremiumPackageUseCase;
import unnamed.InjectedDependencies;
import unnamed.PackageValidationUseCase;
import unnamed.ScoopRemoteRepository;
import unnamed.UserPreferencesStore;
import unnamed.UserServiceHolder;
import com.torberio.scoop.domain.usecase.SyncProgressAllReadingDataUseCase;
import com.torberio.scoop.presentation.uikit.ConnectionNetworkUtils;
import com.torberio.scoop.data.di.AppModule_ProvideConnectionNetworkUtilsFactory;
import com.torberio.scoop.data.di.ServiceModule;
import com.torberio.scoop.data.mapper.CatalogRecommendationMapper;
import com.torberio.scoop.data.mapper.ItemOwnedCollectionMapper;
import com.torberio.scoop.data.mapper.ParentOwnedCollectionMapper;
import com.torberio.scoop.data.repository.CatalogRepositoryImpl;
import com.torberio.scoop.data.repository.GeneralRepositoryImpl;
import com.torberio.scoop.data.repository.OwnedRepositoryImpl;
import com.torberio.scoop.data.service.CatalogService;
import com.torberio.scoop.data.service.GeneralService;
import com.torberio.scoop.data.service.OrderService;
import com.torberio.scoop.data.service.OwnedService;
import com.torberio.scoop.data.service.PersonalizedRecommendationAnalyticsService;
import com.torberio.scoop.data.service.SmartPinAnalyticsService;
import com.torberio.scoop.data.source.RemoteCatalogDataSource;
import com.torberio.scoop.data.source.RemoteGeneralDataSource;
import com.torberio.scoop.data.source.RemoteOwnedDataSource;
import com.torberio.scoop.domain.repository.CatalogRepository;
import com.torberio.scoop.domain.repository.GeneralRepository;
import com.torberio.scoop.domain.repository.OwnedRepository;
import com.torberio.scoop.domain.usecase.GetAllUserCollectionUseCase;
import com.torberio.scoop.domain.usecase.GetCatalogLibraryUseCase;
import com.torberio.scoop.domain.usecase.GetFilterCategoriesUseCase;
import com.torberio.scoop.domain.usecase.GetOwnedCollectionLibraryUseCase;
import com.torberio.scoop.domain.usecase.GetStatusItemCollectionUseCase;
import com.torberio.scoop.domain.usecase.discovery.GetDiscoverPackagesUseCase;
import com.torberio.scoop.domain.usecase.discovery.category.GetCategoriesUseCase;
import com.torberio.scoop.domain.usecase.discovery.category.GetDiscoverBrandUseCase;
import com.torberio.scoop.domain.usecase.discovery.category.GetVendorPublisherUseCase;
import unnamed.AuthRemoteSource;
import unnamed.AuthRepository;
import unnamed.AuthRepositoryImpl;
import unnamed.AuthorDetailUseCase;
import unnamed.CatalogSearchUseCase;
import unnamed.DeviceIdFactory;
import unnamed.DiscoverRepository;
import unnamed.GetAllContentsUseCase;
import unnamed.OrderServiceHolder;
import unnamed.ProcessingTask;
import unnamed.RecommendationAnalyticsTracker;
import unnamed.RecommendationHolder;
import unnamed.RedeemCouponUseCase;
import unnamed.SmartPinAnalyticsHolder;
import unnamed.SmartPinRequestRunner;
import unnamed.AppContextHolder2;
import unnamed.ChannelSource;
import unnamed.LocationHolder;
import unnamed.PinRepository;
import unnamed.SmartPinLocationUseCase;
import unnamed.SmartPinRepository;
import unnamed.ReminderRepository;
import unnamed.StreaksDaoModule;
import unnamed.SubmitUserRequestUseCase;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Entry point of the graph. Callers reach it only through builder(), because the private
 * constructor below blocks direct instances. All real state lives in the nested SingletonCImpl,
 * and every other nested object reaches that state through its own singletonCImpl field instead of
 * through this outer class.
 */
public final class DaggerBaseApp_HiltComponents_SingletonC {
  /**
   * Private and empty, so the outer class is never instantiated. It serves only as a namespace for
   * the nested builders and implementations.
   */
  private DaggerBaseApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder on each call, and builders share nothing. Two build() calls on
   * different builders therefore give two independent singleton graphs, each with its own instance
   * of every scoped object.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required input, an ApplicationContextModule, before build() creates the
   * SingletonCImpl. The setter returns this so the calls can be chained as
   * builder().applicationContextModule(m).build().
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, which throws NullPointerException,
     * so a null module fails here rather than later inside a provider. Calling the setter twice
     * keeps the last module given.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Returns the singleton-level object typed as its abstract base, so callers depend only on
     * BaseApp_HiltComponents.SingletonC. Each call constructs a new SingletonCImpl from the stored
     * module, so calling build() twice on one builder yields two separate graphs that share the
     * same module object.
     */
    public BaseApp_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when applicationContextModule(...) was never called. Every
      // provider that needs the application Context or Application reads this module, so
      // continuing without it would only move the failure into the first get() that needs a
      // context.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Creates the object that outlives configuration changes for one activity.
   * SingletonCImpl.retainedComponentBuilder() hands it out already bound to the singleton parent,
   * and it needs a SavedStateHandleHolder before build().
   */
  private static final class ActivityRetainedCBuilder implements BaseApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Left null until the setter runs. build() refuses to go on while it is still null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected here, so the only way to reach build() without a holder is never to call
      // this setter, and build() catches that case.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public BaseApp_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if the holder was not supplied. The holder then goes into
      // ActivityRetainedCImpl's constructor, which passes it on to its initialize method.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds the per-activity object under a given ActivityRetainedCImpl. Both parent references are
   * fixed when the builder is created, so the ActivityCImpl it builds always shares the retained
   * object that created this builder.
   */
  private static final class ActivityCBuilder implements BaseApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is rejected here with NullPointerException. A builder whose setter was never called
      // is caught by build() instead.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseApp_HiltComponents.ActivityC build() {
      // The Activity must be set before build(), otherwise IllegalStateException is thrown. The
      // instance is passed to ActivityCImpl's constructor, which keeps no field for it, so child
      // objects cannot reach the Activity through the parent chain.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds the per-fragment object. ActivityCImpl.fragmentComponentBuilder() creates it, and it
   * carries all three parents so the FragmentCImpl can hand them on to its own view builders.
   */
  private static final class FragmentCBuilder implements BaseApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BaseApp_HiltComponents.FragmentC build() {
      // A fragment must be supplied first. A missing one throws IllegalStateException instead of
      // producing an object with no owner.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds the object for a View that lives inside a fragment. It is the only builder that takes a
   * FragmentCImpl parent, which it gets from FragmentCImpl.viewWithFragmentComponentBuilder().
   */
  private static final class ViewWithFragmentCBuilder implements BaseApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApp_HiltComponents.ViewWithFragmentC build() {
      // Same rule as the other builders: build() throws IllegalStateException when view(...) was
      // never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds the object for a View attached directly to an activity, with no fragment parent.
   * ActivityCImpl.viewComponentBuilder() hands it out.
   */
  private static final class ViewCBuilder implements BaseApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds one ViewModelCImpl and needs two inputs: the SavedStateHandle that several ViewModel
   * constructors receive, and the ViewModelLifecycle that the coroutine-scope case reads. Its only
   * parents are the singleton and retained objects, so nothing it builds is given an
   * ActivityCImpl.
   */
  private static final class ViewModelCBuilder implements BaseApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Both fields stay null until their setters run. build() checks the handle first and the
     * lifecycle second, so a builder missing both reports the SavedStateHandle.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BaseApp_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The new ViewModelCImpl keeps both values. Every ViewModel and the scope it builds read
      // these same two values, so one ViewModelCImpl serves one handle and one lifecycle.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds the per-service object from the singleton parent alone. A Service must be supplied, or
   * build() throws IllegalStateException.
   */
  private static final class ServiceCBuilder implements BaseApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BaseApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Object for a View inside a fragment. It stores its four parent references and nothing else:
   * there are no providers and no inject methods here, and the View argument is not kept in a
   * field.
   */
  private static final class ViewWithFragmentCImpl extends BaseApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self reference that follows the same naming scheme as the parent fields, so code inside this
     * class can refer to itself the way it refers to its parents.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Per-fragment object. Every value it injects comes from a SingletonCImpl provider and nothing
   * is scoped to the fragment, so two fragments of the same class receive the very same shared
   * instances. The fragment passed to the constructor is not stored.
   */
  private static final class FragmentCImpl extends BaseApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Points at this object so that viewWithFragmentComponentBuilder() can pass it to the child
     * builder alongside the other three parents.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity, so a fragment's ViewModels come from the same key set and the
     * same kind of ViewModelCBuilder as its activity's. The activity method constructs a new
     * factory on each call, and so does this one.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a new builder holding all four parents. The caller must still give it a
     * View before build().
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Empty because this fragment has no fields to set. The override must still exist because it
     * implements an abstract method of the fragment base type.
     */
    @Override
    public void injectEbookCategoryFragment(EbookCategoryFragment ebookCategoryFragment) {
    }

    @Override
    public void injectTableOfContentFragment(TableOfContentFragment tableOfContentFragment) {
    }

    @Override
    public void injectBookmarkFragment(BookmarkFragment bookmarkFragment) {
    }

    @Override
    public void injectReaderFootnoteFragment(ReaderFootnoteFragment readerFootnoteFragment) {
    }

    @Override
    public void injectReaderSearchFragment(ReaderSearchFragment readerSearchFragment) {
    }

    @Override
    public void injectReaderTabFragment(ReaderTabFragment readerTabFragment) {
    }

    @Override
    public void injectReaderHighlightListFragment(ReaderHighlightListFragment readerHighlightListFragment) {
    }

    @Override
    public void injectBottomSheetSearchFilterDialogFragment(
        BottomSheetSearchFilterDialogFragment bottomSheetSearchFilterDialogFragment) {
    }

    @Override
    public void injectBottomSheetSearchSortDialogFragment(BottomSheetSearchSortDialogFragment bottomSheetSearchSortDialogFragment) {
    }

    @Override
    public void injectReaderConfigurationFragment(ReaderConfigurationFragment readerConfigurationFragment) {
    }

    /**
     * Public inject methods that set fields mostly forward to a private helper whose name ends in
     * 2. The helper does the field writes in a fixed order and returns the same instance. A few,
     * such as injectAllContentFragment, write their field inline instead.
     */
    @Override
    public void injectCategoryFragment(CategoryFragment categoryFragment) {
      injectCategoryFragment2(categoryFragment);
    }

    @Override
    public void injectLibraryFragment(LibraryFragment libraryFragment) {
      injectLibraryFragment2(libraryFragment);
    }

    @Override
    public void injectCollectionFilterBottomSheetFragment(
        CollectionFilterBottomSheetFragment collectionFilterBottomSheetFragment) {
    }

    @Override
    public void injectCollectionSortBottomSheetFragment(CollectionSortBottomSheetFragment collectionSortBottomSheetFragment) {
    }

    @Override
    public void injectCollectionMenuBottomSheetFragment(CollectionMenuBottomSheetFragment collectionMenuBottomSheetFragment) {
      injectCollectionMenuBottomSheetFragment2(collectionMenuBottomSheetFragment);
    }

    @Override
    public void injectLibraryCollectionFragment(LibraryCollectionFragment libraryCollectionFragment) {
      injectLibraryCollectionFragment2(libraryCollectionFragment);
    }

    @Override
    public void injectLibrarySubscriptionFragment(LibrarySubscriptionFragment librarySubscriptionFragment) {
      injectLibrarySubscriptionFragment2(librarySubscriptionFragment);
    }

    @Override
    public void injectLibrarySubscriptionTabFragment(LibrarySubscriptionTabFragment librarySubscriptionTabFragment) {
      injectLibrarySubscriptionTabFragment2(librarySubscriptionTabFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment) {
    }

    @Override
    public void injectHistoryTransactionFragment(HistoryTransactionFragment historyTransactionFragment) {
      injectHistoryTransactionFragment2(historyTransactionFragment);
    }

    @Override
    public void injectStoreFragment(StoreFragment storeFragment) {
      injectStoreFragment2(storeFragment);
    }

    /**
     * These fragments and dialogs have no injected members; the overrides let their Hilt bases
     * cast the component to their injector.
     */
    @Override
    public void injectCouponRedemptionDialogFragment(com.torberio.scoop.presentation.coupon.CouponRedemptionDialogFragment couponRedemptionDialogFragment) {
    }

    /**
     * This overload and the one further down share the name injectDiscoverMainFragment but take
     * classes from different packages, discovery and discovery.main. Java picks the overload by
     * the argument's static type, so each fragment class reaches its own method. Both are empty.
     */
    @Override
    public void injectDiscoverMainFragment(com.torberio.scoop.presentation.discovery.DiscoverMainFragment discoverMainFragment) {
    }

    @Override
    public void injectDiscoverBookFragment(com.torberio.scoop.presentation.discovery.item.book.DiscoverBookFragment discoverBookFragment) {
    }

    @Override
    public void injectDiscoverMainFragment(com.torberio.scoop.presentation.discovery.main.DiscoverMainFragment discoverMainFragment) {
    }

    @Override
    public void injectNewSearchFilterBottomSheetDialog(com.torberio.scoop.presentation.filter.NewSearchFilterBottomSheetDialog newSearchFilterBottomSheetDialog) {
    }

    @Override
    public void injectCatalogLibraryFragment(com.torberio.scoop.presentation.library.catalog.CatalogLibraryFragment catalogLibraryFragment) {
    }

    /**
     * The fragment gets a KeystoreVersionStore built freshly by keystoreVersionStore() each time
     * it is injected. Every such store wraps the same DataStore singleton, so values written
     * through one are seen by the others.
     */
    @Override
    public void injectAllContentFragment(com.torberio.scoop.presentation.library.allcontent.AllContentFragment allContentFragment) {
      com.torberio.scoop.presentation.library.allcontent.AllContentFragment_MembersInjector.injectConfigPrefs(allContentFragment, singletonCImpl.keystoreVersionStore());
    }

    @Override
    public void injectCatalogItemLibraryFragment(com.torberio.scoop.presentation.library.catalog.CatalogItemLibraryFragment catalogItemLibraryFragment) {
      // Same inline pattern as AllContentFragment. A new store object is injected, and it reads
      // the shared DataStore.
      com.torberio.scoop.presentation.library.catalog.CatalogItemLibraryFragment_MembersInjector.injectConfigPrefs(catalogItemLibraryFragment, singletonCImpl.keystoreVersionStore());
    }

    @Override
    public void injectNewLibraryFragment(com.torberio.scoop.presentation.library.main.NewLibraryFragment newLibraryFragment) {
      // The member written is named UserPref, but the value is the UserRepository singleton from
      // provideUserRepositoryProvider, not the UserPreferences one. A change here has to follow
      // the declared type of the injector method, not the member name.
      com.torberio.scoop.presentation.library.main.NewLibraryFragment_MembersInjector.injectUserPref(newLibraryFragment, singletonCImpl.provideUserRepositoryProvider.get());
    }

    /**
     * Overloaded by the injectItemShareBottomSheet further down, which takes a class of the same
     * simple name from the share package. Both bodies are empty.
     */
    @Override
    public void injectItemChoiceCollectionBottomSheet(com.torberio.scoop.presentation.library.dialog.ItemChoiceCollectionBottomSheet itemChoiceCollectionBottomSheet) {
    }

    @Override
    public void injectItemShareBottomSheet(com.torberio.scoop.presentation.library.dialog.ItemShareBottomSheet itemShareBottomSheet) {
    }

    @Override
    public void injectFilterBottomSheetDialog(com.torberio.scoop.presentation.library.filter.FilterBottomSheetDialog filterBottomSheetDialog) {
    }

    @Override
    public void injectFilterLibraryBottomSheetDialog(com.torberio.scoop.presentation.library.filter.FilterLibraryBottomSheetDialog filterLibraryBottomSheetDialog) {
    }

    @Override
    public void injectAddCollectionBottomSheetDialog(com.torberio.scoop.presentation.library.mycollection.add.AddCollectionBottomSheetDialog addCollectionBottomSheetDialog) {
    }

    @Override
    public void injectInputCollectionNameBottomSheetDialog(com.torberio.scoop.presentation.library.mycollection.createupdate.InputCollectionNameBottomSheetDialog inputCollectionNameBottomSheetDialog) {
    }

    @Override
    public void injectMyCollectionFragment(com.torberio.scoop.presentation.library.mycollection.main.MyCollectionFragment myCollectionFragment) {
    }

    @Override
    public void injectBottomSheetPremiumBenefitDialogFragment(com.torberio.scoop.presentation.premium.bottomSheet.BottomSheetPremiumBenefitDialogFragment bottomSheetPremiumBenefitDialogFragment) {
    }

    @Override
    public void injectItemPremiumPackageFragment(com.torberio.scoop.presentation.premiums.ItemPremiumPackageFragment itemPremiumPackageFragment) {
    }

    @Override
    public void injectFilterHistoryTransactionDialog(com.torberio.scoop.presentation.profile.historyTransaction.FilterHistoryTransactionDialog filterHistoryTransactionDialog) {
    }

    @Override
    public void injectDetailHistoryTransactionDialog(com.torberio.scoop.presentation.profile.historyTransaction.detail.DetailHistoryTransactionDialog detailHistoryTransactionDialog) {
    }

    @Override
    public void injectRequestContentDialogFragment(com.torberio.scoop.presentation.profile.requestcontent.RequestContentDialogFragment requestContentDialogFragment) {
    }

    @Override
    public void injectAudioSummaryFragment(com.torberio.scoop.presentation.reader.fragment.audiosummary.AudioSummaryFragment audioSummaryFragment) {
    }

    @Override
    public void injectReferralCodeDialogFragment(com.torberio.scoop.presentation.referral.ReferralCodeDialogFragment referralCodeDialogFragment) {
    }

    @Override
    public void injectItemShareBottomSheet(com.torberio.scoop.presentation.share.ItemShareBottomSheet itemShareBottomSheet) {
    }

    @Override
    public void injectReadingStreaksBottomSheetDialog(com.torberio.scoop.presentation.streaks.ReadingStreaksBottomSheetDialog readingStreaksBottomSheetDialog) {
    }

    @Override
    public void injectInformationBottomSheetDialog(com.torberio.scoop.presentation.uikit.bottomsheet.InformationBottomSheetDialog informationBottomSheetDialog) {
    }

    @Override
    public void injectInformationTablePdfEpubDialog(com.torberio.scoop.presentation.uikit.bottomsheet.InformationTablePdfEpubDialog informationTablePdfEpubDialog) {
    }

    @Override
    public void injectInformationVerticalBottomSheetDialog(com.torberio.scoop.presentation.uikit.bottomsheet.InformationVerticalBottomSheetDialog informationVerticalBottomSheetDialog) {
    }

    @Override
    public void injectNetworkConnectionBottomSheetDialog(com.torberio.scoop.presentation.uikit.bottomsheet.NetworkConnectionBottomSheetDialog networkConnectionBottomSheetDialog) {
    }

    @Override
    public void injectTimePickerBottomSheetDialog(com.torberio.scoop.presentation.uikit.bottomsheet.TimePickerBottomSheetDialog timePickerBottomSheetDialog) {
    }

    /**
     * Writes the analytics manager singleton into the fragment's field and returns the same
     * fragment. The public caller ignores the return value.
     */
    private CategoryFragment injectCategoryFragment2(CategoryFragment instance) {
      CategoryFragment_MembersInjector.injectFirebaseAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider.get());
      return instance;
    }

    /**
     * Writes two singletons in a fixed order, preferences and then the analytics manager. Both
     * come from DoubleCheck providers, so every LibraryFragment receives the same two instances.
     */
    private LibraryFragment injectLibraryFragment2(LibraryFragment instance) {
      LibraryFragment_MembersInjector.injectUserPref(instance, singletonCImpl.provideUserPreferencesProvider.get());
      LibraryFragment_MembersInjector.injectFirebaseAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider.get());
      return instance;
    }

    /**
     * The same two singletons as LibraryFragment, written in the opposite order. Order has no
     * effect, because each provider resolves its own dependencies when first asked.
     */
    private CollectionMenuBottomSheetFragment injectCollectionMenuBottomSheetFragment2(
        CollectionMenuBottomSheetFragment instance) {
      CollectionMenuBottomSheetFragment_MembersInjector.injectFirebaseAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider.get());
      CollectionMenuBottomSheetFragment_MembersInjector.injectUserPrefs(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * Three fields, each a singleton: the analytics manager, TrackingServiceOld and user
     * preferences. The TrackingServiceOld get() may be the first use, which then builds crash
     * reporting, the analytics client and the third analytics client behind it.
     */
    private LibraryCollectionFragment injectLibraryCollectionFragment2(
        LibraryCollectionFragment instance) {
      LibraryCollectionFragment_MembersInjector.injectFirebaseAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider.get());
      LibraryCollectionFragment_MembersInjector.injectTrackingService(instance, singletonCImpl.provideTrackingServiceOldProvider.get());
      LibraryCollectionFragment_MembersInjector.injectUserPref(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * Only the analytics manager is set. The tab fragment below follows the same one-field
     * pattern.
     */
    private LibrarySubscriptionFragment injectLibrarySubscriptionFragment2(
        LibrarySubscriptionFragment instance) {
      LibrarySubscriptionFragment_MembersInjector.injectFirebaseAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider.get());
      return instance;
    }

    private LibrarySubscriptionTabFragment injectLibrarySubscriptionTabFragment2(
        LibrarySubscriptionTabFragment instance) {
      LibrarySubscriptionTabFragment_MembersInjector.injectFirebaseAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider.get());
      return instance;
    }

    /**
     * The analytics manager and the preferences singleton. ChangeProfileActivity and
     * ProfileViewModel receive the same preferences instance.
     */
    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectFirebaseAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider.get());
      ProfileFragment_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * Only the preferences singleton is set on this fragment.
     */
    private HistoryTransactionFragment injectHistoryTransactionFragment2(
        HistoryTransactionFragment instance) {
      HistoryTransactionFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * Sets the analytics manager singleton and a freshly built KeystoreVersionStore. Building that
     * store calls provideResponseCacheDataStoreProvider.get(), which creates the DataStore on
     * first use.
     */
    private StoreFragment injectStoreFragment2(StoreFragment instance) {
      StoreFragment_MembersInjector.injectFirebaseAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider.get());
      StoreFragment_MembersInjector.injectConfigPrefs(instance, singletonCImpl.keystoreVersionStore());
      return instance;
    }
  }

  /**
   * Object for a View attached directly to an activity. Like ViewWithFragmentCImpl, it only stores
   * parent references, and the View argument is not kept.
   */
  private static final class ViewCImpl extends BaseApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-activity object. It injects activities from singleton providers, and ViewModel creation
   * starts here: getHiltInternalFactoryFactory() pairs the key set with a new ViewModelCBuilder.
   * The Activity passed in is not stored.
   */
  private static final class ActivityCImpl extends BaseApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference passed to fragmentComponentBuilder() and viewComponentBuilder(), so those
     * children hold this activity object as their parent.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Builds a new factory on every call from two parts: the class keys returned by
     * getViewModelKeys() and a new ViewModelCBuilder. The builder gets only the singleton and
     * retained parents, so ViewModels never receive anything scoped to this ActivityCImpl.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Each key names a ViewModel class the factory may create. The first 22 take their value from
     * their KeyModule.provide(); the rest store true directly. The map holds 47 keys: the 45 that
     * getHiltViewModelMap() maps to providers, plus the 2 smart-pin classes that
     * getHiltViewModelAssistedMap() maps to factories. The 45 given to builderWithExpectedSize
     * only sizes the builder, and more entries still fit. A key added twice makes build() throw
     * IllegalArgumentException.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are fully qualified class names held as strings in LazyClassKeyProvider, so no
      // ViewModel class is loaded just to build this map. The expected size of 41 matches the 41
      // ViewModel entries. This key set must list exactly the same classes as
      // getHiltViewModelMap() in ViewModelCImpl. A ViewModel added to one map and not the other
      // will not be created through the Hilt factory. The map is rebuilt on every call.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(45).put(LazyClassKeyProvider.com_torberio_scoop_presentation_category_icon_CategoryIconViewModel, CategoryIconViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torberio_scoop_presentation_profile_changePassword_viewModel_ChangePasswordViewModel, ChangePasswordViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torberio_scoop_presentation_profile_changeProfile_viewModel_ChangeProfileViewModel, ChangeProfileViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torberio_scoop_presentation_checkout_viewModel_CheckoutValidationViewModel, CheckoutValidationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torberio_scoop_presentation_checkout_viewModel_CheckoutViewModel, CheckoutViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torberio_scoop_presentation_library_viewModel_CollectionLibraryViewModel, CollectionLibraryViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torberio_scoop_presentation_detailProduct_viewModel_DetailProductViewModel, DetailProductViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torberio_scoop_presentation_forgotPassword_viewModel_ForgotPasswordViewModel, ForgotPasswordViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torberio_scoop_presentation_profile_historyTransaction_viewModel_HistoryTransactionViewModel, HistoryTransactionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torberio_scoop_presentation_login_viewModel_LoginViewModel, LoginViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torberio_scoop_presentation_profile_newsletter_viewModel_NewsLetterViewModel, NewsLetterViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torberio_scoop_presentation_premium_viewModel_PremiumViewModel, PremiumViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torberio_scoop_presentation_profile_viewModel_ProfileViewModel, ProfileViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torberio_scoop_presentation_reader_viewModel_ReaderCoreViewModel, ReaderCoreViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torberio_scoop_presentation_reader_fragment_footnote_viewModel_ReaderFootnoteViewModel, ReaderFootnoteViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torberio_scoop_presentation_register_viewModel_RegisterViewModel, RegisterViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torberio_scoop_presentation_resendEmail_viewModel_ResendEmailVerificationViewModel, ResendEmailVerificationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torberio_scoop_presentation_search_searchResult_viewModel_SearchResultViewModel, SearchResultViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torberio_scoop_presentation_store_showAllOffer_viewModel_ShowAllOfferViewModel, ShowAllOfferViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torberio_scoop_presentation_store_viewModel_StoreViewModel, StoreViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torberio_scoop_presentation_profile_subscription_viewModel_SubscriptionViewModel, SubscriptionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torberio_scoop_presentation_profile_wishlist_viewModel_WishlistViewModel, WishlistViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torberio_scoop_presentation_author_AuthorDetailViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_auth_AuthViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_auth_verification_EmailVerificationViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_auth_forgotpassword_ResetPasswordViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_otp_OtpVerificationViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_coupon_CouponRedemptionViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_checkout_NewCheckoutViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_library_catalog_CatalogLibraryViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_favoritecategory_FavoriteCategoryViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_referral_ReferralCodeViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_profile_requestcontent_RequestContentViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_reader_viewModel_AudioSummaryViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_discovery_category_CategoryTopicViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_discovery_main_DiscoverMainViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_discovery_item_book_NewDiscoverBookViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_premiums_SearchPackageItemViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_smartpin_scanner_SmartPinScannerViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_smartpin_landing_SmartPinLandingViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_smartpin_productlist_SmartPinProductListViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_library_mycollection_viewmodel_UserCollectionViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_library_allcontent_AllContentViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_library_allcontent_ConfigViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_library_item_CollectionItemViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_premiums_PremiumPackageViewModel, true).put(LazyClassKeyProvider.com_torberio_scoop_presentation_profile_reminder_StreakReminderViewModel, true).build());
    }

    /**
     * Returns a new builder per call, again with no activity parent. Callers must set both the
     * SavedStateHandle and the ViewModelLifecycle before build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each call gives a new builder with this activity as a parent. The fragment must be set
     * before build().
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Each call gives a new builder for an activity-level View. The View must be set before
     * build().
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Activity entry points follow the fragment pattern. Those with fields forward to a private
     * helper, those without have empty bodies, and a few single-field cases such as
     * RegisterActivity and WishlistActivity write their field inline.
     */
    @Override
    public void injectCheckoutActivity(CheckoutActivity checkoutActivity) {
      injectCheckoutActivity2(checkoutActivity);
    }

    /**
     * Empty: CheckoutPendingActivity has no fields to set, and the override only implements the
     * abstract method.
     */
    @Override
    public void injectCheckoutPendingActivity(CheckoutPendingActivity checkoutPendingActivity) {
    }

    @Override
    public void injectCheckoutSuccessActivity(CheckoutSuccessActivity checkoutSuccessActivity) {
    }

    @Override
    public void injectCheckoutValidationActivity(CheckoutValidationActivity checkoutValidationActivity) {
      injectCheckoutValidationActivity2(checkoutValidationActivity);
    }

    @Override
    public void injectDetailProductActivity(DetailProductActivity detailProductActivity) {
      injectDetailProductActivity2(detailProductActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity) {
      injectOnBoardingActivity2(onBoardingActivity);
    }

    @Override
    public void injectAllPremiumActivity(AllPremiumActivity allPremiumActivity) {
      injectAllPremiumActivity2(allPremiumActivity);
    }

    @Override
    public void injectSinglePremiumActivity(SinglePremiumActivity singlePremiumActivity) {
      injectSinglePremiumActivity2(singlePremiumActivity);
    }

    @Override
    public void injectEmailSentSuccessActivity(EmailSentSuccessActivity emailSentSuccessActivity) {
    }

    @Override
    public void injectAllPromoActivity(AllPromoActivity allPromoActivity) {
    }

    @Override
    public void injectPromoDetailActivity(PromoDetailActivity promoDetailActivity) {
    }

    @Override
    public void injectNotificationActivity(NotificationActivity notificationActivity) {
    }

    @Override
    public void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity) {
    }

    @Override
    public void injectResendEmailVerificationActivity(ResendEmailVerificationActivity resendEmailVerificationActivity) {
    }

    /**
     * Writes its one field inline, without a helper. The value is the TrackingServiceOld
     * singleton, built on first use from crash reporting, the analytics client, the third
     * analytics client and preferences.
     */
    @Override
    public void injectRegisterActivity(RegisterActivity registerActivity) {
      RegisterActivity_MembersInjector.injectTrackingService(registerActivity, singletonCImpl.provideTrackingServiceOldProvider.get());
    }

    @Override
    public void injectRegisterSuccessActivity(RegisterSuccessActivity registerSuccessActivity) {
    }

    @Override
    public void injectWebViewProfileActivity(WebViewProfileActivity webViewProfileActivity) {
    }

    @Override
    public void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity) {
    }

    @Override
    public void injectChangePasswordSuccessActivity(ChangePasswordSuccessActivity changePasswordSuccessActivity) {
      injectChangePasswordSuccessActivity2(changePasswordSuccessActivity);
    }

    @Override
    public void injectChangeProfileActivity(ChangeProfileActivity changeProfileActivity) {
      injectChangeProfileActivity2(changeProfileActivity);
    }

    /**
     * One inline field, the same TrackingServiceOld singleton that RegisterActivity, MainActivity
     * and several other classes receive.
     */
    @Override
    public void injectWishlistActivity(WishlistActivity wishlistActivity) {
      WishlistActivity_MembersInjector.injectTrackingService(wishlistActivity, singletonCImpl.provideTrackingServiceOldProvider.get());
    }

    @Override
    public void injectReaderActivity(ReaderActivity readerActivity) {
      injectReaderActivity2(readerActivity);
    }

    @Override
    public void injectSearchResultActivity(SearchResultActivity searchResultActivity) {
      injectSearchResultActivity2(searchResultActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    @Override
    public void injectNewsLetterActivity(NewsLetterActivity newsLetterActivity) {
    }

    @Override
    public void injectNewsLetterSuccessActivity(NewsLetterSuccessActivity newsLetterSuccessActivity) {
    }

    @Override
    public void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity) {
    }

    @Override
    public void injectHistoryTransactionActivity(HistoryTransactionActivity historyTransactionActivity) {
    }

    /**
     * Only the analytics manager singleton is set, through the MembersInjector of the showAllOffer
     * package.
     */
    @Override
    public void injectShowAllOfferActivity(ShowAllOfferActivity showAllOfferActivity) {
      ShowAllOfferActivity_MembersInjector.injectFirebaseAnalyticsManager(showAllOfferActivity, singletonCImpl.provideAnalyticsManagerProvider.get());
    }

    /**
     * These activities have no injected members either; the overrides let their Hilt bases cast
     * the component to their injector.
     */
    @Override
    public void injectForgotPasswordActivity(com.torberio.scoop.presentation.auth.forgotpassword.ForgotPasswordActivity forgotPasswordActivity) {
    }

    @Override
    public void injectResetPasswordActivity(com.torberio.scoop.presentation.auth.forgotpassword.ResetPasswordActivity resetPasswordActivity) {
    }

    /**
     * Overload for the RegisterActivity in the auth.register package. It sets the same
     * TrackingServiceOld singleton as the RegisterActivity overload above, but through that
     * package's own MembersInjector. Overload choice depends on the argument's static type.
     */
    @Override
    public void injectRegisterActivity(com.torberio.scoop.presentation.auth.register.RegisterActivity registerActivity) {
      com.torberio.scoop.presentation.auth.register.RegisterActivity_MembersInjector.injectTrackingService(registerActivity, singletonCImpl.provideTrackingServiceOldProvider.get());
    }

    @Override
    public void injectEmailVerificationActivity(com.torberio.scoop.presentation.auth.verification.EmailVerificationActivity emailVerificationActivity) {
    }

    @Override
    public void injectAuthorDetailActivity(com.torberio.scoop.presentation.author.AuthorDetailActivity authorDetailActivity) {
    }

    @Override
    public void injectCategoryTopicActivity(com.torberio.scoop.presentation.discovery.category.CategoryTopicActivity categoryTopicActivity) {
    }

    @Override
    public void injectFavoriteCategoryActivity(com.torberio.scoop.presentation.favoritecategory.FavoriteCategoryActivity favoriteCategoryActivity) {
    }

    @Override
    public void injectUserIdentityActivity(com.torberio.scoop.presentation.login.identity.UserIdentityActivity userIdentityActivity) {
    }

    @Override
    public void injectOtpVerificationActivity(com.torberio.scoop.presentation.otp.OtpVerificationActivity otpVerificationActivity) {
    }

    @Override
    public void injectPremiumPackageActivity(com.torberio.scoop.presentation.premiums.PremiumPackageActivity premiumPackageActivity) {
    }

    @Override
    public void injectProfileSubMenuActivity(com.torberio.scoop.presentation.profile.ProfileSubMenuActivity profileSubMenuActivity) {
    }

    @Override
    public void injectDeleteAccountActivity(com.torberio.scoop.presentation.profile.delete.DeleteAccountActivity deleteAccountActivity) {
    }

    @Override
    public void injectStreakReadingReminderActivity(com.torberio.scoop.presentation.profile.reminder.StreakReadingReminderActivity streakReadingReminderActivity) {
    }

    @Override
    public void injectRequestContentActivity(com.torberio.scoop.presentation.profile.requestcontent.RequestContentActivity requestContentActivity) {
    }

    @Override
    public void injectSubmitContentActivity(com.torberio.scoop.presentation.profile.requestcontent.SubmitContentActivity submitContentActivity) {
    }

    @Override
    public void injectWebViewerActivity(com.torberio.scoop.presentation.profile.webViewProfile.WebViewerActivity webViewerActivity) {
    }

    @Override
    public void injectSmartPinLandingActivity(com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingActivity smartPinLandingActivity) {
    }

    @Override
    public void injectSmartPinProductListActivity(com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListActivity smartPinProductListActivity) {
    }

    @Override
    public void injectSmartPinScannerActivity(com.torberio.scoop.presentation.smartpin.scanner.SmartPinScannerActivity smartPinScannerActivity) {
    }

    @Override
    public void injectDeeplinkActivity(com.torberio.scoop.presentation.deeplink.DeeplinkActivity deeplinkActivity) {
    }

    /**
     * Writes user preferences and then the analytics manager, both singletons. Swapping the two
     * lines would change nothing, since each provider builds its own dependencies when asked.
     */
    private CheckoutActivity injectCheckoutActivity2(CheckoutActivity instance) {
      CheckoutActivity_MembersInjector.injectUserPref(instance, singletonCImpl.provideUserPreferencesProvider.get());
      CheckoutActivity_MembersInjector.injectFirebaseAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider.get());
      return instance;
    }

    private CheckoutValidationActivity injectCheckoutValidationActivity2(
        CheckoutValidationActivity instance) {
      // Only the analytics manager is set, unlike CheckoutActivity, which also receives
      // preferences.
      CheckoutValidationActivity_MembersInjector.injectFirebaseAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider.get());
      return instance;
    }

    private DetailProductActivity injectDetailProductActivity2(DetailProductActivity instance) {
      DetailProductActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      DetailProductActivity_MembersInjector.injectTrackingService(instance, singletonCImpl.provideTrackingServiceOldProvider.get());
      return instance;
    }

    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      LoginActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * MainActivity is the only class here that receives FirebaseRemoteConfig. That provider, id
     * 57, is built lazily at this point if nothing has asked for it earlier.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      MainActivity_MembersInjector.injectRemoteConfig(instance, singletonCImpl.provideFirebaseRemoteConfigProvider.get());
      MainActivity_MembersInjector.injectTrackingService(instance, singletonCImpl.provideTrackingServiceOldProvider.get());
      return instance;
    }

    private OnBoardingActivity injectOnBoardingActivity2(OnBoardingActivity instance) {
      OnBoardingActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private AllPremiumActivity injectAllPremiumActivity2(AllPremiumActivity instance) {
      AllPremiumActivity_MembersInjector.injectUserPref(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private SinglePremiumActivity injectSinglePremiumActivity2(SinglePremiumActivity instance) {
      SinglePremiumActivity_MembersInjector.injectUserPref(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private ChangePasswordSuccessActivity injectChangePasswordSuccessActivity2(
        ChangePasswordSuccessActivity instance) {
      ChangePasswordSuccessActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    private ChangeProfileActivity injectChangeProfileActivity2(ChangeProfileActivity instance) {
      ChangeProfileActivity_MembersInjector.injectPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      return instance;
    }

    /**
     * ReaderActivity receives four singletons. The InternalAnalyticsManager get() can start the
     * second network stack: its repository needs AnalyticsService, which needs the analytics
     * Retrofit and its OkHttpClient, each built once and then cached.
     */
    private ReaderActivity injectReaderActivity2(ReaderActivity instance) {
      ReaderActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      ReaderActivity_MembersInjector.injectFirebaseAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider.get());
      ReaderActivity_MembersInjector.injectInternalAnalyticsManager(instance, singletonCImpl.provideInternalAnalyticsManagerProvider.get());
      ReaderActivity_MembersInjector.injectTrackingService(instance, singletonCImpl.provideTrackingServiceOldProvider.get());
      return instance;
    }

    /**
     * Injects SearchResultRepositoryImpl by its concrete type from
     * searchResultRepositoryImplProvider, a DoubleCheck provider. The activity,
     * SearchResultViewModel and AuthorDetailViewModel's use cases therefore share one instance.
     */
    private SearchResultActivity injectSearchResultActivity2(SearchResultActivity instance) {
      SearchResultActivity_MembersInjector.injectRepository(instance, singletonCImpl.searchResultRepositoryImplProvider.get());
      SearchResultActivity_MembersInjector.injectFirebaseAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider.get());
      SearchResultActivity_MembersInjector.injectTrackingService(instance, singletonCImpl.provideTrackingServiceOldProvider.get());
      return instance;
    }

    /**
     * Splash gets preferences and both analytics managers. When BaseApp has already been injected,
     * the analytics manager is cached, and only the internal analytics chain may be new here.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      SplashActivity_MembersInjector.injectFirebaseAnalyticsManager(instance, singletonCImpl.provideAnalyticsManagerProvider.get());
      SplashActivity_MembersInjector.injectInternalAnalyticsManager(instance, singletonCImpl.provideInternalAnalyticsManagerProvider.get());
      return instance;
    }

    /**
     * Holds the fully qualified class names used as keys in getViewModelKeys(). A name must match
     * its class exactly: a typo still compiles, but that key never matches the ViewModel it is
     * meant for. ViewModelCImpl keeps its own copy of these strings, and the two copies have to
     * agree.
     */
    private static final class LazyClassKeyProvider {
      static String com_torberio_scoop_presentation_register_viewModel_RegisterViewModel = "com.torberio.scoop.presentation.register.viewModel.RegisterViewModel";

      static String com_torberio_scoop_presentation_detailProduct_viewModel_DetailProductViewModel = "com.torberio.scoop.presentation.detailProduct.viewModel.DetailProductViewModel";

      static String com_torberio_scoop_presentation_profile_changePassword_viewModel_ChangePasswordViewModel = "com.torberio.scoop.presentation.profile.changePassword.viewModel.ChangePasswordViewModel";

      static String com_torberio_scoop_presentation_reader_viewModel_ReaderCoreViewModel = "com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel";

      static String com_torberio_scoop_presentation_profile_viewModel_ProfileViewModel = "com.torberio.scoop.presentation.profile.viewModel.ProfileViewModel";

      static String com_torberio_scoop_presentation_store_showAllOffer_viewModel_ShowAllOfferViewModel = "com.torberio.scoop.presentation.store.showAllOffer.viewModel.ShowAllOfferViewModel";

      static String com_torberio_scoop_presentation_profile_historyTransaction_viewModel_HistoryTransactionViewModel = "com.torberio.scoop.presentation.profile.historyTransaction.viewModel.HistoryTransactionViewModel";

      static String com_torberio_scoop_presentation_profile_changeProfile_viewModel_ChangeProfileViewModel = "com.torberio.scoop.presentation.profile.changeProfile.viewModel.ChangeProfileViewModel";

      static String com_torberio_scoop_presentation_resendEmail_viewModel_ResendEmailVerificationViewModel = "com.torberio.scoop.presentation.resendEmail.viewModel.ResendEmailVerificationViewModel";

      static String com_torberio_scoop_presentation_reader_fragment_footnote_viewModel_ReaderFootnoteViewModel = "com.torberio.scoop.presentation.reader.fragment.footnote.viewModel.ReaderFootnoteViewModel";

      static String com_torberio_scoop_presentation_library_viewModel_CollectionLibraryViewModel = "com.torberio.scoop.presentation.library.viewModel.CollectionLibraryViewModel";

      static String com_torberio_scoop_presentation_premium_viewModel_PremiumViewModel = "com.torberio.scoop.presentation.premium.viewModel.PremiumViewModel";

      static String com_torberio_scoop_presentation_store_viewModel_StoreViewModel = "com.torberio.scoop.presentation.store.viewModel.StoreViewModel";

      static String com_torberio_scoop_presentation_profile_wishlist_viewModel_WishlistViewModel = "com.torberio.scoop.presentation.profile.wishlist.viewModel.WishlistViewModel";

      static String com_torberio_scoop_presentation_forgotPassword_viewModel_ForgotPasswordViewModel = "com.torberio.scoop.presentation.forgotPassword.viewModel.ForgotPasswordViewModel";

      static String com_torberio_scoop_presentation_category_icon_CategoryIconViewModel = "com.torberio.scoop.presentation.category.icon.CategoryIconViewModel";

      static String com_torberio_scoop_presentation_checkout_viewModel_CheckoutValidationViewModel = "com.torberio.scoop.presentation.checkout.viewModel.CheckoutValidationViewModel";

      static String com_torberio_scoop_presentation_search_searchResult_viewModel_SearchResultViewModel = "com.torberio.scoop.presentation.search.searchResult.viewModel.SearchResultViewModel";

      static String com_torberio_scoop_presentation_checkout_viewModel_CheckoutViewModel = "com.torberio.scoop.presentation.checkout.viewModel.CheckoutViewModel";

      static String com_torberio_scoop_presentation_login_viewModel_LoginViewModel = "com.torberio.scoop.presentation.login.viewModel.LoginViewModel";

      static String com_torberio_scoop_presentation_profile_newsletter_viewModel_NewsLetterViewModel = "com.torberio.scoop.presentation.profile.newsletter.viewModel.NewsLetterViewModel";

      static String com_torberio_scoop_presentation_profile_subscription_viewModel_SubscriptionViewModel = "com.torberio.scoop.presentation.profile.subscription.viewModel.SubscriptionViewModel";

      /**
       * The keys from here down belong to ViewModels whose entries in getViewModelKeys() store
       * true directly instead of calling a KeyModule.
       */
      static String com_torberio_scoop_presentation_author_AuthorDetailViewModel = "com.torberio.scoop.presentation.author.AuthorDetailViewModel";

      static String com_torberio_scoop_presentation_auth_AuthViewModel = "com.torberio.scoop.presentation.auth.AuthViewModel";

      static String com_torberio_scoop_presentation_auth_verification_EmailVerificationViewModel = "com.torberio.scoop.presentation.auth.verification.EmailVerificationViewModel";

      static String com_torberio_scoop_presentation_auth_forgotpassword_ResetPasswordViewModel = "com.torberio.scoop.presentation.auth.forgotpassword.ResetPasswordViewModel";

      static String com_torberio_scoop_presentation_otp_OtpVerificationViewModel = "com.torberio.scoop.presentation.otp.OtpVerificationViewModel";

      static String com_torberio_scoop_presentation_coupon_CouponRedemptionViewModel = "com.torberio.scoop.presentation.coupon.CouponRedemptionViewModel";

      static String com_torberio_scoop_presentation_checkout_NewCheckoutViewModel = "com.torberio.scoop.presentation.checkout.NewCheckoutViewModel";

      static String com_torberio_scoop_presentation_library_catalog_CatalogLibraryViewModel = "com.torberio.scoop.presentation.library.catalog.CatalogLibraryViewModel";

      static String com_torberio_scoop_presentation_favoritecategory_FavoriteCategoryViewModel = "com.torberio.scoop.presentation.favoritecategory.FavoriteCategoryViewModel";

      static String com_torberio_scoop_presentation_referral_ReferralCodeViewModel = "com.torberio.scoop.presentation.referral.ReferralCodeViewModel";

      static String com_torberio_scoop_presentation_profile_requestcontent_RequestContentViewModel = "com.torberio.scoop.presentation.profile.requestcontent.RequestContentViewModel";

      static String com_torberio_scoop_presentation_reader_viewModel_AudioSummaryViewModel = "com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel";

      static String com_torberio_scoop_presentation_discovery_category_CategoryTopicViewModel = "com.torberio.scoop.presentation.discovery.category.CategoryTopicViewModel";

      static String com_torberio_scoop_presentation_discovery_main_DiscoverMainViewModel = "com.torberio.scoop.presentation.discovery.main.DiscoverMainViewModel";

      static String com_torberio_scoop_presentation_discovery_item_book_NewDiscoverBookViewModel = "com.torberio.scoop.presentation.discovery.item.book.NewDiscoverBookViewModel";

      static String com_torberio_scoop_presentation_premiums_SearchPackageItemViewModel = "com.torberio.scoop.presentation.premiums.SearchPackageItemViewModel";

      static String com_torberio_scoop_presentation_smartpin_scanner_SmartPinScannerViewModel = "com.torberio.scoop.presentation.smartpin.scanner.SmartPinScannerViewModel";

      static String com_torberio_scoop_presentation_smartpin_landing_SmartPinLandingViewModel = "com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingViewModel";

      static String com_torberio_scoop_presentation_smartpin_productlist_SmartPinProductListViewModel = "com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListViewModel";

      static String com_torberio_scoop_presentation_library_mycollection_viewmodel_UserCollectionViewModel = "com.torberio.scoop.presentation.library.mycollection.viewmodel.UserCollectionViewModel";

      static String com_torberio_scoop_presentation_library_allcontent_AllContentViewModel = "com.torberio.scoop.presentation.library.allcontent.AllContentViewModel";
      static String com_torberio_scoop_presentation_library_allcontent_ConfigViewModel = "com.torberio.scoop.presentation.library.allcontent.ConfigViewModel";
      static String com_torberio_scoop_presentation_library_item_CollectionItemViewModel = "com.torberio.scoop.presentation.library.item.CollectionItemViewModel";
      static String com_torberio_scoop_presentation_premiums_PremiumPackageViewModel = "com.torberio.scoop.presentation.premiums.PremiumPackageViewModel";
      static String com_torberio_scoop_presentation_profile_reminder_StreakReminderViewModel = "com.torberio.scoop.presentation.profile.reminder.StreakReminderViewModel";

      RegisterViewModel com_torberio_scoop_presentation_register_viewModel_RegisterViewModel2;

      DetailProductViewModel com_torberio_scoop_presentation_detailProduct_viewModel_DetailProductViewModel2;

      ChangePasswordViewModel com_torberio_scoop_presentation_profile_changePassword_viewModel_ChangePasswordViewModel2;

      ReaderCoreViewModel com_torberio_scoop_presentation_reader_viewModel_ReaderCoreViewModel2;

      ProfileViewModel com_torberio_scoop_presentation_profile_viewModel_ProfileViewModel2;

      ShowAllOfferViewModel com_torberio_scoop_presentation_store_showAllOffer_viewModel_ShowAllOfferViewModel2;

      HistoryTransactionViewModel com_torberio_scoop_presentation_profile_historyTransaction_viewModel_HistoryTransactionViewModel2;

      ChangeProfileViewModel com_torberio_scoop_presentation_profile_changeProfile_viewModel_ChangeProfileViewModel2;

      ResendEmailVerificationViewModel com_torberio_scoop_presentation_resendEmail_viewModel_ResendEmailVerificationViewModel2;

      ReaderFootnoteViewModel com_torberio_scoop_presentation_reader_fragment_footnote_viewModel_ReaderFootnoteViewModel2;

      CollectionLibraryViewModel com_torberio_scoop_presentation_library_viewModel_CollectionLibraryViewModel2;

      PremiumViewModel com_torberio_scoop_presentation_premium_viewModel_PremiumViewModel2;

      StoreViewModel com_torberio_scoop_presentation_store_viewModel_StoreViewModel2;

      WishlistViewModel com_torberio_scoop_presentation_profile_wishlist_viewModel_WishlistViewModel2;

      ForgotPasswordViewModel com_torberio_scoop_presentation_forgotPassword_viewModel_ForgotPasswordViewModel2;

      CategoryIconViewModel com_torberio_scoop_presentation_category_icon_CategoryIconViewModel2;

      CheckoutValidationViewModel com_torberio_scoop_presentation_checkout_viewModel_CheckoutValidationViewModel2;

      SearchResultViewModel com_torberio_scoop_presentation_search_searchResult_viewModel_SearchResultViewModel2;

      CheckoutViewModel com_torberio_scoop_presentation_checkout_viewModel_CheckoutViewModel2;

      LoginViewModel com_torberio_scoop_presentation_login_viewModel_LoginViewModel2;

      NewsLetterViewModel com_torberio_scoop_presentation_profile_newsletter_viewModel_NewsLetterViewModel2;

      SubscriptionViewModel com_torberio_scoop_presentation_profile_subscription_viewModel_SubscriptionViewModel2;
    }
  }

  /**
   * Per-ViewModel object. It holds one unscoped provider per ViewModel class, a CoroutineScope
   * provider and a ConnectionService provider scoped to this object, and two smart-pin factory
   * providers. Because the ViewModel providers are unscoped, each get() constructs a new
   * ViewModel.
   */
  private static final class ViewModelCImpl extends BaseApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed unchanged to every ViewModel case that takes a SavedStateHandle, for example cases 3,
     * 4, 7, 12 and 45. All of them see the handle this object was built with.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Read only by case 6, which turns it into the CoroutineScope that DetailProductViewModel and
     * ResendEmailVerificationViewModel receive.
     */
    private final ViewModelLifecycle viewModelLifecycle;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each of these ViewModel provider fields is filled in initialize with a bare
     * SwitchingProvider, and the matching class-name key maps to it in getHiltViewModelMap().
     */
    private Provider<CategoryIconViewModel> categoryIconViewModelProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<ChangeProfileViewModel> changeProfileViewModelProvider;

    private Provider<CheckoutValidationViewModel> checkoutValidationViewModelProvider;

    private Provider<CheckoutViewModel> checkoutViewModelProvider;

    private Provider<CollectionLibraryViewModel> collectionLibraryViewModelProvider;

    /**
     * Scoped with SingleCheck in initialize, so StoreViewModel builds within this object share one
     * ConnectionService. Other ViewModelCImpl objects get their own.
     */
    private Provider<ConnectionService> connectionServiceProvider;

    private Provider<DetailProductViewModel> detailProductViewModelProvider;

    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    private Provider<HistoryTransactionViewModel> historyTransactionViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<NewsLetterViewModel> newsLetterViewModelProvider;

    private Provider<PremiumViewModel> premiumViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ReaderCoreViewModel> readerCoreViewModelProvider;

    private Provider<ReaderFootnoteViewModel> readerFootnoteViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<ResendEmailVerificationViewModel> resendEmailVerificationViewModelProvider;

    private Provider<SearchResultViewModel> searchResultViewModelProvider;

    private Provider<ShowAllOfferViewModel> showAllOfferViewModelProvider;

    private Provider<StoreViewModel> storeViewModelProvider;

    private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    private Provider<WishlistViewModel> wishlistViewModelProvider;

    /**
     * Wrapped in DoubleCheck, so every ViewModel this object builds receives the same scope,
     * created once from viewModelLifecycle.
     */
    private Provider<CoroutineScope> provideViewModelCoroutineScopeProvider;

    private Provider<AuthorDetailViewModel> authorDetailViewModelProvider;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<EmailVerificationViewModel> emailVerificationViewModelProvider;

    private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

    private Provider<OtpVerificationViewModel> otpVerificationViewModelProvider;

    private Provider<CouponRedemptionViewModel> couponRedemptionViewModelProvider;

    private Provider<NewCheckoutViewModel> newCheckoutViewModelProvider;

    private Provider<CatalogLibraryViewModel> catalogLibraryViewModelProvider;

    private Provider<FavoriteCategoryViewModel> favoriteCategoryViewModelProvider;

    private Provider<ReferralCodeViewModel> referralCodeViewModelProvider;

    private Provider<RequestContentViewModel> requestContentViewModelProvider;

    private Provider<AudioSummaryViewModel> audioSummaryViewModelProvider;

    private Provider<CategoryTopicViewModel> categoryTopicViewModelProvider;

    private Provider<DiscoverMainViewModel> discoverMainViewModelProvider;

    private Provider<NewDiscoverBookViewModel> newDiscoverBookViewModelProvider;

    private Provider<SearchPackageItemViewModel> searchPackageItemViewModelProvider;

    private Provider<SmartPinScannerViewModel> smartPinScannerViewModelProvider;

    /**
     * These two hold factories rather than ViewModels. getHiltViewModelAssistedMap() exposes them
     * so the smart-pin ViewModels can be built with arguments supplied by the caller.
     */
    private Provider<SmartPinLandingFactory> smartPinLandingFactoryProvider;

    private Provider<SmartPinProductListViewModel.Factory> smartPinProductListFactoryProvider;

    private Provider<UserCollectionViewModel> userCollectionViewModelProvider;

    private Provider<AllContentViewModel> allContentViewModelProvider;

    private Provider<ConfigViewModel> configViewModelProvider;

    private Provider<CollectionItemViewModel> collectionItemViewModelProvider;

    private Provider<PremiumPackageViewModel> premiumPackageViewModelProvider;

    private Provider<StreakReminderViewModel> streakReminderViewModelProvider;

    /**
     * Both inputs are assigned to fields before initialize runs. Providers read them only when
     * get() is called, so every case sees the values given here.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      this.viewModelLifecycle = viewModelLifecycleParam;
      // Runs last because it reads the singletonCImpl and activityRetainedCImpl fields to create
      // the providers. Calling it earlier would hand null parents to every SwitchingProvider.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a fresh use case on every call from new helper objects; only the SmartPin repository
     * is a shared singleton. Inside one call, the same ChannelSource goes to both the use case and
     * its LocationHolder, and the same AppContextHolder2 goes to both the ChannelSource and the
     * use case.
     */
    private SmartPinLocationUseCase smartPinLocationUseCase() {
      AppContextHolder2 appContextHolder = new AppContextHolder2(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      ChannelSource channelSource = new ChannelSource(appContextHolder);
      return new SmartPinLocationUseCase(singletonCImpl.bindSmartPinRepositoryProvider.get(), channelSource, new LocationHolder(channelSource), appContextHolder);
    }

    /**
     * Unscoped: each call makes a new use case over the item-library and user repository
     * singletons. Cases 7 and 44 each get their own instance.
     */
    private SyncItemReadingDataUseCase syncItemReadingDataUseCase() {
      return new SyncItemReadingDataUseCase(singletonCImpl.provideItemLibraryRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());
    }

    /**
     * Creates every provider without building anything. The id given to each SwitchingProvider
     * ties the field to its case in get(), and ids need not follow line order; id 6 is assigned
     * before id 5. The scoped wrappers here are built inline around a new provider, so line order
     * never matters.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Unscoped: every get() runs case 0 again and returns a new CategoryIconViewModel.
      this.categoryIconViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.changeProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.checkoutValidationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.checkoutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      // DoubleCheck makes case 6 run at most once per ViewModelCImpl, even if several ViewModels
      // ask for the scope.
      this.provideViewModelCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6));
      this.collectionLibraryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.detailProductViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.forgotPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.historyTransactionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.newsLetterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.premiumViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.readerCoreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.readerFootnoteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.registerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.resendEmailVerificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.searchResultViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.showAllOfferViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      // SingleCheck caches the first result without locking. If two threads call get() at the same
      // moment before a value exists, each may build its own ConnectionService; after that, one
      // cached value is returned.
      this.connectionServiceProvider = SingleCheck.provider(new SwitchingProvider<ConnectionService>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21));
      // StoreViewModel uses id 20, while the ConnectionService it depends on was given id 21 on
      // the line above. Each id has to match its case in get(), whatever the line order.
      this.storeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.subscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.wishlistViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.authorDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.emailVerificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.resetPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.otpVerificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.couponRedemptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.newCheckoutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.catalogLibraryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.favoriteCategoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.referralCodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.requestContentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.audioSummaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.categoryTopicViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.discoverMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.newDiscoverBookViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.searchPackageItemViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.smartPinScannerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.userCollectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.allContentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.configViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.collectionItemViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.premiumPackageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.streakReminderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      // Both factories are cached with SingleCheck, so getHiltViewModelAssistedMap() returns the
      // same factory objects on every call within this ViewModelCImpl.
      this.smartPinLandingFactoryProvider = SingleCheck.provider(new SwitchingProvider<SmartPinLandingFactory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47));
      this.smartPinProductListFactoryProvider = SingleCheck.provider(new SwitchingProvider<SmartPinProductListViewModel.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48));
    }

    /**
     * Maps each class name to its unscoped provider, so a lookup by class yields a provider whose
     * get() builds a new ViewModel. The raw Provider casts let each typed provider sit in a map of
     * Provider<ViewModel>. The map is rebuilt per call, but the providers in it are the fields
     * created once in initialize.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(43).put(LazyClassKeyProvider.com_torberio_scoop_presentation_category_icon_CategoryIconViewModel, ((Provider) categoryIconViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_profile_changePassword_viewModel_ChangePasswordViewModel, ((Provider) changePasswordViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_profile_changeProfile_viewModel_ChangeProfileViewModel, ((Provider) changeProfileViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_checkout_viewModel_CheckoutValidationViewModel, ((Provider) checkoutValidationViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_checkout_viewModel_CheckoutViewModel, ((Provider) checkoutViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_library_viewModel_CollectionLibraryViewModel, ((Provider) collectionLibraryViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_detailProduct_viewModel_DetailProductViewModel, ((Provider) detailProductViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_forgotPassword_viewModel_ForgotPasswordViewModel, ((Provider) forgotPasswordViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_profile_historyTransaction_viewModel_HistoryTransactionViewModel, ((Provider) historyTransactionViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_login_viewModel_LoginViewModel, ((Provider) loginViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_profile_newsletter_viewModel_NewsLetterViewModel, ((Provider) newsLetterViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_premium_viewModel_PremiumViewModel, ((Provider) premiumViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_profile_viewModel_ProfileViewModel, ((Provider) profileViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_reader_viewModel_ReaderCoreViewModel, ((Provider) readerCoreViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_reader_fragment_footnote_viewModel_ReaderFootnoteViewModel, ((Provider) readerFootnoteViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_register_viewModel_RegisterViewModel, ((Provider) registerViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_resendEmail_viewModel_ResendEmailVerificationViewModel, ((Provider) resendEmailVerificationViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_search_searchResult_viewModel_SearchResultViewModel, ((Provider) searchResultViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_store_showAllOffer_viewModel_ShowAllOfferViewModel, ((Provider) showAllOfferViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_store_viewModel_StoreViewModel, ((Provider) storeViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_profile_subscription_viewModel_SubscriptionViewModel, ((Provider) subscriptionViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_profile_wishlist_viewModel_WishlistViewModel, ((Provider) wishlistViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_author_AuthorDetailViewModel, ((Provider) authorDetailViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_auth_AuthViewModel, ((Provider) authViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_auth_verification_EmailVerificationViewModel, ((Provider) emailVerificationViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_auth_forgotpassword_ResetPasswordViewModel, ((Provider) resetPasswordViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_otp_OtpVerificationViewModel, ((Provider) otpVerificationViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_coupon_CouponRedemptionViewModel, ((Provider) couponRedemptionViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_checkout_NewCheckoutViewModel, ((Provider) newCheckoutViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_library_catalog_CatalogLibraryViewModel, ((Provider) catalogLibraryViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_favoritecategory_FavoriteCategoryViewModel, ((Provider) favoriteCategoryViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_referral_ReferralCodeViewModel, ((Provider) referralCodeViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_profile_requestcontent_RequestContentViewModel, ((Provider) requestContentViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_reader_viewModel_AudioSummaryViewModel, ((Provider) audioSummaryViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_discovery_category_CategoryTopicViewModel, ((Provider) categoryTopicViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_discovery_main_DiscoverMainViewModel, ((Provider) discoverMainViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_discovery_item_book_NewDiscoverBookViewModel, ((Provider) newDiscoverBookViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_premiums_SearchPackageItemViewModel, ((Provider) searchPackageItemViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_smartpin_scanner_SmartPinScannerViewModel, ((Provider) smartPinScannerViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_library_mycollection_viewmodel_UserCollectionViewModel, ((Provider) userCollectionViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_library_allcontent_AllContentViewModel, ((Provider) allContentViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_library_allcontent_ConfigViewModel, ((Provider) configViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_library_item_CollectionItemViewModel, ((Provider) collectionItemViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_premiums_PremiumPackageViewModel, ((Provider) premiumPackageViewModelProvider)).put(LazyClassKeyProvider.com_torberio_scoop_presentation_profile_reminder_StreakReminderViewModel, ((Provider) streakReminderViewModelProvider)).build());
    }

    /**
     * Only the two smart-pin ViewModels appear here. Calling this method runs get() on both
     * factory providers, so both factories exist after the first call, even if only one is ever
     * used.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // The smart-pin view models take their location from the caller: their assisted factories.
      return LazyClassKeyMap.<Object>of(ImmutableMap.<String, Object>of(LazyClassKeyProvider.com_torberio_scoop_presentation_smartpin_landing_SmartPinLandingViewModel, smartPinLandingFactoryProvider.get(), LazyClassKeyProvider.com_torberio_scoop_presentation_smartpin_productlist_SmartPinProductListViewModel, smartPinProductListFactoryProvider.get()));
    }

    /**
     * Second copy of the class-name strings, used by this object's two maps. Each name that also
     * appears in ActivityCImpl's copy has to be spelled the same way, or the key set and the
     * provider maps will not line up.
     */
    private static final class LazyClassKeyProvider {
      static String com_torberio_scoop_presentation_register_viewModel_RegisterViewModel = "com.torberio.scoop.presentation.register.viewModel.RegisterViewModel";

      static String com_torberio_scoop_presentation_detailProduct_viewModel_DetailProductViewModel = "com.torberio.scoop.presentation.detailProduct.viewModel.DetailProductViewModel";

      static String com_torberio_scoop_presentation_profile_changePassword_viewModel_ChangePasswordViewModel = "com.torberio.scoop.presentation.profile.changePassword.viewModel.ChangePasswordViewModel";

      static String com_torberio_scoop_presentation_reader_viewModel_ReaderCoreViewModel = "com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel";

      static String com_torberio_scoop_presentation_profile_viewModel_ProfileViewModel = "com.torberio.scoop.presentation.profile.viewModel.ProfileViewModel";

      static String com_torberio_scoop_presentation_store_showAllOffer_viewModel_ShowAllOfferViewModel = "com.torberio.scoop.presentation.store.showAllOffer.viewModel.ShowAllOfferViewModel";

      static String com_torberio_scoop_presentation_profile_historyTransaction_viewModel_HistoryTransactionViewModel = "com.torberio.scoop.presentation.profile.historyTransaction.viewModel.HistoryTransactionViewModel";

      static String com_torberio_scoop_presentation_profile_changeProfile_viewModel_ChangeProfileViewModel = "com.torberio.scoop.presentation.profile.changeProfile.viewModel.ChangeProfileViewModel";

      static String com_torberio_scoop_presentation_resendEmail_viewModel_ResendEmailVerificationViewModel = "com.torberio.scoop.presentation.resendEmail.viewModel.ResendEmailVerificationViewModel";

      static String com_torberio_scoop_presentation_reader_fragment_footnote_viewModel_ReaderFootnoteViewModel = "com.torberio.scoop.presentation.reader.fragment.footnote.viewModel.ReaderFootnoteViewModel";

      static String com_torberio_scoop_presentation_library_viewModel_CollectionLibraryViewModel = "com.torberio.scoop.presentation.library.viewModel.CollectionLibraryViewModel";

      static String com_torberio_scoop_presentation_premium_viewModel_PremiumViewModel = "com.torberio.scoop.presentation.premium.viewModel.PremiumViewModel";

      static String com_torberio_scoop_presentation_store_viewModel_StoreViewModel = "com.torberio.scoop.presentation.store.viewModel.StoreViewModel";

      static String com_torberio_scoop_presentation_profile_wishlist_viewModel_WishlistViewModel = "com.torberio.scoop.presentation.profile.wishlist.viewModel.WishlistViewModel";

      static String com_torberio_scoop_presentation_forgotPassword_viewModel_ForgotPasswordViewModel = "com.torberio.scoop.presentation.forgotPassword.viewModel.ForgotPasswordViewModel";

      static String com_torberio_scoop_presentation_category_icon_CategoryIconViewModel = "com.torberio.scoop.presentation.category.icon.CategoryIconViewModel";

      static String com_torberio_scoop_presentation_checkout_viewModel_CheckoutValidationViewModel = "com.torberio.scoop.presentation.checkout.viewModel.CheckoutValidationViewModel";

      static String com_torberio_scoop_presentation_search_searchResult_viewModel_SearchResultViewModel = "com.torberio.scoop.presentation.search.searchResult.viewModel.SearchResultViewModel";

      static String com_torberio_scoop_presentation_checkout_viewModel_CheckoutViewModel = "com.torberio.scoop.presentation.checkout.viewModel.CheckoutViewModel";

      static String com_torberio_scoop_presentation_login_viewModel_LoginViewModel = "com.torberio.scoop.presentation.login.viewModel.LoginViewModel";

      static String com_torberio_scoop_presentation_profile_newsletter_viewModel_NewsLetterViewModel = "com.torberio.scoop.presentation.profile.newsletter.viewModel.NewsLetterViewModel";

      static String com_torberio_scoop_presentation_profile_subscription_viewModel_SubscriptionViewModel = "com.torberio.scoop.presentation.profile.subscription.viewModel.SubscriptionViewModel";

      static String com_torberio_scoop_presentation_author_AuthorDetailViewModel = "com.torberio.scoop.presentation.author.AuthorDetailViewModel";

      static String com_torberio_scoop_presentation_auth_AuthViewModel = "com.torberio.scoop.presentation.auth.AuthViewModel";

      static String com_torberio_scoop_presentation_auth_verification_EmailVerificationViewModel = "com.torberio.scoop.presentation.auth.verification.EmailVerificationViewModel";

      static String com_torberio_scoop_presentation_auth_forgotpassword_ResetPasswordViewModel = "com.torberio.scoop.presentation.auth.forgotpassword.ResetPasswordViewModel";

      static String com_torberio_scoop_presentation_otp_OtpVerificationViewModel = "com.torberio.scoop.presentation.otp.OtpVerificationViewModel";

      static String com_torberio_scoop_presentation_coupon_CouponRedemptionViewModel = "com.torberio.scoop.presentation.coupon.CouponRedemptionViewModel";

      static String com_torberio_scoop_presentation_checkout_NewCheckoutViewModel = "com.torberio.scoop.presentation.checkout.NewCheckoutViewModel";

      static String com_torberio_scoop_presentation_library_catalog_CatalogLibraryViewModel = "com.torberio.scoop.presentation.library.catalog.CatalogLibraryViewModel";

      static String com_torberio_scoop_presentation_favoritecategory_FavoriteCategoryViewModel = "com.torberio.scoop.presentation.favoritecategory.FavoriteCategoryViewModel";

      static String com_torberio_scoop_presentation_referral_ReferralCodeViewModel = "com.torberio.scoop.presentation.referral.ReferralCodeViewModel";

      static String com_torberio_scoop_presentation_profile_requestcontent_RequestContentViewModel = "com.torberio.scoop.presentation.profile.requestcontent.RequestContentViewModel";

      static String com_torberio_scoop_presentation_reader_viewModel_AudioSummaryViewModel = "com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel";

      static String com_torberio_scoop_presentation_discovery_category_CategoryTopicViewModel = "com.torberio.scoop.presentation.discovery.category.CategoryTopicViewModel";

      static String com_torberio_scoop_presentation_discovery_main_DiscoverMainViewModel = "com.torberio.scoop.presentation.discovery.main.DiscoverMainViewModel";

      static String com_torberio_scoop_presentation_discovery_item_book_NewDiscoverBookViewModel = "com.torberio.scoop.presentation.discovery.item.book.NewDiscoverBookViewModel";

      static String com_torberio_scoop_presentation_premiums_SearchPackageItemViewModel = "com.torberio.scoop.presentation.premiums.SearchPackageItemViewModel";

      static String com_torberio_scoop_presentation_smartpin_scanner_SmartPinScannerViewModel = "com.torberio.scoop.presentation.smartpin.scanner.SmartPinScannerViewModel";

      /**
       * These two names are in the key set and in the assisted map, but not in
       * getHiltViewModelMap(), because their ViewModels are built only through factories.
       */
      static String com_torberio_scoop_presentation_smartpin_landing_SmartPinLandingViewModel = "com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingViewModel";

      static String com_torberio_scoop_presentation_smartpin_productlist_SmartPinProductListViewModel = "com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListViewModel";

      static String com_torberio_scoop_presentation_library_mycollection_viewmodel_UserCollectionViewModel = "com.torberio.scoop.presentation.library.mycollection.viewmodel.UserCollectionViewModel";

      static String com_torberio_scoop_presentation_library_allcontent_AllContentViewModel = "com.torberio.scoop.presentation.library.allcontent.AllContentViewModel";
      static String com_torberio_scoop_presentation_library_allcontent_ConfigViewModel = "com.torberio.scoop.presentation.library.allcontent.ConfigViewModel";
      static String com_torberio_scoop_presentation_library_item_CollectionItemViewModel = "com.torberio.scoop.presentation.library.item.CollectionItemViewModel";
      static String com_torberio_scoop_presentation_premiums_PremiumPackageViewModel = "com.torberio.scoop.presentation.premiums.PremiumPackageViewModel";
      static String com_torberio_scoop_presentation_profile_reminder_StreakReminderViewModel = "com.torberio.scoop.presentation.profile.reminder.StreakReminderViewModel";

      RegisterViewModel com_torberio_scoop_presentation_register_viewModel_RegisterViewModel2;

      DetailProductViewModel com_torberio_scoop_presentation_detailProduct_viewModel_DetailProductViewModel2;

      ChangePasswordViewModel com_torberio_scoop_presentation_profile_changePassword_viewModel_ChangePasswordViewModel2;

      ReaderCoreViewModel com_torberio_scoop_presentation_reader_viewModel_ReaderCoreViewModel2;

      ProfileViewModel com_torberio_scoop_presentation_profile_viewModel_ProfileViewModel2;

      ShowAllOfferViewModel com_torberio_scoop_presentation_store_showAllOffer_viewModel_ShowAllOfferViewModel2;

      HistoryTransactionViewModel com_torberio_scoop_presentation_profile_historyTransaction_viewModel_HistoryTransactionViewModel2;

      ChangeProfileViewModel com_torberio_scoop_presentation_profile_changeProfile_viewModel_ChangeProfileViewModel2;

      ResendEmailVerificationViewModel com_torberio_scoop_presentation_resendEmail_viewModel_ResendEmailVerificationViewModel2;

      ReaderFootnoteViewModel com_torberio_scoop_presentation_reader_fragment_footnote_viewModel_ReaderFootnoteViewModel2;

      CollectionLibraryViewModel com_torberio_scoop_presentation_library_viewModel_CollectionLibraryViewModel2;

      PremiumViewModel com_torberio_scoop_presentation_premium_viewModel_PremiumViewModel2;

      StoreViewModel com_torberio_scoop_presentation_store_viewModel_StoreViewModel2;

      WishlistViewModel com_torberio_scoop_presentation_profile_wishlist_viewModel_WishlistViewModel2;

      ForgotPasswordViewModel com_torberio_scoop_presentation_forgotPassword_viewModel_ForgotPasswordViewModel2;

      CategoryIconViewModel com_torberio_scoop_presentation_category_icon_CategoryIconViewModel2;

      CheckoutValidationViewModel com_torberio_scoop_presentation_checkout_viewModel_CheckoutValidationViewModel2;

      SearchResultViewModel com_torberio_scoop_presentation_search_searchResult_viewModel_SearchResultViewModel2;

      CheckoutViewModel com_torberio_scoop_presentation_checkout_viewModel_CheckoutViewModel2;

      LoginViewModel com_torberio_scoop_presentation_login_viewModel_LoginViewModel2;

      NewsLetterViewModel com_torberio_scoop_presentation_profile_newsletter_viewModel_NewsLetterViewModel2;

      SubscriptionViewModel com_torberio_scoop_presentation_profile_subscription_viewModel_SubscriptionViewModel2;
    }

    /**
     * Builds ViewModels and helpers for one ViewModelCImpl. It caches nothing itself; initialize
     * wraps the few shared values in DoubleCheck or SingleCheck.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Set once by initialize and never changed. It is the only input that decides which case
       * get() runs.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * The switch handles ids 0 through 48: 45 ViewModels, the CoroutineScope at 6,
       * ConnectionService at 21 and the two smart-pin factories at 47 and 48. Any other id reaches
       * the default case.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id fixed at construction selects which object to build. Ids 0 to 42 are the only
        // valid values, and each initialize() line must pass the id of the case that builds the
        // type declared on its field. An id that points at the wrong case compiles, because of the
        // unchecked (T) cast, and fails later with a ClassCastException where the value is used.
        switch (id) {
          // Example: categoryIconViewModelProvider holds id 0, so its get() lands here. It fetches
          // the CategoryIcon repository singleton, built once through its DoubleCheck wrapper from
          // the public NetworkService, and returns a new ViewModel.
          case 0: // com.torberio.scoop.presentation.category.icon.CategoryIconViewModel 
          return (T) new CategoryIconViewModel(singletonCImpl.provideCategoryIconRepositoryProvider.get());

          case 1: // com.torberio.scoop.presentation.profile.changePassword.viewModel.ChangePasswordViewModel 
          // Takes the Application from provideApplication. Cases 4, 9 and 21 take a Context from
          // provideContext instead, and both come from the same module.
          return (T) new ChangePasswordViewModel(singletonCImpl.provideChangePasswordRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 2: // com.torberio.scoop.presentation.profile.changeProfile.viewModel.ChangeProfileViewModel 
          // Mixes four singletons with two values made per call: the Application, and an IO
          // dispatcher from provideIoDispatcher, which is called anew for every ViewModel because
          // no cached provider sits in front of it.
          return (T) new ChangeProfileViewModel(singletonCImpl.provideUpdateProfileRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideUserPreferencesProvider.get(), DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());

          case 3: // com.torberio.scoop.presentation.checkout.viewModel.CheckoutValidationViewModel 
          // Takes the SavedStateHandle stored on this ViewModelCImpl, so the values it reads from
          // the handle are the ones given to ViewModelCBuilder.
          return (T) new CheckoutValidationViewModel(singletonCImpl.provideCheckoutRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 4: // com.torberio.scoop.presentation.checkout.viewModel.CheckoutViewModel 
          // Six arguments, including both the analytics manager and TrackingServiceOld singletons,
          // and a Context rather than an Application.
          return (T) new CheckoutViewModel(singletonCImpl.provideCheckoutRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideAnalyticsManagerProvider.get(), viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideTrackingServiceOldProvider.get());

          case 5: // com.torberio.scoop.presentation.library.viewModel.CollectionLibraryViewModel 
          // Receives the NetworkService singleton directly, next to four repositories and the
          // login repository, several of which are built on that same service.
          return (T) new CollectionLibraryViewModel(singletonCImpl.provideCollectionRepositoryProvider.get(), singletonCImpl.provideDownloadRepositoryProvider.get(), singletonCImpl.provideItemLibraryRepositoryProvider.get(), singletonCImpl.providePublicServiceProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideLoginRepositoryProvider.get());

          case 6: // kotlinx.coroutines.CoroutineScope 
          // Reached only through the DoubleCheck wrapper on
          // provideViewModelCoroutineScopeProvider, so the scope is built once per ViewModelCImpl
          // and shared by cases 7 and 17.
          return (T) ViewModelScopeModule_ProvideViewModelCoroutineScopeFactory.provideViewModelCoroutineScope(viewModelCImpl.viewModelLifecycle);

          case 7: // com.torberio.scoop.presentation.detailProduct.viewModel.DetailProductViewModel 
          // Twelve dependencies. The repositories, analytics managers and preferences are singletons
          // shared with the rest of the app. Only the CoroutineScope and the SavedStateHandle
          // belong to this ViewModel component.
          return (T) new DetailProductViewModel(singletonCImpl.provideDetailProductRepositoryProvider.get(), singletonCImpl.provideDownloadRepositoryProvider.get(), singletonCImpl.provideItemLibraryRepositoryProvider.get(), singletonCImpl.provideCollectionRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), viewModelCImpl.syncItemReadingDataUseCase(), singletonCImpl.provideAnalyticsManagerProvider.get(), singletonCImpl.provideInternalAnalyticsManagerProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), viewModelCImpl.provideViewModelCoroutineScopeProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 8: // com.torberio.scoop.presentation.forgotPassword.viewModel.ForgotPasswordViewModel 
          // Forgot-password and newsletter (case 11) follow the same two-argument shape: one
          // repository singleton plus the Application.
          return (T) new ForgotPasswordViewModel(singletonCImpl.provideForgotPasswordRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 9: // com.torberio.scoop.presentation.profile.historyTransaction.viewModel.HistoryTransactionViewModel 
          return (T) new HistoryTransactionViewModel(singletonCImpl.provideCheckoutRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // com.torberio.scoop.presentation.login.viewModel.LoginViewModel 
          // Login needs both analytics managers. Its first build can therefore create the public
          // network stack through the login repository and the analytics stack through the
          // internal manager.
          return (T) new LoginViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), singletonCImpl.provideAnalyticsManagerProvider.get(), singletonCImpl.provideInternalAnalyticsManagerProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 11: // com.torberio.scoop.presentation.profile.newsletter.viewModel.NewsLetterViewModel 
          return (T) new NewsLetterViewModel(singletonCImpl.provideNewsletterRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 12: // com.torberio.scoop.presentation.premium.viewModel.PremiumViewModel 
          return (T) new PremiumViewModel(singletonCImpl.providePremiumRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideAnalyticsManagerProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 13: // com.torberio.scoop.presentation.profile.viewModel.ProfileViewModel 
          return (T) new ProfileViewModel(singletonCImpl.provideUserProfileRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideLoginRepositoryProvider.get());

          case 14: // com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel 
          // The reader ViewModel gets the bookmark, highlight and book-configuration repositories.
          // Each of them sits on its own DAO from the single AppDatabase.
          return (T) new ReaderCoreViewModel(singletonCImpl.provideBookmarkRepositoryProvider.get(), singletonCImpl.provideHighlightAndNoteRepositoryProvider.get(), singletonCImpl.provideItemLibraryRepositoryProvider.get(), singletonCImpl.provideBookConfigurationRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 15: // com.torberio.scoop.presentation.reader.fragment.footnote.viewModel.ReaderFootnoteViewModel 
          return (T) new ReaderFootnoteViewModel(singletonCImpl.provideUserPreferencesProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 16: // com.torberio.scoop.presentation.register.viewModel.RegisterViewModel 
          return (T) new RegisterViewModel(singletonCImpl.provideRegisterRepositoryProvider.get(), singletonCImpl.provideAnalyticsManagerProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideTrackingServiceOldProvider.get());

          case 17: // com.torberio.scoop.presentation.resendEmail.viewModel.ResendEmailVerificationViewModel 
          // Uses the Gson from provideDefaultGsonProvider, a SingleCheck provider on
          // SingletonCImpl, and the scoped CoroutineScope from case 6.
          return (T) new ResendEmailVerificationViewModel(singletonCImpl.provideRegisterRepositoryProvider.get(), viewModelCImpl.provideViewModelCoroutineScopeProvider.get(), singletonCImpl.provideDefaultGsonProvider.get());

          case 18: // com.torberio.scoop.presentation.search.searchResult.viewModel.SearchResultViewModel 
          // Receives the search repository and SearchResultRepositoryImpl by its concrete type.
          // The latter is the same instance that SearchResultActivity gets.
          return (T) new SearchResultViewModel(singletonCImpl.provideSearchRepositoryProvider.get(), singletonCImpl.searchResultRepositoryImplProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.provideAnalyticsManagerProvider.get());

          case 19: // com.torberio.scoop.presentation.store.showAllOffer.viewModel.ShowAllOfferViewModel 
          return (T) new ShowAllOfferViewModel(singletonCImpl.provideShowAllOfferRepositoryProvider.get(), singletonCImpl.provideAnalyticsManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 20: // com.torberio.scoop.presentation.store.viewModel.StoreViewModel 
          // Builds its use-case chain new per ViewModel: a ContinueReadingUseCase wrapping a
          // GetOwnedCollectionLibraryUseCase over the owned and item-library repository
          // singletons. The ConnectionService comes from this object's SingleCheck provider, so
          // nothing outside this ViewModelCImpl shares it.
          return (T) new StoreViewModel(singletonCImpl.provideHomepageRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), viewModelCImpl.connectionServiceProvider.get(), new ContinueReadingUseCase(new GetOwnedCollectionLibraryUseCase(singletonCImpl.bindsOwnedRepositoryProvider.get(), singletonCImpl.provideItemLibraryRepositoryProvider.get())));

          case 21: // com.torberio.scoop.presentation.utils.utility.connection.ConnectionService 
          // Reached through connectionServiceProvider. It needs only the application context.
          return (T) new ConnectionService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 22: // com.torberio.scoop.presentation.profile.subscription.viewModel.SubscriptionViewModel 
          // Subscription and wishlist (case 23) each take only their repository singleton.
          return (T) new SubscriptionViewModel(singletonCImpl.provideSubscriptionRepositoryProvider.get());

          case 23: // com.torberio.scoop.presentation.profile.wishlist.viewModel.WishlistViewModel 
          return (T) new WishlistViewModel(singletonCImpl.provideWishlistRepositoryProvider.get());

          case 24: // com.torberio.scoop.presentation.author.AuthorDetailViewModel 
          // Two new use cases, both wrapping the same SearchResultRepositoryImpl singleton, plus
          // the handle and a fresh dispatcher.
          return (T) new AuthorDetailViewModel(new AuthorDetailUseCase(singletonCImpl.searchResultRepositoryImplProvider.get()), new CatalogSearchUseCase(singletonCImpl.searchResultRepositoryImplProvider.get()), viewModelCImpl.savedStateHandle, DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());

          case 25: // com.torberio.scoop.presentation.auth.AuthViewModel 
          // The AuthRepository singleton is passed twice: once directly and once inside a new
          // AuthRemoteSource.
          return (T) new AuthViewModel(singletonCImpl.provideAuthRepositoryProvider.get(), new AuthRemoteSource(singletonCImpl.provideAuthRepositoryProvider.get()));

          case 26: // com.torberio.scoop.presentation.auth.verification.EmailVerificationViewModel 
          return (T) new EmailVerificationViewModel(singletonCImpl.provideAuthRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());

          case 27: // com.torberio.scoop.presentation.auth.forgotpassword.ResetPasswordViewModel 
          return (T) new ResetPasswordViewModel(singletonCImpl.provideAuthRepositoryProvider.get(), DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());

          case 28: // com.torberio.scoop.presentation.otp.OtpVerificationViewModel 
          return (T) new OtpVerificationViewModel(singletonCImpl.provideLoginRepositoryProvider.get(), DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());

          case 29: // com.torberio.scoop.presentation.coupon.CouponRedemptionViewModel 
          // Wraps the UserService singleton in a new RedeemCouponUseCase. The dispatcher is
          // fetched fresh for this call.
          return (T) new CouponRedemptionViewModel(new RedeemCouponUseCase(singletonCImpl.provideUserServiceProvider.get()), DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());

          case 30: // com.torberio.scoop.presentation.checkout.NewCheckoutViewModel 
          // Seven dependencies, including the two analytics holders built once on SingletonCImpl
          // (ids 66 and 67). Each holder made its own Retrofit service proxy over the public
          // Retrofit when it was first built.
          return (T) new NewCheckoutViewModel(singletonCImpl.provideCheckoutRepositoryProvider.get(), singletonCImpl.provideTrackingServiceOldProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.smartPinAnalyticsHolderProvider.get(), singletonCImpl.recommendationHolderProvider.get(), singletonCImpl.provideItemLibraryRepositoryProvider.get(), DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());

          case 31: // com.torberio.scoop.presentation.library.catalog.CatalogLibraryViewModel 
          // Builds three new use cases, while the owned repository singleton is passed four times:
          // inside each use case and once directly. The item-library repository feeds two of the
          // use cases.
          return (T) new CatalogLibraryViewModel(new GetCatalogLibraryUseCase(singletonCImpl.bindsOwnedRepositoryProvider.get(), singletonCImpl.provideItemLibraryRepositoryProvider.get()), new GetFilterCategoriesUseCase(singletonCImpl.bindsOwnedRepositoryProvider.get()), singletonCImpl.bindsOwnedRepositoryProvider.get(), new GetStatusItemCollectionUseCase(singletonCImpl.bindsOwnedRepositoryProvider.get(), singletonCImpl.provideItemLibraryRepositoryProvider.get()));

          case 32: // com.torberio.scoop.presentation.favoritecategory.FavoriteCategoryViewModel 
          // The GeneralRepository singleton is used twice, once inside GetCategoriesUseCase and
          // once directly, together with the user repository.
          return (T) new FavoriteCategoryViewModel(new GetCategoriesUseCase(singletonCImpl.bindsGeneralRepositoryProvider.get()), singletonCImpl.bindsGeneralRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          case 33: // com.torberio.scoop.presentation.referral.ReferralCodeViewModel 
          // Builds a three-level chain per ViewModel: ProcessingTask over OrderServiceHolder over
          // the OrderService singleton, which case 69 creates straight from the public Retrofit.
          return (T) new ReferralCodeViewModel(new ProcessingTask(new OrderServiceHolder(singletonCImpl.provideOrderServiceProvider.get())), DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());

          case 34: // com.torberio.scoop.presentation.profile.requestcontent.RequestContentViewModel 
          // Both use cases are new for this ViewModel but wrap the same UserService singleton.
          return (T) new RequestContentViewModel(new GetAllContentsUseCase(singletonCImpl.provideUserServiceProvider.get()), new SubmitUserRequestUseCase(singletonCImpl.provideUserServiceProvider.get()));

          case 35: // com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel 
          return (T) new AudioSummaryViewModel(singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideItemLibraryRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 36: // com.torberio.scoop.presentation.discovery.category.CategoryTopicViewModel 
          // GetCategoriesUseCase reads the general repository, while the brand and vendor use
          // cases share the catalog repository singleton.
          return (T) new CategoryTopicViewModel(new GetCategoriesUseCase(singletonCImpl.bindsGeneralRepositoryProvider.get()), new GetDiscoverBrandUseCase(singletonCImpl.bindsCatalogRepositoryProvider.get()), new GetVendorPublisherUseCase(singletonCImpl.bindsCatalogRepositoryProvider.get()));

          case 37: // com.torberio.scoop.presentation.discovery.main.DiscoverMainViewModel 
          return (T) new DiscoverMainViewModel(new GetDiscoverPackagesUseCase(singletonCImpl.bindsGeneralRepositoryProvider.get()));

          case 38: // com.torberio.scoop.presentation.discovery.item.book.NewDiscoverBookViewModel 
          // DiscoverRepository, singleton case 65, is passed as its concrete class, not through an
          // interface binding.
          return (T) new NewDiscoverBookViewModel(singletonCImpl.discoverRepositoryProvider.get(), viewModelCImpl.savedStateHandle, DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());

          case 39: // com.torberio.scoop.presentation.premiums.SearchPackageItemViewModel 
          // No dependencies, so each get() is a plain constructor call. Case 40 is the same.
          return (T) new SearchPackageItemViewModel();

          case 40: // com.torberio.scoop.presentation.smartpin.scanner.SmartPinScannerViewModel 
          return (T) new SmartPinScannerViewModel();

          case 41: // com.torberio.scoop.presentation.library.mycollection.viewmodel.UserCollectionViewModel 
          // The owned repository singleton is used both inside the new GetAllUserCollectionUseCase
          // and directly.
          return (T) new UserCollectionViewModel(new GetAllUserCollectionUseCase(singletonCImpl.bindsOwnedRepositoryProvider.get()), singletonCImpl.bindsOwnedRepositoryProvider.get(), DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());

          case 42: // com.torberio.scoop.presentation.library.allcontent.AllContentViewModel 
          // ConnectionNetworkUtils here is the singleton from SingletonCImpl (case 68). It is a
          // different object from the per-ViewModel ConnectionService that StoreViewModel gets.
          return (T) new AllContentViewModel(new GetOwnedCollectionLibraryUseCase(singletonCImpl.bindsOwnedRepositoryProvider.get(), singletonCImpl.provideItemLibraryRepositoryProvider.get()), singletonCImpl.provideConnectionNetworkUtilsProvider.get(), singletonCImpl.provideUserRepositoryProvider.get());

          case 43: // com.torberio.scoop.presentation.library.allcontent.ConfigViewModel
          // ConfigService goes through the public Retrofit, whose base URL is the app's API setting.
          return (T) new ConfigViewModel(new ConfigRepositoryImpl(singletonCImpl.providePublicRetrofitProvider.get().create(ConfigService.class), new PreferencesDataStore(singletonCImpl.provideResponseCacheDataStoreProvider.get()), singletonCImpl.keystoreVersionStore()));

          case 44: // com.torberio.scoop.presentation.library.item.CollectionItemViewModel
          // Nine arguments. Several new helpers share repository singletons: the owned repository
          // appears in EbookMetadataProcessor and InjectedDependencies, the item-library
          // repository four times counting the one inside syncItemReadingDataUseCase(), and each
          // call gets a new instance of that use case.
          return (T) new CollectionItemViewModel(new EbookMetadataProcessor(singletonCImpl.bindsOwnedRepositoryProvider.get(), singletonCImpl.bindsBillingSourceRefProvider.get()), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideItemLibraryRepositoryProvider.get(), new SyncProgressAllReadingDataUseCase(singletonCImpl.provideItemLibraryRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get()), viewModelCImpl.syncItemReadingDataUseCase(), new InjectedDependencies(singletonCImpl.bindsOwnedRepositoryProvider.get(), singletonCImpl.provideItemLibraryRepositoryProvider.get()), singletonCImpl.provideInternalAnalyticsRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());

          case 45: // com.torberio.scoop.presentation.premiums.PremiumPackageViewModel
          // Creates two separate GetAllPremiumPackagesUseCase objects, one passed directly and one
          // nested in GetCatalogPremiumPackageUseCase. Both sit on the same PremiumRepository
          // singleton, so only object identity differs, not the data source.
          return (T) new PremiumPackageViewModel(new GetAllPremiumPackagesUseCase(singletonCImpl.providePremiumRepositoryProvider.get()), new GetCatalogPremiumPackageUseCase(singletonCImpl.providePremiumRepositoryProvider.get(), new GetAllPremiumPackagesUseCase(singletonCImpl.providePremiumRepositoryProvider.get())), singletonCImpl.bindsBillingSourceRefProvider.get(), new PackageValidationUseCase(singletonCImpl.provideCollectionRepositoryProvider.get()), viewModelCImpl.savedStateHandle, DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());

          case 46: // com.torberio.scoop.presentation.profile.reminder.StreakReminderViewModel
          // ReminderRepository is new per ViewModel. It gets its DAO from
          // StreaksDaoModule.providesStreaksDao on the database singleton, called afresh here
          // rather than through a cached provider.
          return (T) new StreakReminderViewModel(new ReminderRepository(singletonCImpl.provideUserServiceProvider.get(), StreaksDaoModule.providesStreaksDao(singletonCImpl.provideAppDatabaseProvider.get()), singletonCImpl.provideUserRepositoryProvider.get()), DispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher());

          case 47: // com.torberio.scoop.SmartPinLandingFactory
          // Returns an anonymous factory. Each create call builds a new SmartPinLandingViewModel
          // from the caller's location id and analytics source plus shared singletons.
          return (T) new SmartPinLandingFactory() {
            @Override
            public SmartPinLandingViewModel create(String locationId, SmartPinAnalyticsSource source) {
              // smartPinLocationUseCase() runs on every create, so each landing ViewModel gets its
              // own use case and helper objects. The repository and the analytics holder are
              // shared singletons.
              return new SmartPinLandingViewModel(locationId, source, singletonCImpl.bindSmartPinRepositoryProvider.get(), viewModelCImpl.smartPinLocationUseCase(), singletonCImpl.smartPinAnalyticsHolderProvider.get());
            }
          };

          case 48: // com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListViewModel.Factory
          // Same pattern as case 47: the factory binds two singletons, and the caller supplies the
          // InitialLocationModel on each create.
          return (T) new SmartPinProductListViewModel.Factory() {
            @Override
            public SmartPinProductListViewModel create(InitialLocationModel locationInfo) {
              return new SmartPinProductListViewModel(locationInfo, singletonCImpl.bindSmartPinRepositoryProvider.get(), singletonCImpl.smartPinAnalyticsHolderProvider.get());
            }
          };

          // Reached only if initialize passed an id outside 0 to 48. The AssertionError carries
          // that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Object that outlives one activity's configuration changes. It holds one scoped value, the
   * ActivityRetainedLifecycle, and hands out ActivityCImpl builders bound to itself.
   */
  private static final class ActivityRetainedCImpl extends BaseApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Filled in initialize with a DoubleCheck wrapper, so there is one lifecycle object per
     * ActivityRetainedCImpl.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Called after singletonCImpl is assigned, because the provider created there is handed that
      // field. Calling it first would pass a null parent.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new ActivityCBuilder bound to this retained object. Activities built
      // through it share this object's lifecycle provider.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same object on every call, thanks to the DoubleCheck wrapper.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case version of the switching provider. The default branch throws AssertionError for
     * any id other than 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-service object. It stores only its singleton parent, has no providers or inject methods,
   * and does not keep the Service argument.
   */
  private static final class ServiceCImpl extends BaseApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root of the graph, created once per build(). It owns every shared provider: two network
   * stacks, the database and its DAOs, repositories, analytics and preferences. Child objects
   * reach these only through their singletonCImpl field.
   */
  private static final class SingletonCImpl extends BaseApp_HiltComponents.SingletonC {
    /**
     * Read by every case that needs a Context or an Application. It is set in the constructor
     * before initialize, and no provider reads it until get() is called.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Created together with this object and passed into case 56, which is the only place that uses
     * it.
     */
    private final LocalDataSourceModule localDataSourceModule = new LocalDataSourceModule();

    private final SingletonCImpl singletonCImpl = this;

    /**
     * SingleCheck, unlike most fields here. Repeated get() calls return one cached Gson, though
     * concurrent first calls may each build one.
     */
    private Provider<Gson> provideDefaultGsonProvider;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<CheckoutPurchaseDao> provideCheckoutPurchaseDaoProvider;

    /**
     * Unscoped provider of the concrete class. It is read only to build the interface-typed
     * DoubleCheck wrapper that callers use. Most repositories below follow this pair pattern: an
     * Impl provider and a scoped interface provider.
     */
    private Provider<CheckoutRepositoryImpl> checkoutRepositoryImplProvider;

    private Provider<FirebaseAnalytics> providesAnalyticsProvider;

    private Provider<UserPreferences> provideUserPreferencesProvider;

    private Provider<FirebaseAnalyticsManager> provideAnalyticsManagerProvider;

    private Provider<HttpLoggingInterceptor> providesHttpLoggingInterceptorProvider;

    private Provider<NetworkRequestInterceptor> provideNetworkRequestInterceptorProvider;

    private Provider<NetworkConnectionInterceptor> provideNetworkConnectionInterceptorProvider;

    private Provider<AuthAuthenticator> provideAuthAuthenticatorProvider;

    private Provider<ChuckerInterceptor> providesChuckerInterceptorProvider;

    private Provider<OkHttpClient> providesPublicOkHttpClientProvider;

    /**
     * The public Retrofit is the hub of the main network graph. NetworkService, UserService, the
     * Owned, General, Catalog and Order services, and several create() calls in the switch all go
     * through it.
     */
    private Provider<Retrofit> providePublicRetrofitProvider;

    private Provider<NetworkService> providePublicServiceProvider;

    /**
     * Interface-typed scoped wrapper read by CheckoutViewModel, CheckoutValidationViewModel,
     * HistoryTransactionViewModel, NewCheckoutViewModel and customWorkerFactory(). All of them
     * share one CheckoutRepositoryImpl.
     */
    private Provider<CheckoutRepository> provideCheckoutRepositoryProvider;

    private Provider<InAppUpdaterManager> inAppUpdaterManagerProvider;

    private Provider<AnalyticsInterceptor> provideAnalyticsInterceptorProvider;

    private Provider<OkHttpClient> providesAnalyticsOkHttpClientProvider;

    /**
     * Second Retrofit, built by case 19 with its own OkHttpClient and base URL. Only
     * AnalyticsService uses it.
     */
    private Provider<Retrofit> provideInternalAnalyticsRetrofitProvider;

    private Provider<AnalyticsService> provideAnalyticsServiceProvider;

    private Provider<InternalAnalyticsDao> provideInternalAnalyticsDaoProvider;

    private Provider<InternalAnalyticsRepositoryImpl> internalAnalyticsRepositoryImplProvider;

    private Provider<InternalAnalyticsRepository> provideInternalAnalyticsRepositoryProvider;

    private Provider<InternalAnalyticsManager> provideInternalAnalyticsManagerProvider;

    private Provider<SearchResultRepositoryImpl> searchResultRepositoryImplProvider;

    private Provider<CategoryIconRepositoryImpl> categoryIconRepositoryImplProvider;

    private Provider<CategoryIconRepository> provideCategoryIconRepositoryProvider;

    private Provider<ChangePasswordRepositoryImpl> changePasswordRepositoryImplProvider;

    private Provider<ChangePasswordRepository> provideChangePasswordRepositoryProvider;

    private Provider<UpdateProfileRepositoryImpl> updateProfileRepositoryImplProvider;

    private Provider<UpdateProfileRepository> provideUpdateProfileRepositoryProvider;

    private Provider<CollectionLibraryRepositoryImpl> collectionLibraryRepositoryImplProvider;

    private Provider<CollectionLibraryRepository> provideCollectionRepositoryProvider;

    private Provider<DownloadRepositoryImpl> downloadRepositoryImplProvider;

    private Provider<DownloadRepository> provideDownloadRepositoryProvider;

    private Provider<ItemLibraryDao> provideItemLibraryDaoProvider;

    private Provider<ItemLibraryRepositoryImpl> itemLibraryRepositoryImplProvider;

    private Provider<ItemLibraryRepository> provideItemLibraryRepositoryProvider;

    private Provider<AccountDao> provideAccountDaoProvider;

    private Provider<DetailProductRepositoryImpl> detailProductRepositoryImplProvider;

    private Provider<DetailProductRepository> provideDetailProductRepositoryProvider;

    private Provider<ForgotPasswordRepositoryImpl> forgotPasswordRepositoryImplProvider;

    private Provider<ForgotPasswordRepository> provideForgotPasswordRepositoryProvider;

    private Provider<LoginRepositoryImpl> loginRepositoryImplProvider;

    private Provider<LoginRepository> provideLoginRepositoryProvider;

    private Provider<NewsletterRepositoryImpl> newsletterRepositoryImplProvider;

    private Provider<NewsletterRepository> provideNewsletterRepositoryProvider;

    private Provider<PremiumRepositoryImpl> premiumRepositoryImplProvider;

    private Provider<PremiumRepository> providePremiumRepositoryProvider;

    private Provider<UserProfileRepositoryImpl> userProfileRepositoryImplProvider;

    private Provider<UserProfileRepository> provideUserProfileRepositoryProvider;

    private Provider<BookmarkDao> provideBookmarkDaoProvider;

    private Provider<BookmarkRepositoryImpl> bookmarkRepositoryImplProvider;

    private Provider<BookmarkRepository> provideBookmarkRepositoryProvider;

    private Provider<HighlightAndNoteDao> provideHighlightAndNoteDaoProvider;

    private Provider<HighlightAndNoteRepositoryImpl> highlightAndNoteRepositoryImplProvider;

    private Provider<HighlightAndNoteRepository> provideHighlightAndNoteRepositoryProvider;

    private Provider<BookConfigurationDao> provideBookConfigurationDaoProvider;

    private Provider<BookConfigurationRepositoryImpl> bookConfigurationRepositoryImplProvider;

    private Provider<BookConfigurationRepository> provideBookConfigurationRepositoryProvider;

    private Provider<RegisterRepositoryImpl> registerRepositoryImplProvider;

    private Provider<RegisterRepository> provideRegisterRepositoryProvider;

    private Provider<HistorySearchDao> provideHistorySearchDaoProvider;

    private Provider<SearchRepositoryImpl> searchRepositoryImplProvider;

    private Provider<SearchRepository> provideSearchRepositoryProvider;

    private Provider<ShowAllOfferRepositoryImpl> showAllOfferRepositoryImplProvider;

    private Provider<ShowAllOfferRepository> provideShowAllOfferRepositoryProvider;

    private Provider<HomepageRepositoryImpl> homepageRepositoryImplProvider;

    private Provider<HomepageRepository> provideHomepageRepositoryProvider;

    private Provider<SubscriptionRepositoryImpl> subscriptionRepositoryImplProvider;

    private Provider<SubscriptionRepository> provideSubscriptionRepositoryProvider;

    private Provider<WishlistRepositoryImpl> wishlistRepositoryImplProvider;

    private Provider<WishlistRepository> provideWishlistRepositoryProvider;

    private Provider<FirebaseCrashlytics> provideFirebaseCrashlyticsProvider;

    private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

    private Provider<Insider> provideInsiderAnalyticsProvider;

    private Provider<TrackingServiceOld> provideTrackingServiceOldProvider;

    /**
     * One DataStore shared by the local preference data source, KeystoreVersionStore and the
     * BillingSourceRef binding. Each of those wraps it anew, but all read and write the same
     * store.
     */
    private Provider<DataStore<Preferences>> provideResponseCacheDataStoreProvider;

    private Provider<UserService> provideUserServiceProvider;

    private Provider<UserRepositoryImpl> userRepositoryImplProvider;

    /**
     * Shared by many ViewModels and by NewLibraryFragment, and built from UserRepositoryImpl (id
     * 54) on first get().
     */
    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<OwnedService> provideOwnedServiceProvider;

    private Provider<GeneralService> provideGeneralServiceProvider;

    private Provider<CatalogService> provideCatalogServiceProvider;

    /**
     * Filled by implementations built directly in cases 61 to 63, with no separate Impl provider
     * in front of them.
     */
    private Provider<OwnedRepository> bindsOwnedRepositoryProvider;

    private Provider<GeneralRepository> bindsGeneralRepositoryProvider;

    private Provider<CatalogRepository> bindsCatalogRepositoryProvider;

    private Provider<AuthRepository> provideAuthRepositoryProvider;

    private Provider<DiscoverRepository> discoverRepositoryProvider;

    private Provider<SmartPinAnalyticsHolder> smartPinAnalyticsHolderProvider;

    private Provider<PinRepository> bindSmartPinRepositoryProvider;

    private Provider<RecommendationHolder> recommendationHolderProvider;

    private Provider<ConnectionNetworkUtils> provideConnectionNetworkUtilsProvider;

    private Provider<OrderService> provideOrderServiceProvider;

    /**
     * Typed as BillingSourceRef but filled by the repository class built in case 70.
     * CollectionItemViewModel and PremiumPackageViewModel read it.
     */
    private Provider<BillingSourceRef> bindsBillingSourceRefProvider;

    /**
     * Stores the module and then runs initialize. No object in the graph is built during
     * construction.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Creates all providers. The one order rule is that each Impl provider must be assigned before
     * the line that wraps it, because DoubleCheck.provider rejects a null delegate. Links between
     * providers need no order, because get() resolves them only when it is called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Example: provideAnalyticsManagerProvider (id 0) is assigned after ids 1 and 2, though that
      // is not required. Its first get() runs case 0, which calls get() on ids 1 and 2; each of
      // those is built once and cached.
      this.providesAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 1));
      this.provideUserPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<UserPreferences>(singletonCImpl, 2));
      this.provideAnalyticsManagerProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalyticsManager>(singletonCImpl, 0));
      this.providesHttpLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 7));
      this.provideNetworkRequestInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<NetworkRequestInterceptor>(singletonCImpl, 8));
      this.provideNetworkConnectionInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<NetworkConnectionInterceptor>(singletonCImpl, 9));
      this.provideAuthAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<AuthAuthenticator>(singletonCImpl, 10));
      this.providesChuckerInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<ChuckerInterceptor>(singletonCImpl, 11));
      // The public client's inputs are all singletons except the one taken from a release module
      // factory in case 6. Because this field is DoubleCheck-scoped, case 6 and that factory call
      // run once.
      this.providesPublicOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 6));
      this.providePublicRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 5));
      this.providePublicServiceProvider = DoubleCheck.provider(new SwitchingProvider<NetworkService>(singletonCImpl, 4));
      this.provideDefaultGsonProvider = SingleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 12));
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 14));
      this.provideCheckoutPurchaseDaoProvider = DoubleCheck.provider(new SwitchingProvider<CheckoutPurchaseDao>(singletonCImpl, 13));
      // Unscoped and read only to build the wrapper on the next line, so CheckoutRepositoryImpl is
      // built once, on the first provideCheckoutRepositoryProvider.get().
      this.checkoutRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 3);
      // The raw cast lets a provider of the concrete class be wrapped and stored as a provider of
      // the CheckoutRepository interface.
      this.provideCheckoutRepositoryProvider = DoubleCheck.provider((Provider) checkoutRepositoryImplProvider);
      this.inAppUpdaterManagerProvider = DoubleCheck.provider(new SwitchingProvider<InAppUpdaterManager>(singletonCImpl, 15));
      this.provideAnalyticsInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsInterceptor>(singletonCImpl, 21));
      this.providesAnalyticsOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 20));
      this.provideInternalAnalyticsRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 19));
      this.provideAnalyticsServiceProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsService>(singletonCImpl, 18));
      this.provideInternalAnalyticsDaoProvider = DoubleCheck.provider(new SwitchingProvider<InternalAnalyticsDao>(singletonCImpl, 22));
      this.internalAnalyticsRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 17);
      this.provideInternalAnalyticsRepositoryProvider = DoubleCheck.provider((Provider) internalAnalyticsRepositoryImplProvider);
      this.provideInternalAnalyticsManagerProvider = DoubleCheck.provider(new SwitchingProvider<InternalAnalyticsManager>(singletonCImpl, 16));
      // Scoped directly, with no interface wrapper, because its consumers in this file ask for the
      // concrete type SearchResultRepositoryImpl.
      this.searchResultRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<SearchResultRepositoryImpl>(singletonCImpl, 23));
      this.categoryIconRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 24);
      this.provideCategoryIconRepositoryProvider = DoubleCheck.provider((Provider) categoryIconRepositoryImplProvider);
      this.changePasswordRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 25);
      this.provideChangePasswordRepositoryProvider = DoubleCheck.provider((Provider) changePasswordRepositoryImplProvider);
      this.updateProfileRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 26);
      this.provideUpdateProfileRepositoryProvider = DoubleCheck.provider((Provider) updateProfileRepositoryImplProvider);
      this.collectionLibraryRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 27);
      this.provideCollectionRepositoryProvider = DoubleCheck.provider((Provider) collectionLibraryRepositoryImplProvider);
      this.downloadRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 28);
      this.provideDownloadRepositoryProvider = DoubleCheck.provider((Provider) downloadRepositoryImplProvider);
      this.provideItemLibraryDaoProvider = DoubleCheck.provider(new SwitchingProvider<ItemLibraryDao>(singletonCImpl, 30));
      // The DAO provider (id 30) is assigned just above its repository. The same pairing repeats
      // for 32/31, 39/38, 41/40, 43/42 and 46/45, though only the wrapper rule forces an order.
      this.itemLibraryRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 29);
      this.provideItemLibraryRepositoryProvider = DoubleCheck.provider((Provider) itemLibraryRepositoryImplProvider);
      this.provideAccountDaoProvider = DoubleCheck.provider(new SwitchingProvider<AccountDao>(singletonCImpl, 32));
      this.detailProductRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 31);
      this.provideDetailProductRepositoryProvider = DoubleCheck.provider((Provider) detailProductRepositoryImplProvider);
      this.forgotPasswordRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 33);
      this.provideForgotPasswordRepositoryProvider = DoubleCheck.provider((Provider) forgotPasswordRepositoryImplProvider);
      this.loginRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 34);
      this.provideLoginRepositoryProvider = DoubleCheck.provider((Provider) loginRepositoryImplProvider);
      this.newsletterRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 35);
      this.provideNewsletterRepositoryProvider = DoubleCheck.provider((Provider) newsletterRepositoryImplProvider);
      this.premiumRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 36);
      this.providePremiumRepositoryProvider = DoubleCheck.provider((Provider) premiumRepositoryImplProvider);
      this.userProfileRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 37);
      this.provideUserProfileRepositoryProvider = DoubleCheck.provider((Provider) userProfileRepositoryImplProvider);
      this.provideBookmarkDaoProvider = DoubleCheck.provider(new SwitchingProvider<BookmarkDao>(singletonCImpl, 39));
      this.bookmarkRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 38);
      this.provideBookmarkRepositoryProvider = DoubleCheck.provider((Provider) bookmarkRepositoryImplProvider);
      this.provideHighlightAndNoteDaoProvider = DoubleCheck.provider(new SwitchingProvider<HighlightAndNoteDao>(singletonCImpl, 41));
      this.highlightAndNoteRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 40);
      this.provideHighlightAndNoteRepositoryProvider = DoubleCheck.provider((Provider) highlightAndNoteRepositoryImplProvider);
      this.provideBookConfigurationDaoProvider = DoubleCheck.provider(new SwitchingProvider<BookConfigurationDao>(singletonCImpl, 43));
      this.bookConfigurationRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 42);
      this.provideBookConfigurationRepositoryProvider = DoubleCheck.provider((Provider) bookConfigurationRepositoryImplProvider);
      this.registerRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 44);
      this.provideRegisterRepositoryProvider = DoubleCheck.provider((Provider) registerRepositoryImplProvider);
      this.provideHistorySearchDaoProvider = DoubleCheck.provider(new SwitchingProvider<HistorySearchDao>(singletonCImpl, 46));
      this.searchRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 45);
      this.provideSearchRepositoryProvider = DoubleCheck.provider((Provider) searchRepositoryImplProvider);
      this.showAllOfferRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 47);
      this.provideShowAllOfferRepositoryProvider = DoubleCheck.provider((Provider) showAllOfferRepositoryImplProvider);
      this.homepageRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 48);
      this.provideHomepageRepositoryProvider = DoubleCheck.provider((Provider) homepageRepositoryImplProvider);
      this.subscriptionRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 49);
      this.provideSubscriptionRepositoryProvider = DoubleCheck.provider((Provider) subscriptionRepositoryImplProvider);
      this.wishlistRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 50);
      this.provideWishlistRepositoryProvider = DoubleCheck.provider((Provider) wishlistRepositoryImplProvider);
      this.provideFirebaseCrashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseCrashlytics>(singletonCImpl, 52));
      this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseRemoteConfig>(singletonCImpl, 57));
      this.provideInsiderAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<Insider>(singletonCImpl, 53));
      this.provideTrackingServiceOldProvider = DoubleCheck.provider(new SwitchingProvider<TrackingServiceOld>(singletonCImpl, 51));
      this.provideResponseCacheDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 56));
      this.provideUserServiceProvider = DoubleCheck.provider(new SwitchingProvider<UserService>(singletonCImpl, 55));
      this.userRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 54);
      this.provideUserRepositoryProvider = DoubleCheck.provider((Provider) userRepositoryImplProvider);
      this.provideOwnedServiceProvider = DoubleCheck.provider(new SwitchingProvider<OwnedService>(singletonCImpl, 58));
      this.provideGeneralServiceProvider = DoubleCheck.provider(new SwitchingProvider<GeneralService>(singletonCImpl, 59));
      this.provideCatalogServiceProvider = DoubleCheck.provider(new SwitchingProvider<CatalogService>(singletonCImpl, 60));
      this.bindsOwnedRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OwnedRepository>(singletonCImpl, 61));
      this.bindsGeneralRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GeneralRepository>(singletonCImpl, 62));
      this.bindsCatalogRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CatalogRepository>(singletonCImpl, 63));
      this.provideAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 64));
      this.discoverRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DiscoverRepository>(singletonCImpl, 65));
      this.smartPinAnalyticsHolderProvider = DoubleCheck.provider(new SwitchingProvider<SmartPinAnalyticsHolder>(singletonCImpl, 66));
      this.recommendationHolderProvider = DoubleCheck.provider(new SwitchingProvider<RecommendationHolder>(singletonCImpl, 67));
      this.provideConnectionNetworkUtilsProvider = DoubleCheck.provider(new SwitchingProvider<ConnectionNetworkUtils>(singletonCImpl, 68));
      this.provideOrderServiceProvider = DoubleCheck.provider(new SwitchingProvider<OrderService>(singletonCImpl, 69));
      this.bindsBillingSourceRefProvider = DoubleCheck.provider(new SwitchingProvider<BillingSourceRef>(singletonCImpl, 70));
      // Last provider. Case 71 creates its own SmartPinService proxy instead of sharing the ones
      // made in cases 23 and 47.
      this.bindSmartPinRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PinRepository>(singletonCImpl, 71));
    }

    /**
     * Unscoped helper: each call wraps the OwnedService singleton in a new data source, so cases
     * 61 and 65 each get their own. The general and catalog helpers below work the same way.
     */
    private RemoteOwnedDataSource remoteOwnedDataSource() {
      return new RemoteOwnedDataSource(provideOwnedServiceProvider.get());
    }

    private RemoteGeneralDataSource remoteGeneralDataSource() {
      return new RemoteGeneralDataSource(provideGeneralServiceProvider.get());
    }

    private RemoteCatalogDataSource remoteCatalogDataSource() {
      return new RemoteCatalogDataSource(provideCatalogServiceProvider.get());
    }

    /**
     * Each call builds a new data source over the shared DataStore. ItemLibraryRepositoryImpl,
     * UserRepositoryImpl and DiscoverRepository each hold their own wrapper.
     */
    private LocalUserPreferenceDataSource localUserPreferenceDataSource() {
      return new LocalUserPreferenceDataSource(provideResponseCacheDataStoreProvider.get());
    }

    // KeystoreVersionStore is unscoped; its PreferencesDataStore wraps the app's one "userData" store.
    private KeystoreVersionStore keystoreVersionStore() {
      // The DataStore get() here creates the store if nothing else has asked for it yet.
      return new KeystoreVersionStore(new PreferencesDataStore(provideResponseCacheDataStoreProvider.get()));
    }

    /**
     * New per call over the UserService singleton. Only UserRepositoryImpl (case 54) uses it.
     */
    private UserRemoteDataSource userRemoteDataSource() {
      return new UserRemoteDataSource(provideUserServiceProvider.get());
    }

    /**
     * Sets BaseApp's three fields by forwarding to injectBaseApp2.
     */
    @Override
    public void injectBaseApp(BaseApp baseApp) {
      injectBaseApp2(baseApp);
    }

    /**
     * Returns an empty set, so nothing in this object contributes a value to it.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call creates a new builder bound to this singleton. Every ActivityRetainedCImpl built
     * from it shares the same singleton providers.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each call creates a new service builder bound to this singleton.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * New per call, with a new FragmentLifecycleLogging inside. injectBaseApp2 is its only caller
     * here.
     */
    private ActivityLifecycleLogging activityLifecycleLogging() {
      return new ActivityLifecycleLogging(new FragmentLifecycleLogging());
    }

    /**
     * New per call, built on the checkout repository and preferences singletons. Its get() calls
     * can build the whole public network stack and the database if nothing has done so yet.
     */
    private CustomWorkerFactory customWorkerFactory() {
      return new CustomWorkerFactory(provideCheckoutRepositoryProvider.get(), provideUserPreferencesProvider.get());
    }

    /**
     * Fills the three fields in order: analytics manager, activity lifecycle logging, worker
     * factory. The worker-factory step can trigger the most construction, as traced on
     * customWorkerFactory().
     */
    private BaseApp injectBaseApp2(BaseApp instance) {
      BaseApp_MembersInjector.injectFirebaseAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseApp_MembersInjector.injectActivityLifecycleLogging(instance, activityLifecycleLogging());
      BaseApp_MembersInjector.injectCustomWorkerFactory(instance, customWorkerFactory());
      return instance;
    }

    /**
     * Switch over ids 0 to 71 that builds one shared object per case. Most fields wrap it in
     * DoubleCheck, so each case runs once. It reads other providers through singletonCImpl, so
     * dependency chains unfold recursively on the first get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Same id-switch contract as the ViewModel SwitchingProvider. Valid ids are 0 to 57, and
       * each must match the type of the field it is stored in.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Case labels need not be in order; cases 56 and 57 appear swapped below. Each case gets
        // its dependencies by calling get() on other fields, never by building them inline.
        switch (id) {
          case 0: // com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager 
          // Worked chain: the first get() on provideAnalyticsManagerProvider runs case 0. That
          // asks id 1 for FirebaseAnalytics and id 2 for UserPreferences built from the
          // application context, then passes both to the module factory. Later calls return the
          // cached manager.
          return (T) ManagerModule_ProvideAnalyticsManagerFactory.provideAnalyticsManager(singletonCImpl.providesAnalyticsProvider.get(), singletonCImpl.provideUserPreferencesProvider.get());

          case 1: // com.google.firebase.analytics.FirebaseAnalytics 
          return (T) AnalyticsModule_ProvidesAnalyticsFactory.providesAnalytics();

          case 2: // com.torberio.scoop.data.utils.preferences.UserPreferences 
          // Built from the application Context. Interceptors, managers, repositories, activities,
          // fragments and ViewModels all receive this one instance.
          return (T) DataModule_ProvideUserPreferencesFactory.provideUserPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.torberio.scoop.data.repository.checkout.CheckoutRepositoryImpl 
          // Worked chain: id 4 NetworkService needs id 5 Retrofit, which needs id 6 OkHttpClient,
          // which needs ids 7 to 11. Then come id 12 Gson and id 13 CheckoutPurchaseDao, which
          // needs id 14 AppDatabase. Each is cached, so later repositories reuse the stack.
          return (T) new CheckoutRepositoryImpl(singletonCImpl.providePublicServiceProvider.get(), singletonCImpl.provideDefaultGsonProvider.get(), singletonCImpl.provideCheckoutPurchaseDaoProvider.get());

          case 4: // com.torberio.scoop.data.remote.services.NetworkService 
          return (T) ServiceModule_ProvideNetworkServiceFactory.provideNetworkService(singletonCImpl.providePublicRetrofitProvider.get());

          case 5: // retrofit2.Retrofit 
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.providesPublicOkHttpClientProvider.get());

          case 6: // okhttp3.OkHttpClient 
          // The interceptors are singletons, so the ChuckerInterceptor here is the same instance
          // given to the authenticator (case 10) and the analytics client (case 20).
          return (T) NetworkModule_ProvidesPublicOkHttpClientFactory.providesPublicOkHttpClient(singletonCImpl.providesHttpLoggingInterceptorProvider.get(), singletonCImpl.provideNetworkRequestInterceptorProvider.get(), singletonCImpl.provideNetworkConnectionInterceptorProvider.get(), singletonCImpl.provideAuthAuthenticatorProvider.get(), singletonCImpl.providesChuckerInterceptorProvider.get(), FlipperReleaseModule_ProvideFlipperOkhttpInterceptorFactory.provideFlipperOkhttpInterceptor());

          case 7: // okhttp3.logging.HttpLoggingInterceptor 
          return (T) NetworkModule_ProvidesHttpLoggingInterceptorFactory.providesHttpLoggingInterceptor();

          case 8: // com.torberio.scoop.data.retrofit.interceptor.NetworkRequestInterceptor 
          // The request interceptor and, in case 10, the authenticator both read the shared
          // UserPreferences instance.
          return (T) InterceptorModule_ProvideNetworkRequestInterceptorFactory.provideNetworkRequestInterceptor(singletonCImpl.provideUserPreferencesProvider.get());

          case 9: // com.torberio.scoop.data.retrofit.interceptor.NetworkConnectionInterceptor 
          return (T) InterceptorModule_ProvideNetworkConnectionInterceptorFactory.provideNetworkConnectionInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // com.torberio.scoop.data.retrofit.interceptor.AuthAuthenticator 
          // The authenticator holds the same ChuckerInterceptor instance as both clients, along
          // with preferences.
          return (T) InterceptorModule_ProvideAuthAuthenticatorFactory.provideAuthAuthenticator(singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.providesChuckerInterceptorProvider.get());

          case 11: // com.chuckerteam.chucker.api.ChuckerInterceptor 
          return (T) NetworkModule_ProvidesChuckerInterceptorFactory.providesChuckerInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // com.google.gson.Gson 
          // Reached through provideDefaultGsonProvider, which is SingleCheck rather than
          // DoubleCheck.
          return (T) CorePlatformModule_Companion_ProvideDefaultGsonFactory.provideDefaultGson();

          case 13: // com.torberio.scoop.data.local.dao.CheckoutPurchaseDao 
          return (T) DatabaseModule_ProvideCheckoutPurchaseDaoFactory.provideCheckoutPurchaseDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 14: // com.torberio.scoop.data.local.database.AppDatabase 
          // Every DAO case (13, 22, 30, 32, 39, 41, 43, 46) and StreakReminderViewModel's DAO call
          // go through this one database instance.
          return (T) DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 15: // com.torberio.scoop.androidCore.inAppUpdater.InAppUpdaterManager 
          return (T) new InAppUpdaterManager(singletonCImpl.provideUserPreferencesProvider.get());

          case 16: // com.torberio.scoop.data.manager.analytics.InternalAnalyticsManager 
          // Needs the internal analytics repository (id 17), which pulls in the analytics Retrofit
          // chain (ids 18 to 21) and the InternalAnalyticsDao (id 22).
          return (T) ManagerModule_ProvideInternalAnalyticsManagerFactory.provideInternalAnalyticsManager(singletonCImpl.provideInternalAnalyticsRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 17: // com.torberio.scoop.data.repository.internalAnalytics.InternalAnalyticsRepositoryImpl 
          return (T) new InternalAnalyticsRepositoryImpl(singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.provideInternalAnalyticsDaoProvider.get());

          case 18: // com.torberio.scoop.data.remote.services.AnalyticsService 
          return (T) ServiceModule_ProvideAnalyticsServiceFactory.provideAnalyticsService(singletonCImpl.provideInternalAnalyticsRetrofitProvider.get());

          case 19: // retrofit2.Retrofit 
          // Second Retrofit. Its base URL comes from an AppModule factory, and its client is id
          // 20, not the public client, so its requests skip the public client's authenticator and
          // request interceptors.
          return (T) NetworkModule_ProvideEbooksGramediaFactory.provideEbooksGramedia(AppModule_ProvideBaseUrlEbooksGramediaFactory.provideBaseUrlEbooksGramedia(), singletonCImpl.providesAnalyticsOkHttpClientProvider.get());

          case 20: // okhttp3.OkHttpClient 
          // Shares the logging and Chucker interceptor singletons with the public client, but adds
          // AnalyticsInterceptor instead of the public request and connection interceptors.
          return (T) NetworkModule_ProvidesAnalyticsOkHttpClientFactory.providesAnalyticsOkHttpClient(singletonCImpl.provideAnalyticsInterceptorProvider.get(), singletonCImpl.providesHttpLoggingInterceptorProvider.get(), singletonCImpl.providesChuckerInterceptorProvider.get());

          case 21: // com.torberio.scoop.data.retrofit.interceptor.AnalyticsInterceptor 
          return (T) InterceptorModule_ProvideAnalyticsInterceptorFactory.provideAnalyticsInterceptor(singletonCImpl.provideUserPreferencesProvider.get());

          case 22: // com.torberio.scoop.data.local.dao.InternalAnalyticsDao 
          return (T) DatabaseModule_ProvideInternalAnalyticsDaoFactory.provideInternalAnalyticsDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 23: // com.torberio.scoop.data.repository.search.searchResult.SearchResultRepositoryImpl 
          // Calls create(SmartPinService.class) on the public Retrofit. Retrofit returns a new
          // proxy per create call, so this SmartPinService is a different object from those in
          // cases 47 and 71, though all use one client.
          return (T) new SearchResultRepositoryImpl(singletonCImpl.providePublicServiceProvider.get(), new SearchProductMapper(), singletonCImpl.providePublicRetrofitProvider.get().create(SmartPinService.class));

          case 24: // com.torberio.scoop.data.repository.category.icon.CategoryIconRepositoryImpl 
          return (T) new CategoryIconRepositoryImpl(singletonCImpl.providePublicServiceProvider.get());

          case 25: // com.torberio.scoop.data.repository.auth.changePassword.ChangePasswordRepositoryImpl 
          return (T) new ChangePasswordRepositoryImpl(singletonCImpl.providePublicServiceProvider.get(), singletonCImpl.provideDefaultGsonProvider.get());

          case 26: // com.torberio.scoop.data.repository.auth.profile.updateProfile.UpdateProfileRepositoryImpl 
          return (T) new UpdateProfileRepositoryImpl(singletonCImpl.providePublicServiceProvider.get());

          case 27: // com.torberio.scoop.data.repository.library.CollectionLibraryRepositoryImpl 
          return (T) new CollectionLibraryRepositoryImpl(singletonCImpl.providePublicServiceProvider.get(), singletonCImpl.provideDefaultGsonProvider.get());

          case 28: // com.torberio.scoop.data.repository.download.DownloadRepositoryImpl 
          return (T) new DownloadRepositoryImpl(singletonCImpl.providePublicServiceProvider.get(), singletonCImpl.provideDefaultGsonProvider.get());

          case 29: // com.torberio.scoop.data.repository.local.ItemLibraryRepositoryImpl 
          // Gets a fresh LocalUserPreferenceDataSource over the shared DataStore, plus the
          // ItemLibraryDao singleton.
          return (T) new ItemLibraryRepositoryImpl(singletonCImpl.provideItemLibraryDaoProvider.get(), singletonCImpl.localUserPreferenceDataSource());

          case 30: // com.torberio.scoop.data.dao.ItemLibraryDao 
          return (T) DatabaseModule_ProvideItemLibraryDaoFactory.provideItemLibraryDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 31: // com.torberio.scoop.data.repository.detail.DetailProductRepositoryImpl 
          // Two DAOs, both from the single AppDatabase, plus the NetworkService.
          return (T) new DetailProductRepositoryImpl(singletonCImpl.providePublicServiceProvider.get(), singletonCImpl.provideItemLibraryDaoProvider.get(), singletonCImpl.provideAccountDaoProvider.get());

          case 32: // com.torberio.scoop.data.local.dao.AccountDao 
          return (T) DatabaseModule_ProvideAccountDaoFactory.provideAccountDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 33: // com.torberio.scoop.data.repository.auth.forgotPassword.ForgotPasswordRepositoryImpl 
          return (T) new ForgotPasswordRepositoryImpl(singletonCImpl.providePublicServiceProvider.get());

          case 34: // com.torberio.scoop.data.repository.auth.login.LoginRepositoryImpl 
          // Login touches remote and local state together: NetworkService, preferences, and the
          // Account and ItemLibrary DAOs.
          return (T) new LoginRepositoryImpl(singletonCImpl.providePublicServiceProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideAccountDaoProvider.get(), singletonCImpl.provideItemLibraryDaoProvider.get());

          case 35: // com.torberio.scoop.data.repository.auth.profile.newsletter.NewsletterRepositoryImpl 
          return (T) new NewsletterRepositoryImpl(singletonCImpl.providePublicServiceProvider.get());

          case 36: // com.torberio.scoop.data.repository.premium.PremiumRepositoryImpl 
          return (T) new PremiumRepositoryImpl(singletonCImpl.providePublicServiceProvider.get());

          case 37: // com.torberio.scoop.data.repository.auth.profile.UserProfileRepositoryImpl 
          return (T) new UserProfileRepositoryImpl(singletonCImpl.providePublicServiceProvider.get());

          case 38: // com.torberio.scoop.data.repository.reader.bookmark.BookmarkRepositoryImpl 
          return (T) new BookmarkRepositoryImpl(singletonCImpl.provideBookmarkDaoProvider.get());

          case 39: // com.torberio.scoop.data.local.dao.BookmarkDao 
          return (T) DatabaseModule_ProvideBookmarkDaoFactory.provideBookmarkDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 40: // com.torberio.scoop.data.repository.reader.highlightAndNote.HighlightAndNoteRepositoryImpl 
          return (T) new HighlightAndNoteRepositoryImpl(singletonCImpl.provideHighlightAndNoteDaoProvider.get());

          case 41: // com.torberio.scoop.data.local.dao.HighlightAndNoteDao 
          return (T) DatabaseModule_ProvideHighlightAndNoteDaoFactory.provideHighlightAndNoteDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 42: // com.torberio.scoop.data.repository.bookConfiguration.BookConfigurationRepositoryImpl 
          return (T) new BookConfigurationRepositoryImpl(singletonCImpl.provideBookConfigurationDaoProvider.get());

          case 43: // com.torberio.scoop.data.local.dao.BookConfigurationDao 
          return (T) DatabaseModule_ProvideBookConfigurationDaoFactory.provideBookConfigurationDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 44: // com.torberio.scoop.data.repository.auth.register.RegisterRepositoryImpl 
          return (T) new RegisterRepositoryImpl(singletonCImpl.providePublicServiceProvider.get(), singletonCImpl.provideDefaultGsonProvider.get());

          case 45: // com.torberio.scoop.data.repository.search.SearchRepositoryImpl 
          return (T) new SearchRepositoryImpl(singletonCImpl.providePublicServiceProvider.get(), singletonCImpl.provideHistorySearchDaoProvider.get());

          case 46: // com.torberio.scoop.data.local.dao.HistorySearchDao 
          return (T) DatabaseModule_ProvideHistorySearchDaoFactory.provideHistorySearchDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 47: // com.torberio.scoop.data.repository.homepage.offer.ShowAllOfferRepositoryImpl 
          // Reads the UserRepository singleton, so the first get() here can build
          // UserRepositoryImpl (id 54), and with it UserService and the DataStore.
          return (T) new ShowAllOfferRepositoryImpl(singletonCImpl.providePublicServiceProvider.get(), new SearchProductMapper(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.providePublicRetrofitProvider.get().create(SmartPinService.class));

          case 48: // com.torberio.scoop.data.repository.homepage.HomepageRepositoryImpl 
          return (T) new HomepageRepositoryImpl(singletonCImpl.providePublicServiceProvider.get(), singletonCImpl.provideDefaultGsonProvider.get());

          case 49: // com.torberio.scoop.data.repository.auth.profile.subscription.SubscriptionRepositoryImpl 
          return (T) new SubscriptionRepositoryImpl(singletonCImpl.providePublicServiceProvider.get());

          case 50: // com.torberio.scoop.data.repository.auth.profile.wishlist.WishlistRepositoryImpl 
          return (T) new WishlistRepositoryImpl(singletonCImpl.providePublicServiceProvider.get());

          case 51: // com.torberio.scoop.core.analytics.TrackingServiceOld 
          // Combines four singletons: crash reporting, the analytics client shared with case 0,
          // the third analytics client from id 53, and preferences.
          return (T) ServiceModule_ProvideTrackingServiceOldFactory.provideTrackingServiceOld(singletonCImpl.provideFirebaseCrashlyticsProvider.get(), singletonCImpl.providesAnalyticsProvider.get(), singletonCImpl.provideInsiderAnalyticsProvider.get(), singletonCImpl.provideUserPreferencesProvider.get());

          case 52: // com.google.firebase.crashlytics.FirebaseCrashlytics 
          return (T) FirebaseCrashlyticsFactory.provideFirebaseCrashlytics();

          case 53: // com.pelteno.insider.Insider 
          return (T) AnalyticsModule_ProvideInsiderAnalyticsFactory.provideInsiderAnalytics();

          case 54: // com.torberio.scoop.data.repository.local.UserRepositoryImpl 
          // Both data sources are new for this call, but the repository itself is built once
          // through its DoubleCheck wrapper.
          return (T) new UserRepositoryImpl(singletonCImpl.localUserPreferenceDataSource(), singletonCImpl.userRemoteDataSource());

          case 55: // com.torberio.scoop.data.service.UserService 
          return (T) ServiceModule_ProvideUserServiceFactory.provideUserService(singletonCImpl.providePublicRetrofitProvider.get());

          case 57: // com.google.firebase.remoteconfig.FirebaseRemoteConfig 
          return (T) AppModule_ProvideFirebaseRemoteConfigFactory.provideFirebaseRemoteConfig();

          // Creating the DataStore needs the LocalDataSourceModule instance held by this object
          // and the application context.
          case 56: // androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> 
          return (T) LocalDataSourceModule_ProvideResponseCacheDataStoreFactory.provideResponseCacheDataStore(singletonCImpl.localDataSourceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 58: // OwnedService 
          // Cases 58 to 60 call provide methods on ServiceModule.INSTANCE, while the older
          // services go through static factory classes.
          return (T) ServiceModule.INSTANCE.provideOwnedService(singletonCImpl.providePublicRetrofitProvider.get());

          case 59: // GeneralService 
          return (T) ServiceModule.INSTANCE.provideGeneralService(singletonCImpl.providePublicRetrofitProvider.get());

          case 60: // CatalogService 
          return (T) ServiceModule.INSTANCE.provideCatalogService(singletonCImpl.providePublicRetrofitProvider.get());

          case 61: // OwnedRepository 
          // Two separate ItemOwnedCollectionMapper objects: one inside ParentOwnedCollectionMapper
          // and one passed directly.
          return (T) new OwnedRepositoryImpl(singletonCImpl.remoteOwnedDataSource(), new ParentOwnedCollectionMapper(new ItemOwnedCollectionMapper()), new ItemOwnedCollectionMapper());

          case 62: // GeneralRepository 
          return (T) new GeneralRepositoryImpl(singletonCImpl.remoteGeneralDataSource());

          case 63: // CatalogRepository 
          // Catalog repository over a new remote data source and a new recommendation mapper. It
          // is built once because its field is DoubleCheck-scoped.
          return (T) new CatalogRepositoryImpl(singletonCImpl.remoteCatalogDataSource(), new CatalogRecommendationMapper());

          case 64: // AuthRepository 
          // The device id is computed from the context each time this case runs, which happens
          // once because the field is DoubleCheck-scoped.
          return (T) new AuthRepositoryImpl(singletonCImpl.provideUserServiceProvider.get(), DeviceIdFactory.provideDeviceId(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

          case 65: // DiscoverRepository 
          // Four new data sources for this one repository. Three wrap the Owned, General and
          // Catalog service singletons, and the fourth wraps the shared DataStore.
          return (T) new DiscoverRepository(singletonCImpl.remoteCatalogDataSource(), singletonCImpl.remoteGeneralDataSource(), singletonCImpl.remoteOwnedDataSource(), singletonCImpl.localUserPreferenceDataSource());

          case 66: // SmartPinAnalyticsHolder 
          // The holder wraps a new runner over a new service proxy. DoubleCheck keeps one holder,
          // which NewCheckoutViewModel and both smart-pin ViewModels use.
          return (T) new SmartPinAnalyticsHolder(new SmartPinRequestRunner(singletonCImpl.providePublicRetrofitProvider.get().create(SmartPinAnalyticsService.class)));

          case 67: // RecommendationHolder 
          // Among the cases shown, only NewCheckoutViewModel reads this holder.
          return (T) new RecommendationHolder(new RecommendationAnalyticsTracker(singletonCImpl.providePublicRetrofitProvider.get().create(PersonalizedRecommendationAnalyticsService.class)));

          case 68: // ConnectionNetworkUtils 
          return (T) AppModule_ProvideConnectionNetworkUtilsFactory.provideConnectionNetworkUtils(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 69: // OrderService 
          // OrderService is the Retrofit proxy itself, with no module factory in between.
          return (T) singletonCImpl.providePublicRetrofitProvider.get().create(OrderService.class);

          case 70: // BillingSourceRef: the user's session values over the app's one "userData" store, and the user service
          // The (T) cast is unchecked here. The returned object's type is checked only where the
          // value is used as a BillingSourceRef.
          return (T) new ScoopRemoteRepository(new UserPreferencesStore(new PreferencesDataStore(singletonCImpl.provideResponseCacheDataStoreProvider.get())), new UserServiceHolder(singletonCImpl.provideUserServiceProvider.get()), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 71: // PinRepository
          // PinRepository is filled by SmartPinRepository over its own SmartPinService proxy.
          return (T) new SmartPinRepository(singletonCImpl.providePublicRetrofitProvider.get().create(SmartPinService.class));

          // Any id outside 0 to 71 fails here with an AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
