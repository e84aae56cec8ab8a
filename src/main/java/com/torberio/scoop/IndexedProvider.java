/*
 * Creates the objects for the app-wide component's bindings, choosing what to build by the integer
 * id fixed when the provider is made. get() switches on that id and calls either a module factory
 * method or a constructor. It fetches each argument through a provider field of the singleton
 * component, through one of that component's helper methods, or by calling a static module method
 * or constructor inline. Arguments are evaluated left to right, so each get() on a dependency runs
 * before the factory that needs it. The switch covers ids 0 to 88, and no result is stored in this
 * class.
 */
package com.torberio.scoop;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import unnamed.InternalAnalyticsDao_Factory;
import unnamed.RequestIdentifierInterceptor_Factory;
import unnamed.PublicOkHttpClientModule;
import unnamed.SearchRequestMapper;
import unnamed.WishlistRepositoryImpl;
import unnamed.ItemLibraryDaoModule;
import unnamed.SigningInterceptorFactory;
import unnamed.RefreshOkHttpClientModule;
import unnamed.ConfigRepositoryImpl;
import unnamed.StreaksDaoModule;
import unnamed.ReaderController;
import unnamed.ContinuationHandler;
import unnamed.DeauthorizeRepository;
import unnamed.KeystoreVersionStore;
import unnamed.DispatcherModule;
import unnamed.CatalogRepositoryImpl;
import unnamed.AnalyticsServiceFactory;
import unnamed.AnalyticsManagerFactory;
import unnamed.LocalCache;
import unnamed.AuthenticatedServiceFactory;
import unnamed.InternalAnalyticsManagerFactory;
import unnamed.IoDispatcherModule;
import unnamed.CatalogServiceFactory;
import unnamed.LibraryRepository;
import unnamed.SmartPinRepository;
import unnamed.BaseUrlModule;
import unnamed.GsonModule;
import unnamed.ResponseCacheDataStoreFactory;
import unnamed.PaymentRepositoryImpl;
import unnamed.ConfigServiceFactory;
import unnamed.SmartPinSearchRepository;
import unnamed.ConnectionNetworkUtilsFactory;
import unnamed.GeneralServiceFactory;
import unnamed.ItemOwnedCollectionMapper;
import unnamed.DeviceIdFactory;
import unnamed.DiscoverRepository;
import unnamed.AuthRepositoryImpl;
import unnamed.NetworkServiceFactory;
import unnamed.OrderServiceFactory;
import unnamed.ScoopRemoteRepository;
import unnamed.SmartPinRequestRunner;
import unnamed.FirebaseRemoteConfigFactory;
import unnamed.OwnedServiceFactory;
import unnamed.RemoteConfigRepositoryFactory;
import unnamed.RecommendationAnalyticsServiceFactory;
import unnamed.UserPreferencesFactory;
import unnamed.InstallReferrerFetcher;
import unnamed.SmartPinAnalyticsServiceFactory;
import unnamed.ReadingHistoryRepository;
import unnamed.SmartPinServiceFactory;
import unnamed.DevToolsFactory;
import unnamed.CategoryRepository;
import unnamed.TrackingServiceFactory;
import unnamed.CatalogItemMapper;
import unnamed.UserServiceFactory;
import unnamed.EbooksGramediaFactory;
import unnamed.DevToolsRepositoryFactory;
import unnamed.RetrofitAuthenticationFactory;
import unnamed.SmartPinAnalyticsHolder;
import unnamed.AnalyticsInterceptorFactory;
import unnamed.RetrofitConfigFactory;
import unnamed.AccountDaoFactory;
import unnamed.AppCheckInterceptorFactory;
import unnamed.RetrofitFactory;
import unnamed.HighlightDeleter;
import unnamed.UserBirthdateRepository;
import unnamed.StreaksReminderManager;
import unnamed.AppDatabaseFactory;
import unnamed.AuthAuthenticatorFactory;
import unnamed.ReadingDataSource;
import unnamed.BookmarkRepositoryImpl;
import unnamed.AnalyticsOkHttpClientFactory;
import unnamed.FirebaseCrashlyticsFactory;
import unnamed.BookConfigurationDaoFactory;
import unnamed.ChuckerInterceptorFactory;
import unnamed.HomepageRepositoryImpl;
import unnamed.BookmarkDaoFactory;
import unnamed.FirebaseAppCheckFactory;
import unnamed.RecommendationAnalyticsTracker;
import unnamed.ConnectivityOkHttpClientFactory;
import unnamed.SearchRepository;
import unnamed.CollectionRepositoryImpl;
import unnamed.InsiderAnalyticsFactory;
import unnamed.CheckoutPurchaseDaoFactory;
import unnamed.NetworkConnectionInterceptorFactory;
import unnamed.HighlightAndNoteDaoFactory;
import unnamed.NetworkRequestInterceptorFactory;
import unnamed.HttpLoggingInterceptorFactory;
import unnamed.OfferRepository;
import unnamed.ContentRepositoryImpl;
import unnamed.AnalyticsModule;
import unnamed.HistorySearchDaoFactory;
import unnamed.RecommendationHolder;
import unnamed.OkHttpClientConfigFactory;

