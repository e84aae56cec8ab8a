/*
 * Builds and holds the object graph behind AppComponent: a Builder collects nine modules and fills
 * any left unset with a default instance. The constructor then wires Dagger providers from those
 * modules. Network objects form two parallel chains, each running from the logging interceptor to
 * an OkHttp client to Retrofit to an API service, one ending in ApiService and one in
 * NewApiService. Every repository and request provider draws on one of these two services.
 * Providers wrapped in DoubleCheck compute their value on the first get() and hand back that same
 * instance afterwards, so those objects are shared by every view model built here. Each getter
 * assembles a fresh view model per call from these shared pieces, plus objects the analytics and
 * library modules are asked for on every call.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.data.remote.model.request.PromoRequest;
import com.torberio.scoop.data.remote.model.request.StoreRequest;
import com.torberio.scoop.data.remote.network.ApiService;
import com.torberio.scoop.data.remote.network.NewApiService;
import com.torberio.scoop.data.repository.ActiveSubscriptionRepository;
import com.torberio.scoop.data.repository.CreditCardRepository;
import com.torberio.scoop.data.repository.HistoryRepository;
import com.torberio.scoop.data.repository.ItemRepository;
import com.torberio.scoop.data.repository.LinkedAccountRepository;
import com.torberio.scoop.data.repository.PendingTransactionRepository;
import com.torberio.scoop.data.repository.PremiumOfferRepository;
import com.torberio.scoop.data.repository.PromoRepository;
import com.torberio.scoop.data.repository.PurchaseRepository;
import com.torberio.scoop.manager.PointManager;
import com.torberio.scoop.manager.PurchaseManager;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.presentation.activeSubscription.ActiveSubscriptionActivity;
import com.torberio.scoop.presentation.activeSubscription.ActiveSubscriptionViewModel;
import com.torberio.scoop.presentation.addCreditCard.AddCreditCardActivity;
import com.torberio.scoop.presentation.addCreditCard.AddCreditCardViewModel;
import com.torberio.scoop.presentation.creditCard.CreditCardActivity;
import com.torberio.scoop.presentation.creditCard.CreditCardViewModel;
import com.torberio.scoop.presentation.history.HistoryActivity;
import com.torberio.scoop.presentation.history.HistoryViewModel;
import com.torberio.scoop.presentation.itemDetail.ItemDetailActivity;
import com.torberio.scoop.presentation.itemDetail.ItemDetailViewModel;
import com.torberio.scoop.presentation.linkedAccount.LinkedAccountActivity;
import com.torberio.scoop.presentation.linkedAccount.LinkedAccountViewModel;
import com.torberio.scoop.presentation.pendingTransaction.PendingTransactionActivity;
import com.torberio.scoop.presentation.pendingTransaction.PendingTransactionViewModel;
import com.torberio.scoop.presentation.phoneNumber.PhoneNumberActivity;
import com.torberio.scoop.presentation.premiumOfferList.PremiumOfferListActivity;
import com.torberio.scoop.presentation.premiumOfferList.PremiumOfferListViewModel;
import com.torberio.scoop.presentation.profile.ProfileViewModel;
import com.torberio.scoop.presentation.promo.PromoViewModel;
import com.torberio.scoop.presentation.register.RegisterActivity;
import com.torberio.scoop.presentation.register.RegisterViewModel;
import com.torberio.scoop.presentation.store.StoreActivity;
import com.torberio.scoop.presentation.store.StoreViewModel;
import com.torberio.scoop.util.DescriptionHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Each Provider field is assigned exactly once, in initialize, and is null before that. Nothing
 * reassigns them, so cached instances live as long as this component.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<ActiveSubscriptionRepository> provideActiveSubscriptionRepositoryProvider;

    /**
     * The shared ApiService at the end of the first network chain. Six of the eight repository
     * providers and both request providers read from it, and getPremiumOfferRepository uses it
     * directly.
     */
    private Provider<ApiService> provideApiServiceProvider;

    /**
     * Despite its name, this supplies the CreditCardRepository. Both the add-card and credit-card
     * view models receive the same cached instance from it.
     */
    private Provider<CreditCardRepository> provideCheckoutRepositoryProvider;

    private Provider<DescriptionHelper> provideDescriptionHelperProvider;

    private Provider<HistoryRepository> provideHistoryRepositoryProvider;

    private Provider<ItemRepository> provideItemRepositoryProvider;

    private Provider<LinkedAccountRepository> provideLinkedAccountRepositoryProvider;

    /**
     * One interceptor provider feeds both OkHttp clients, so after the first get() the two clients
     * are built with the same interceptor object.
     */
    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    /**
     * The end of the second network chain. Only the history and pending-transaction repositories
     * are built from it.
     */
    private Provider<NewApiService> provideNewApiServiceProvider;

    private Provider<OkHttpClient> provideNewOkHttpProvider;

    private Provider<Retrofit> provideNewRetrofitProvider;

    private Provider<OkHttpClient> provideOkHttpProvider;

    private Provider<PointManager> providePointManagerProvider;

    private Provider<PromoRepository> providePromoRepositoryProvider;

    private Provider<PromoRequest> providePromoRequestProvider;

    private Provider<PurchaseManager> providePurchaseManagerProvider;

    private Provider<PurchaseRepository> providePurchaseRepositoryProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<StoreRequest> provideStoreRequestProvider;

    private Provider<TokenManager> provideTokenManagerProvider;

    private Provider<PendingTransactionRepository> provideTransactionRepositoryProvider;

    /**
     * This module, the library module and the view model module are kept as fields because the
     * getters call into them directly at request time rather than through cached providers.
     */
    private AnalyticsModule analyticsModule;

    private LibraryModule libraryModule;

    private ViewModelModule viewModelModule;

    /**
     * Private, so instances come only from Builder.build, which has already replaced every unset
     * module with a default. As a result, initialize never reads a null module.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Equivalent to builder().build() with every module left at its default instance.
     */
    public static AppComponent create() {
        return new Builder().build();
    }

    /**
     * Not cached: each call creates a new PremiumOfferRepository, though all of them share the
     * single ApiService held by provideApiServiceProvider.
     */
    private PremiumOfferRepository getPremiumOfferRepository() {
        return new PremiumOfferRepository(provideApiServiceProvider.get());
    }

    /**
     * Order matters because each create call captures the current value of the provider fields it
     * is given. For example, the OkHttp factory reads provideLoggingInterceptorProvider, so
     * assigning it before the interceptor would pass null. No module method runs here; the
     * DoubleCheck wrappers defer every call until the first get().
     */
    private void initialize(final Builder builder) {
        this.viewModelModule = builder.viewModelModule;
        // DoubleCheck makes the first get() invoke the factory and store the result; later get()
        // calls return that stored interceptor.
        this.provideLoggingInterceptorProvider = DoubleCheck.provider(NetModule_ProvideLoggingInterceptorFactory.create(builder.netModule));
        this.provideOkHttpProvider = DoubleCheck.provider(NetModule_ProvideOkHttpFactory.create(builder.netModule, this.provideLoggingInterceptorProvider));
        this.provideRetrofitProvider = DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(builder.netModule, this.provideOkHttpProvider));
        this.provideApiServiceProvider = DoubleCheck.provider(NetModule_ProvideApiServiceFactory.create(builder.netModule, this.provideRetrofitProvider));
        this.provideCheckoutRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCheckoutRepositoryFactory.create(builder.repositoryModule, this.provideApiServiceProvider));
        // Analytics and library modules are stored rather than wrapped in providers, so their
        // products are requested fresh by each getter that needs them.
        this.analyticsModule = builder.analyticsModule;
        this.provideTokenManagerProvider = DoubleCheck.provider(AuthModule_ProvideTokenManagerFactory.create(builder.authModule));
        this.provideStoreRequestProvider = DoubleCheck.provider(RequestModule_ProvideStoreRequestFactory.create(builder.requestModule, this.provideApiServiceProvider));
        this.providePromoRequestProvider = DoubleCheck.provider(RequestModule_ProvidePromoRequestFactory.create(builder.requestModule, this.provideApiServiceProvider));
        this.provideItemRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideItemRepositoryFactory.create(builder.repositoryModule, this.provideApiServiceProvider));
        this.providePurchaseRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePurchaseRepositoryFactory.create(builder.repositoryModule, this.provideApiServiceProvider));
        this.libraryModule = builder.libraryModule;
        this.providePurchaseManagerProvider = DoubleCheck.provider(PurchaseModule_ProvidePurchaseManagerFactory.create(builder.purchaseModule));
        this.provideDescriptionHelperProvider = DoubleCheck.provider(UtilModule_ProvideDescriptionHelperFactory.create(builder.utilModule));
        this.providePointManagerProvider = DoubleCheck.provider(PurchaseModule_ProvidePointManagerFactory.create(builder.purchaseModule));
        this.providePromoRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePromoRepositoryFactory.create(builder.repositoryModule, this.provideApiServiceProvider));
        this.provideActiveSubscriptionRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideActiveSubscriptionRepositoryFactory.create(builder.repositoryModule, this.provideApiServiceProvider));
        // The second chain starts from the same interceptor provider as the first, but its client,
        // Retrofit and service are cached separately from the first chain's.
        this.provideNewOkHttpProvider = DoubleCheck.provider(NetModule_ProvideNewOkHttpFactory.create(builder.netModule, this.provideLoggingInterceptorProvider));
        this.provideNewRetrofitProvider = DoubleCheck.provider(NetModule_ProvideNewRetrofitFactory.create(builder.netModule, this.provideNewOkHttpProvider));
        this.provideNewApiServiceProvider = DoubleCheck.provider(NetModule_ProvideNewApiServiceFactory.create(builder.netModule, this.provideNewRetrofitProvider));
        // History reads through NewApiService, not ApiService, so it depends on the second network
        // chain.
        this.provideHistoryRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideHistoryRepositoryFactory.create(builder.repositoryModule, this.provideNewApiServiceProvider));
        this.provideLinkedAccountRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideLinkedAccountRepositoryFactory.create(builder.repositoryModule, this.provideApiServiceProvider));
        this.provideTransactionRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTransactionRepositoryFactory.create(builder.repositoryModule, this.provideNewApiServiceProvider));
    }

    /**
     * Returns a new view model each call. The repository is the cached instance, while the
     * analytics manager comes from a direct call on the analytics module every time.
     */
    public AddCreditCardViewModel getAddCreditCardViewModel() {
        return ViewModelModule_ProvideAddNewCreditCardViewModelFactory.proxyProvideAddNewCreditCardViewModel(this.viewModelModule, this.provideCheckoutRepositoryProvider.get(), AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory.proxyProvideFirebaseAnalyticsManager(this.analyticsModule));
    }

    /**
     * The token manager and both request objects are cached, so every StoreViewModel built here
     * shares them.
     */
    public StoreViewModel getStoreViewModel() {
        return ViewModelModule_ProvideStoreViewModelFactory.proxyProvideStoreViewModel(this.viewModelModule, this.provideTokenManagerProvider.get(), this.provideStoreRequestProvider.get(), this.providePromoRequestProvider.get());
    }

    /**
     * Takes ten dependencies besides the module. Seven come from cached providers; the buffet
     * manager, library item manager, reader manager and analytics manager are requested from their
     * modules on this call. If any of those module methods returns null, checkNotNull throws
     * NullPointerException and no view model is returned.
     */
    public ItemDetailViewModel getItemDetailViewModel() {
        return ViewModelModule_ProvideItemDetailViewModelFactory.proxyProvideItemDetailViewModel(this.viewModelModule, this.provideItemRepositoryProvider.get(), this.providePurchaseRepositoryProvider.get(), LibraryModule_ProvideBuffetManager$sCOOP_newscoopReleaseFactory.proxyProvideBuffetManager$sCOOP_newscoopRelease(this.libraryModule), this.provideTokenManagerProvider.get(), this.providePurchaseManagerProvider.get(), LibraryModule_ProvideLibraryItemManager$sCOOP_newscoopReleaseFactory.proxyProvideLibraryItemManager$sCOOP_newscoopRelease(this.libraryModule), LibraryModule_ProvideReaderManager$sCOOP_newscoopReleaseFactory.proxyProvideReaderManager$sCOOP_newscoopRelease(this.libraryModule), this.provideDescriptionHelperProvider.get(), AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory.proxyProvideFirebaseAnalyticsManager(this.analyticsModule), this.providePointManagerProvider.get());
    }

    /**
     * The only getter that uses an uncached repository, so each PremiumOfferListViewModel gets its
     * own PremiumOfferRepository.
     */
    public PremiumOfferListViewModel getPremiumOfferListViewModel() {
        return ViewModelModule_ProvidePremiumViewModelFactory.proxyProvidePremiumViewModel(this.viewModelModule, getPremiumOfferRepository(), this.provideTokenManagerProvider.get(), LibraryModule_ProvideBuffetManager$sCOOP_newscoopReleaseFactory.proxyProvideBuffetManager$sCOOP_newscoopRelease(this.libraryModule), this.providePurchaseRepositoryProvider.get(), this.providePurchaseManagerProvider.get(), AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory.proxyProvideFirebaseAnalyticsManager(this.analyticsModule));
    }

    public void inject(PremiumOfferListActivity activity) {}

    public void inject(AddCreditCardActivity activity) {}

    public RegisterViewModel getRegisterViewModel() {
        return ViewModelModule_ProvideRegisterViewModelFactory.proxyProvideRegisterViewModel(this.viewModelModule, this.provideTokenManagerProvider.get(), AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory.proxyProvideFirebaseAnalyticsManager(this.analyticsModule));
    }

    public void inject(RegisterActivity activity) {}

    /**
     * Depends only on the cached token manager.
     */
    public ProfileViewModel getProfileViewModel() {
        return ViewModelModule_ProvideProfileViewModelFactory.proxyProvideProfileViewModel(this.viewModelModule, this.provideTokenManagerProvider.get());
    }

    public PromoViewModel getPromoViewModel() {
        return ViewModelModule_ProvidePromoViewModelFactory.proxyProvidePromoViewModel(this.viewModelModule, this.providePromoRepositoryProvider.get(), AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory.proxyProvideFirebaseAnalyticsManager(this.analyticsModule));
    }

    public void inject(StoreActivity activity) {}

    public void inject(ItemDetailActivity activity) {}

    public void inject(ActiveSubscriptionActivity activity) {}

    /**
     * The active-subscription repository is cached and reads from ApiService.
     */
    public ActiveSubscriptionViewModel getActiveSubscriptionViewModel() {
        return ViewModelModule_ProvideActiveSubscriptionViewModelFactory.proxyProvideActiveSubscriptionViewModel(this.viewModelModule, this.provideActiveSubscriptionRepositoryProvider.get());
    }

    public void inject(PendingTransactionActivity activity) {}

    public CreditCardViewModel getCreditCardViewModel() {
        return ViewModelModule_ProvideCreditCardViewModelFactory.proxyProvideCreditCardViewModel(this.viewModelModule, this.provideTokenManagerProvider.get(), this.provideCheckoutRepositoryProvider.get());
    }

    public void inject(CreditCardActivity activity) {}

    /**
     * Backed by the NewApiService chain, so this view model's data comes through the second OkHttp
     * client.
     */
    public HistoryViewModel getHistoryViewModel() {
        return ViewModelModule_ProvideHistoryViewModelFactory.proxyProvideHistoryViewModel(this.viewModelModule, this.provideHistoryRepositoryProvider.get());
    }

    public void inject(HistoryActivity activity) {}

    public LinkedAccountViewModel getLinkedAccountViewModel() {
        return ViewModelModule_ProvideLinkedAccountViewModelFactory.proxyProvideLinkedAccountViewModel(this.viewModelModule, this.provideTokenManagerProvider.get(), this.provideLinkedAccountRepositoryProvider.get());
    }

    public void inject(LinkedAccountActivity activity) {}

    /**
     * Like history, this goes through the repository built on NewApiService.
     */
    public PendingTransactionViewModel getPendingTransactionViewModel() {
        return ViewModelModule_ProvideTransactionViewModelFactory.proxyProvideTransactionViewModel(this.viewModelModule, this.provideTransactionRepositoryProvider.get());
    }

    public void inject(PhoneNumberActivity activity) {}

    /**
     * Each setter throws NullPointerException at once on a null module and returns the builder for
     * chaining. Setting the same module twice keeps the last one passed.
     */
    public static final class Builder {
        private AnalyticsModule analyticsModule;

        private AuthModule authModule;

        private LibraryModule libraryModule;

        private NetModule netModule;

        private PurchaseModule purchaseModule;

        private RepositoryModule repositoryModule;

        private RequestModule requestModule;

        private UtilModule utilModule;

        private ViewModelModule viewModelModule;

        private Builder() {}

        /**
         * Any module still null gets its no-argument instance. Calling build twice on one builder
         * yields two components that share the same module objects but keep separate provider
         * caches, so each component holds its own ApiService and repositories.
         */
        public AppComponent build() {
            if (this.netModule == null)
                this.netModule = new NetModule();
            if (this.repositoryModule == null)
                this.repositoryModule = new RepositoryModule();
            if (this.analyticsModule == null)
                this.analyticsModule = new AnalyticsModule();
            if (this.viewModelModule == null)
                this.viewModelModule = new ViewModelModule();
            if (this.authModule == null)
                this.authModule = new AuthModule();
            if (this.requestModule == null)
                this.requestModule = new RequestModule();
            if (this.libraryModule == null)
                this.libraryModule = new LibraryModule();
            if (this.purchaseModule == null)
                this.purchaseModule = new PurchaseModule();
            if (this.utilModule == null)
                this.utilModule = new UtilModule();
            // The constructor reads the module fields straight from this builder, so modules must
            // be filled in before this line.
            return new DaggerAppComponent(this);
        }

        /**
         * A NetModule set here is the source for both network chains and every object derived from
         * them.
         */
        public Builder netModule(NetModule netModule) {
            this.netModule = Preconditions.checkNotNull(netModule);
            return this;
        }

        public Builder requestModule(RequestModule requestModule) {
            this.requestModule = Preconditions.checkNotNull(requestModule);
            return this;
        }

        public Builder purchaseModule(PurchaseModule purchaseModule) {
            this.purchaseModule = Preconditions.checkNotNull(purchaseModule);
            return this;
        }

        public Builder libraryModule(LibraryModule libraryModule) {
            this.libraryModule = Preconditions.checkNotNull(libraryModule);
            return this;
        }

        public Builder authModule(AuthModule authModule) {
            this.authModule = Preconditions.checkNotNull(authModule);
            return this;
        }

        /**
         * Every repository provider is created from this one module, so replacing it changes all
         * eight repositories together.
         */
        public Builder repositoryModule(RepositoryModule repositoryModule) {
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            return this;
        }

        public Builder viewModelModule(ViewModelModule viewModelModule) {
            this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
            return this;
        }

        public Builder utilModule(UtilModule utilModule) {
            this.utilModule = Preconditions.checkNotNull(utilModule);
            return this;
        }

        public Builder analyticsModule(AnalyticsModule analyticsModule) {
            this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
            return this;
        }
    }
}