public final class IndexedProvider implements Provider {
  /**
   * Supplies everything get() needs: the provider fields for dependencies, the application context
   * module, and the helper methods that build data sources.
   */
  public final DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Selects the branch in get(). The constructor stores the id without checking it, so a value
   * that is out of range fails only when get() is first called.
   */
  public final int id;

  public IndexedProvider(DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, int id) {
    this.singletonCImpl = singletonCImpl;
    this.id = id;
  }

  /**
   * Every call runs the chosen factory or constructor again, because no instance is kept here. Any
   * sharing of one instance has to come from whatever wraps or holds this provider.
   */
  @Override
  public final Object get() {
    switch (id) {
      case 0:
      return AnalyticsManagerFactory.provideAnalyticsManager(singletonCImpl.providesAnalyticsProvider.get(), singletonCImpl.provideUserPreferencesProvider.get());

      case 1:
      return AnalyticsModule.providesAnalytics();

      case 2:
      return UserPreferencesFactory.provideUserPreferences(singletonCImpl.provideResponseCacheDataStoreProvider.get());

      case 3:
      // The store comes from the component's responseCacheDataStoreSource helper and the
      // application context. Every branch that needs a Context fetches it the same way, through
      // the application context module, rather than from a provider field.
      return ResponseCacheDataStoreFactory.provideResponseCacheDataStore(DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl.responseCacheDataStoreSource(singletonCImpl), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl.applicationContextModule(singletonCImpl)));

      case 4:
      return FirebaseCrashlyticsFactory.provideFirebaseCrashlytics();

      case 5:
      // The arguments are fetched in order: network service, then default Gson, then the checkout
      // purchase DAO. A failure while building an earlier one stops the later ones from being
      // requested.
      return new PaymentRepositoryImpl(singletonCImpl.provideNetworkServiceProvider.get(), singletonCImpl.provideDefaultGsonProvider.get(), singletonCImpl.provideCheckoutPurchaseDaoProvider.get());

      case 6:
      return NetworkServiceFactory.provideNetworkService(singletonCImpl.provideRetrofitProvider.get());

      case 7:
      return RetrofitFactory.provideRetrofit(singletonCImpl.providesPublicOkHttpClientProvider.get());

      case 8:
      // Assembles the public client from seven arguments in this fixed order: logging, network
      // request, network connection, authenticator, App Check, Chucker and request identifier. Any
      // reordering must follow the factory's parameter list.
      return PublicOkHttpClientModule.providesPublicOkHttpClient(singletonCImpl.providesHttpLoggingInterceptorProvider.get(), singletonCImpl.provideNetworkRequestInterceptorProvider.get(), singletonCImpl.provideNetworkConnectionInterceptorProvider.get(), singletonCImpl.provideAuthAuthenticatorProvider.get(), singletonCImpl.provideAppCheckInterceptorProvider.get(), singletonCImpl.providesChuckerInterceptorProvider.get(), singletonCImpl.provideRequestIdentifierInterceptorProvider.get());

      case 9:
      return HttpLoggingInterceptorFactory.providesHttpLoggingInterceptor();

      case 10:
      // Built from provideUserPreferencesProvider, as are the analytics interceptor in case 35 and
      // the signing interceptor in case 57.
      return NetworkRequestInterceptorFactory.provideNetworkRequestInterceptor(singletonCImpl.provideUserPreferencesProvider.get());

      case 11:
      return NetworkConnectionInterceptorFactory.provideNetworkConnectionInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl.applicationContextModule(singletonCImpl)));

      case 12:
      // The IO dispatcher comes from a static module call on each invocation. The authenticated
      // service comes from provideAuthenticatedServiceProvider, not from the public Retrofit used
      // by the network service.
      return AuthAuthenticatorFactory.provideAuthAuthenticator(singletonCImpl.provideUserPreferencesProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl.applicationContextModule(singletonCImpl)), singletonCImpl.provideAuthenticatedServiceProvider.get(), IoDispatcherModule.provideIoDispatcher());

      case 13:
      return AuthenticatedServiceFactory.provideAuthenticatedService(singletonCImpl.provideRetrofitAuthenticationProvider.get());

      case 14:
      return RetrofitAuthenticationFactory.provideRetrofitAuthentication(singletonCImpl.providesRefreshOkHttpClientProvider.get());

      case 15:
      // This client takes only three interceptors: logging, Chucker and request identifier. Unlike
      // case 8, it gets no authenticator, App Check, or network request or connection
      // interceptors.
      return RefreshOkHttpClientModule.providesRefreshOkHttpClient(singletonCImpl.providesHttpLoggingInterceptorProvider.get(), singletonCImpl.providesChuckerInterceptorProvider.get(), singletonCImpl.provideRequestIdentifierInterceptorProvider.get());

      case 16:
      // The Chucker interceptor is passed into all five OkHttp client branches here: 8, 15, 34, 56
      // and 66.
      return ChuckerInterceptorFactory.providesChuckerInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl.applicationContextModule(singletonCImpl)));

      case 17:
      // The request identifier interceptor goes into the clients of cases 8, 15 and 34, but not
      // into the config client of case 56 or the connectivity client of case 66.
      return RequestIdentifierInterceptor_Factory.provideRequestIdentifierInterceptor();

      case 18:
      return AppCheckInterceptorFactory.provideAppCheckInterceptor(singletonCImpl.provideFirebaseAppCheckProvider.get());

      case 19:
      return FirebaseAppCheckFactory.provideFirebaseAppCheck();

      case 20:
      // The default Gson is consumed by cases 5, 28 and 59.
      return GsonModule.provideDefaultGson();

      case 21:
      return CheckoutPurchaseDaoFactory.provideCheckoutPurchaseDao(singletonCImpl.provideAppDatabaseProvider.get());

      case 22:
      // Every DAO branch gets its DAO from provideAppDatabaseProvider.get(): cases 21, 36, 45, 62,
      // 64, 77, 79, 83 and 85, nine in all.
      return AppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl.applicationContextModule(singletonCImpl)));

      case 23:
      return InsiderAnalyticsFactory.provideInsiderAnalytics();

      case 24:
      // Four arguments are fetched in order: Crashlytics, analytics, Insider analytics and user
      // preferences.
      return TrackingServiceFactory.provideTrackingServiceOld(singletonCImpl.provideFirebaseCrashlyticsProvider.get(), singletonCImpl.providesAnalyticsProvider.get(), singletonCImpl.provideInsiderAnalyticsProvider.get(), singletonCImpl.provideUserPreferencesProvider.get());

      case 25:
      return new KeystoreVersionStore(singletonCImpl.provideResponseCacheDataStoreProvider.get());

      case 26:
      return FirebaseRemoteConfigFactory.provideFirebaseRemoteConfig();

      case 27:
      return new InstallReferrerFetcher(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl.applicationContextModule(singletonCImpl)));

      case 28:
      return new HomepageRepositoryImpl(singletonCImpl.provideNetworkServiceProvider.get(), singletonCImpl.provideDefaultGsonProvider.get());

      case 29:
      // The default and IO dispatchers are created through static module methods on each call, not
      // fetched from component providers.
      return InternalAnalyticsManagerFactory.provideInternalAnalyticsManager(singletonCImpl.provideInternalAnalyticsRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl.applicationContextModule(singletonCImpl)), DispatcherModule.provideDefaultDispatcher(), IoDispatcherModule.provideIoDispatcher());

      case 30:
      return new ReadingDataSource(singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.provideInternalAnalyticsDaoProvider.get());

      case 31:
      // The analytics service is built from provideEbooksGramediaProvider, not from
      // provideRetrofitProvider, which is what cases 6, 38, 40, 43, 50, 52, 70, 73 and 75 use.
      return AnalyticsServiceFactory.provideAnalyticsService(singletonCImpl.provideEbooksGramediaProvider.get());

      case 32:
      // Combines a base URL from provideBaseUrlEbooksGramediaProvider with the analytics OkHttp
      // client.
      return EbooksGramediaFactory.provideEbooksGramedia(singletonCImpl.provideBaseUrlEbooksGramediaProvider.get(), singletonCImpl.providesAnalyticsOkHttpClientProvider.get());

      case 33:
      return BaseUrlModule.provideBaseUrlEbooksGramedia();

      case 34:
      // Unlike the public client, this client takes an analytics interceptor built from user
      // preferences in case 35. It has no authenticator and no App Check interceptor.
      return AnalyticsOkHttpClientFactory.providesAnalyticsOkHttpClient(singletonCImpl.provideAnalyticsInterceptorProvider.get(), singletonCImpl.providesHttpLoggingInterceptorProvider.get(), singletonCImpl.providesChuckerInterceptorProvider.get(), singletonCImpl.provideRequestIdentifierInterceptorProvider.get());

      case 35:
      return AnalyticsInterceptorFactory.provideAnalyticsInterceptor(singletonCImpl.provideUserPreferencesProvider.get());

      case 36:
      return InternalAnalyticsDao_Factory.provideInternalAnalyticsDao(singletonCImpl.provideAppDatabaseProvider.get());

      case 37:
      // A new SearchRequestMapper is built on every call instead of being fetched from the
      // component; case 86 does the same.
      return new SearchRepository(singletonCImpl.provideNetworkServiceProvider.get(), singletonCImpl.provideSmartPinServiceProvider.get(), new SearchRequestMapper());

      case 38:
      return SmartPinServiceFactory.provideSmartPinService(singletonCImpl.provideRetrofitProvider.get());

      case 39:
      // The local user preference and remote user data sources come from helper method calls on
      // the component, not from provider fields. The application context comes from the context
      // module.
      return new ScoopRemoteRepository(singletonCImpl.localUserPreferenceDataSource(), singletonCImpl.userRemoteDataSource(), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl.applicationContextModule(singletonCImpl)));

      case 40:
      return UserServiceFactory.provideUserService(singletonCImpl.provideRetrofitProvider.get());

      case 41:
      return DevToolsFactory.provideDevTools();

      case 42:
      // The owned-collection data source and the parent mapper come from component helpers, while
      // the item mapper is constructed inline each time.
      return new CollectionRepositoryImpl(singletonCImpl.remoteOwnedDataSource(), singletonCImpl.parentOwnedCollectionMapper(), new ItemOwnedCollectionMapper());

      case 43:
      return OwnedServiceFactory.provideOwnedService(singletonCImpl.provideRetrofitProvider.get());

      case 44:
      return new LibraryRepository(singletonCImpl.provideItemLibraryDaoProvider.get(), singletonCImpl.localUserPreferenceDataSource());

      case 45:
      return ItemLibraryDaoModule.provideItemLibraryDao(singletonCImpl.provideAppDatabaseProvider.get());

      case 46:
      return ConnectionNetworkUtilsFactory.provideConnectionNetworkUtils(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl.applicationContextModule(singletonCImpl)));

      case 47:
      // Combines the remote user data source from a component helper with the device id, which
      // case 48 derives from the application context.
      return new AuthRepositoryImpl(singletonCImpl.userRemoteDataSource(), singletonCImpl.provideDeviceIdProvider.get());

      case 48:
      return DeviceIdFactory.provideDeviceId(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl.applicationContextModule(singletonCImpl)));

      case 49:
      return new ContentRepositoryImpl(singletonCImpl.remoteGeneralDataSource());

      case 50:
      return GeneralServiceFactory.provideGeneralService(singletonCImpl.provideRetrofitProvider.get());

      case 51:
      // The remote catalog data source comes from a component helper. A new CatalogItemMapper is
      // created on each call.
      return new CatalogRepositoryImpl(singletonCImpl.remoteCatalogDataSource(), new CatalogItemMapper());

      case 52:
      return CatalogServiceFactory.provideCatalogService(singletonCImpl.provideRetrofitProvider.get());

      case 53:
      // Combines the config service with the response cache data store, which cases 2 and 25 also
      // take, and with configPreferencesProvider.
      return new ConfigRepositoryImpl(singletonCImpl.provideConfigServiceProvider.get(), singletonCImpl.provideResponseCacheDataStoreProvider.get(), singletonCImpl.configPreferencesProvider.get());

      case 54:
      return ConfigServiceFactory.provideConfigService(singletonCImpl.provideRetrofitConfigProvider.get());

      case 55:
      // The config service uses its own Retrofit, built on the client from case 56 instead of the
      // public client.
      return RetrofitConfigFactory.provideRetrofitConfig(singletonCImpl.providesOkHttpClientConfigProvider.get());

      case 56:
      // This client swaps the request identifier interceptor of the other clients for a signing
      // interceptor, which case 57 builds from user preferences.
      return OkHttpClientConfigFactory.providesOkHttpClientConfig(singletonCImpl.providesHttpLoggingInterceptorProvider.get(), singletonCImpl.providesChuckerInterceptorProvider.get(), singletonCImpl.providesSigningInterceptorProvider.get());

      case 57:
      return SigningInterceptorFactory.providesSigningInterceptor(singletonCImpl.provideUserPreferencesProvider.get());

      case 58:
      return new UserBirthdateRepository(singletonCImpl.provideNetworkServiceProvider.get());

      case 59:
      return RemoteConfigRepositoryFactory.provideRemoteConfigRepository(singletonCImpl.provideDefaultGsonProvider.get());

      case 60:
      return new CategoryRepository(singletonCImpl.provideNetworkServiceProvider.get());

      case 61:
      return new BookmarkRepositoryImpl(singletonCImpl.provideBookmarkDaoProvider.get());

      case 62:
      return BookmarkDaoFactory.provideBookmarkDao(singletonCImpl.provideAppDatabaseProvider.get());

      case 63:
      return new HighlightDeleter(singletonCImpl.provideHighlightAndNoteDaoProvider.get());

      case 64:
      return HighlightAndNoteDaoFactory.provideHighlightAndNoteDao(singletonCImpl.provideAppDatabaseProvider.get());

      case 65:
      // Takes the SmartPin service, the user repository, and the connectivity client from case 66,
      // whose only interceptor is Chucker.
      return new SmartPinRepository(singletonCImpl.provideSmartPinServiceProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.providesConnectivityOkHttpClientProvider.get());

      case 66:
      return ConnectivityOkHttpClientFactory.providesConnectivityOkHttpClient(singletonCImpl.providesChuckerInterceptorProvider.get());

      case 67:
      return DevToolsRepositoryFactory.provideDevToolsRepository();

      case 68:
      // The repository wrapped here is whatever bindSmartPinAnalyticsRepositoryProvider yields;
      // this class does not choose the concrete type.
      return new SmartPinAnalyticsHolder(singletonCImpl.bindSmartPinAnalyticsRepositoryProvider.get());

      case 69:
      return new SmartPinRequestRunner(singletonCImpl.provideSmartPinAnalyticsServiceProvider.get());

      case 70:
      return SmartPinAnalyticsServiceFactory.provideSmartPinAnalyticsService(singletonCImpl.provideRetrofitProvider.get());

      case 71:
      // As with case 68, the concrete analytics repository comes from a bind provider field of the
      // component.
      return new RecommendationHolder(singletonCImpl.bindPersonalizedRecommendationAnalyticsRepositoryProvider.get());

      case 72:
      return new RecommendationAnalyticsTracker(singletonCImpl.providePersonalizedRecommendationAnalyticsServiceProvider.get());

      case 73:
      return RecommendationAnalyticsServiceFactory.providePersonalizedRecommendationAnalyticsService(singletonCImpl.provideRetrofitProvider.get());

      case 74:
      return new ContinuationHandler(singletonCImpl.orderRemoteDataSource());

      case 75:
      return OrderServiceFactory.provideOrderService(singletonCImpl.provideRetrofitProvider.get());

      case 76:
      // Takes four arguments in order: the network service, user preferences, the account DAO and
      // the item library DAO.
      return new DeauthorizeRepository(singletonCImpl.provideNetworkServiceProvider.get(), singletonCImpl.provideUserPreferencesProvider.get(), singletonCImpl.provideAccountDaoProvider.get(), singletonCImpl.provideItemLibraryDaoProvider.get());

      case 77:
      return AccountDaoFactory.provideAccountDao(singletonCImpl.provideAppDatabaseProvider.get());

      case 78:
      return new StreaksReminderManager(singletonCImpl.providesStreaksDaoProvider.get(), singletonCImpl.localUserPreferenceDataSource());

      case 79:
      return StreaksDaoModule.providesStreaksDao(singletonCImpl.provideAppDatabaseProvider.get());

      case 80:
      // All four sources come from component helper methods rather than provider fields. These are
      // the catalog, general and owned data sources plus the local user preference source.
      return new DiscoverRepository(singletonCImpl.remoteCatalogDataSource(), singletonCImpl.remoteGeneralDataSource(), singletonCImpl.remoteOwnedDataSource(), singletonCImpl.localUserPreferenceDataSource());

      case 81:
      return new ReadingHistoryRepository(singletonCImpl.provideNetworkServiceProvider.get());

      case 82:
      return new ReaderController(singletonCImpl.provideBookConfigurationDaoProvider.get());

      case 83:
      return BookConfigurationDaoFactory.provideBookConfigurationDao(singletonCImpl.provideAppDatabaseProvider.get());

      case 84:
      return new LocalCache(singletonCImpl.provideNetworkServiceProvider.get(), singletonCImpl.provideHistorySearchDaoProvider.get());

      case 85:
      return HistorySearchDaoFactory.provideHistorySearchDao(singletonCImpl.provideAppDatabaseProvider.get());

      case 86:
      // Uses the same network service, SmartPin service and fresh SearchRequestMapper as case 37,
      // and adds the user repository that case 65 also takes.
      return new SmartPinSearchRepository(singletonCImpl.provideNetworkServiceProvider.get(), singletonCImpl.provideSmartPinServiceProvider.get(), new SearchRequestMapper(), singletonCImpl.provideUserRepositoryProvider.get());

      case 87:
      return new OfferRepository(singletonCImpl.provideNetworkServiceProvider.get());

      case 88:
      return new WishlistRepositoryImpl(singletonCImpl.provideNetworkServiceProvider.get());

      // Any id without a case, such as -1 or 89, throws AssertionError carrying that id.
      default: throw new AssertionError(id);
    }
  }
}
