/*
 * Wires the app's dependency graph as a tree of Dagger components rooted at SingletonC, which
 * lists the app's own data, network, database, analytics and manager modules alongside library
 * modules, and also implements BaseApp_GeneratedInjector. Each child is attached by a small
 * builder module: the module names the child in its subcomponents attribute and binds the child's
 * Builder to a Hilt builder interface. The parent then exposes that builder through an entry
 * point, so Hilt's component managers can create child instances on demand. The chain runs from
 * SingletonC to ServiceC and ActivityRetainedC, from ActivityRetainedC to ActivityC and
 * ViewModelC, from ActivityC to FragmentC and ViewC, and from FragmentC to ViewWithFragmentC. A
 * child sees every binding of its ancestors but none of its siblings', so where a module is listed
 * decides who can inject what.
 */
package com.torberio.scoop;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.torberio.scoop.core.di.AnalyticsModule;
import com.torberio.scoop.core.di.ManagerModule;
import com.torberio.scoop.data.di.AppModule;
import com.torberio.scoop.data.di.CorePlatformModule;
import com.torberio.scoop.data.di.DatabaseModule;
import com.torberio.scoop.data.di.InterceptorModule;
import com.torberio.scoop.data.di.LocalDataSourceModule;
import com.torberio.scoop.data.di.NetworkModule;
import com.torberio.scoop.data.di.RepositoryModule;
import com.torberio.scoop.data.di.ServiceModule;
import com.torberio.scoop.data.di.ViewModelScopeModule;
import com.torberio.scoop.flipper.FlipperReleaseModule;
import com.torberio.scoop.presentation.category.CategoryFragment_GeneratedInjector;
import com.torberio.scoop.presentation.category.ebook.EbookCategoryFragment_GeneratedInjector;
import com.torberio.scoop.presentation.category.icon.CategoryIconViewModel_HiltModules;
import com.torberio.scoop.presentation.checkout.CheckoutActivity_GeneratedInjector;
import com.torberio.scoop.presentation.checkout.CheckoutViewModel_HiltModules;
import com.torberio.scoop.presentation.checkout.NewCheckoutViewModel_HiltModules;
import com.torberio.scoop.presentation.checkout.pending.CheckoutPendingActivity_GeneratedInjector;
import com.torberio.scoop.presentation.checkout.success.CheckoutSuccessActivity_GeneratedInjector;
import com.torberio.scoop.presentation.checkout.validation.CheckoutValidationActivity_GeneratedInjector;
import com.torberio.scoop.presentation.checkout.validation.CheckoutValidationViewModel_HiltModules;
import com.torberio.scoop.presentation.deeplink.DeeplinkActivity_GeneratedInjector;
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity_GeneratedInjector;
import com.torberio.scoop.presentation.detailProduct.viewModel.DetailProductViewModel_HiltModules;
import com.torberio.scoop.presentation.discovery.category.CategoryTopicActivity_GeneratedInjector;
import com.torberio.scoop.presentation.discovery.category.CategoryTopicViewModel_HiltModules;
import com.torberio.scoop.presentation.discovery.item.book.DiscoverBookFragment_GeneratedInjector;
import com.torberio.scoop.presentation.discovery.item.book.DiscoverBookViewModel_HiltModules;
import com.torberio.scoop.presentation.discovery.main.DiscoverMainFragment_GeneratedInjector;
import com.torberio.scoop.presentation.discovery.main.DiscoverMainViewModel_HiltModules;
import com.torberio.scoop.presentation.email.EmailSentSuccessActivity_GeneratedInjector;
import com.torberio.scoop.presentation.forgotPassword.ForgotPasswordActivity_GeneratedInjector;
import com.torberio.scoop.presentation.forgotPassword.viewModel.ForgotPasswordViewModel_HiltModules;
import com.torberio.scoop.presentation.library.LibraryFragment_GeneratedInjector;
import com.torberio.scoop.presentation.library.allcontent.AllContentFragment_GeneratedInjector;
import com.torberio.scoop.presentation.library.allcontent.AllContentViewModel_HiltModules;
import com.torberio.scoop.presentation.library.bottomSheet.filter.CollectionFilterBottomSheetFragment_GeneratedInjector;
import com.torberio.scoop.presentation.library.bottomSheet.menu.CollectionMenuBottomSheetFragment_GeneratedInjector;
import com.torberio.scoop.presentation.library.bottomSheet.sort.CollectionSortBottomSheetFragment_GeneratedInjector;
import com.torberio.scoop.presentation.library.catalog.CatalogItemLibraryFragment_GeneratedInjector;
import com.torberio.scoop.presentation.library.catalog.CatalogLibraryFragment_GeneratedInjector;
import com.torberio.scoop.presentation.library.catalog.CatalogLibraryViewModel_HiltModules;
import com.torberio.scoop.presentation.library.dialog.ItemChoiceCollectionBottomSheet_GeneratedInjector;
import com.torberio.scoop.presentation.library.dialog.ItemChoiceViewModel_HiltModules;
import com.torberio.scoop.presentation.library.dialog.ItemShareBottomSheet_GeneratedInjector;
import com.torberio.scoop.presentation.library.filter.FilterBottomSheetDialog_GeneratedInjector;
import com.torberio.scoop.presentation.library.fragment.collection.LibraryCollectionFragment_GeneratedInjector;
import com.torberio.scoop.presentation.library.fragment.subscription.LibrarySubscriptionFragment_GeneratedInjector;
import com.torberio.scoop.presentation.library.fragment.subscription.tab.LibrarySubscriptionTabFragment_GeneratedInjector;
import com.torberio.scoop.presentation.library.item.CollectionItemViewModel_HiltModules;
import com.torberio.scoop.presentation.library.main.NewLibraryFragment_GeneratedInjector;
import com.torberio.scoop.presentation.library.mycollection.add.AddCollectionBottomSheetDialog_GeneratedInjector;
import com.torberio.scoop.presentation.library.mycollection.createupdate.InputCollectionNameBottomSheetDialog_GeneratedInjector;
import com.torberio.scoop.presentation.library.mycollection.main.MyCollectionFragment_GeneratedInjector;
import com.torberio.scoop.presentation.library.mycollection.viewmodel.UserCollectionViewModel_HiltModules;
import com.torberio.scoop.presentation.library.viewModel.CollectionLibraryViewModel_HiltModules;
import com.torberio.scoop.presentation.login.LoginActivity_GeneratedInjector;
import com.torberio.scoop.presentation.login.viewModel.LoginViewModel_HiltModules;
import com.torberio.scoop.presentation.main.MainActivity_GeneratedInjector;
import com.torberio.scoop.presentation.notification.NotificationActivity_GeneratedInjector;
import com.torberio.scoop.presentation.onboarding.OnBoardingActivity_GeneratedInjector;
import com.torberio.scoop.presentation.otp.OtpVerificationActivity_GeneratedInjector;
import com.torberio.scoop.presentation.otp.OtpVerificationViewModel_HiltModules;
import com.torberio.scoop.presentation.premium.AllPremiumActivity_GeneratedInjector;
import com.torberio.scoop.presentation.premium.SinglePremiumActivity_GeneratedInjector;
import com.torberio.scoop.presentation.premium.bottomSheet.BottomSheetPremiumBenefitDialogFragment_GeneratedInjector;
import com.torberio.scoop.presentation.premium.viewModel.PremiumViewModel_HiltModules;
import com.torberio.scoop.presentation.profile.ProfileFragment_GeneratedInjector;
import com.torberio.scoop.presentation.profile.changePassword.ChangePasswordActivity_GeneratedInjector;
import com.torberio.scoop.presentation.profile.changePassword.changePasswordSuccess.ChangePasswordSuccessActivity_GeneratedInjector;
import com.torberio.scoop.presentation.profile.changePassword.viewModel.ChangePasswordViewModel_HiltModules;
import com.torberio.scoop.presentation.profile.changeProfile.ChangeProfileActivity_GeneratedInjector;
import com.torberio.scoop.presentation.profile.changeProfile.viewModel.ChangeProfileViewModel_HiltModules;
import com.torberio.scoop.presentation.profile.historyTransaction.HistoryTransactionActivity_GeneratedInjector;
import com.torberio.scoop.presentation.profile.historyTransaction.fragment.HistoryTransactionFragment_GeneratedInjector;
import com.torberio.scoop.presentation.profile.historyTransaction.viewModel.HistoryTransactionViewModel_HiltModules;
import com.torberio.scoop.presentation.profile.newsletter.NewsLetterActivity_GeneratedInjector;
import com.torberio.scoop.presentation.profile.newsletter.NewsLetterSuccessActivity_GeneratedInjector;
import com.torberio.scoop.presentation.profile.newsletter.viewModel.NewsLetterViewModel_HiltModules;
import com.torberio.scoop.presentation.profile.subscription.SubscriptionActivity_GeneratedInjector;
import com.torberio.scoop.presentation.profile.subscription.fragment.SubscriptionFragment_GeneratedInjector;
import com.torberio.scoop.presentation.profile.subscription.viewModel.SubscriptionViewModel_HiltModules;
import com.torberio.scoop.presentation.profile.viewModel.ProfileViewModel_HiltModules;
import com.torberio.scoop.presentation.profile.webViewProfile.WebViewProfileActivity_GeneratedInjector;
import com.torberio.scoop.presentation.profile.wishlist.WishlistActivity_GeneratedInjector;
import com.torberio.scoop.presentation.profile.wishlist.viewModel.WishlistViewModel_HiltModules;
import com.torberio.scoop.presentation.promo.AllPromoActivity_GeneratedInjector;
import com.torberio.scoop.presentation.promo.PromoDetailActivity_GeneratedInjector;
import com.torberio.scoop.presentation.reader.ReaderActivity_GeneratedInjector;
import com.torberio.scoop.presentation.reader.fragment.configuration.ReaderConfigurationFragment_GeneratedInjector;
import com.torberio.scoop.presentation.reader.fragment.footnote.ReaderFootnoteFragment_GeneratedInjector;
import com.torberio.scoop.presentation.reader.fragment.footnote.viewModel.ReaderFootnoteViewModel_HiltModules;
import com.torberio.scoop.presentation.reader.fragment.highlightAndNote.ReaderHighlightListFragment_GeneratedInjector;
import com.torberio.scoop.presentation.reader.fragment.search.ReaderSearchFragment_GeneratedInjector;
import com.torberio.scoop.presentation.reader.fragment.tab.ReaderTabFragment_GeneratedInjector;
import com.torberio.scoop.presentation.reader.fragment.tab.bookmark.BookmarkFragment_GeneratedInjector;
import com.torberio.scoop.presentation.reader.fragment.tab.tableOfContent.TableOfContentFragment_GeneratedInjector;
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel_HiltModules;
import com.torberio.scoop.presentation.register.RegisterActivity_GeneratedInjector;
import com.torberio.scoop.presentation.register.RegisterSuccessActivity_GeneratedInjector;
import com.torberio.scoop.presentation.register.viewModel.RegisterViewModel_HiltModules;
import com.torberio.scoop.presentation.resendEmail.ResendEmailVerificationActivity_GeneratedInjector;
import com.torberio.scoop.presentation.resendEmail.viewModel.ResendEmailVerificationViewModel_HiltModules;
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity_GeneratedInjector;
import com.torberio.scoop.presentation.search.searchResult.bottomSheet.BottomSheetSearchFilterDialogFragment_GeneratedInjector;
import com.torberio.scoop.presentation.search.searchResult.bottomSheet.BottomSheetSearchSortDialogFragment_GeneratedInjector;
import com.torberio.scoop.presentation.search.searchResult.viewModel.SearchResultViewModel_HiltModules;
import com.torberio.scoop.presentation.splash.SplashActivity_GeneratedInjector;
import com.torberio.scoop.presentation.store.StoreFragment_GeneratedInjector;
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferActivity_GeneratedInjector;
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferViewModel_HiltModules;
import com.torberio.scoop.presentation.store.viewModel.StoreViewModel_HiltModules;
import com.torberio.scoop.presentation.uikit.bottomsheet.InformationBottomSheetDialog_GeneratedInjector;
import com.torberio.scoop.presentation.uikit.bottomsheet.NetworkConnectionBottomSheetDialog_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * A collection of the components Hilt generates. It declares all possible components, their builders, their implementations, and the relationships between them.
 * You can use the generated values in this class to interact with the corresponding components or their builders.
 * For more info, check out the <a href="https://dagger.dev/hilt/components.html">official guide</a> and specific component documentation.
 */
public final class BaseApp_HiltComponents {
  /**
   * The private constructor keeps the outer class from being instantiated. It only acts as a
   * namespace for the nested component, builder and module types, which Dagger reads through their
   * annotations rather than through any instance.
   */
  private BaseApp_HiltComponents() {
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @Component(
      modules = {
          ServiceCBuilderModule.class,
          ActivityRetainedCBuilderModule.class,
          InterceptorModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          FlipperReleaseModule.class,
          AnalyticsModule.class,
          DatabaseModule.class,
          ManagerModule.class,
          NetworkModule.class,
          CorePlatformModule.class,
          RepositoryModule.class,
          ServiceModule.class,
          LocalDataSourceModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BaseApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Listing this module in SingletonC's modules is what makes ServiceC a child of SingletonC: the
   * subcomponents attribute declares the parent link and lets Dagger supply an implementation of
   * ServiceC.Builder. SingletonC implements
   * ServiceComponentManager.ServiceComponentBuilderEntryPoint, and the builder that entry point
   * returns is the one bound below. Dropping this module from the list, or dropping the attribute,
   * leaves that entry point without a binding, and the graph no longer compiles.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Attaches ActivityRetainedC under SingletonC in the same way. The bound builder reaches Hilt
   * through
   * HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint on
   * SingletonC. ActivityRetainedC is the parent of both ActivityC and ViewModelC, so every
   * singleton binding a screen or ViewModel injects is reached through this link. A retained
   * component can also outlive the ActivityC instances built beneath it across configuration
   * changes.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Same aliasing as in ServiceCBuilderModule: any request for ActivityRetainedComponentBuilder
     * resolves to ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceC lists no modules and implements no injector interface for a specific service, so it
     * adds no bindings of its own and only passes on those of SingletonC. Its Builder inherits
     * every method from ServiceComponentBuilder; the annotation alone marks it as the builder
     * Dagger must implement.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity retained component.
   */
  @Subcomponent(
      modules = {
          AllContentViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CatalogLibraryViewModel_HiltModules.KeyModule.class,
          CategoryIconViewModel_HiltModules.KeyModule.class,
          CategoryTopicViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ChangeProfileViewModel_HiltModules.KeyModule.class,
          CheckoutValidationViewModel_HiltModules.KeyModule.class,
          CheckoutViewModel_HiltModules.KeyModule.class,
          CollectionItemViewModel_HiltModules.KeyModule.class,
          CollectionLibraryViewModel_HiltModules.KeyModule.class,
          DetailProductViewModel_HiltModules.KeyModule.class,
          DiscoverBookViewModel_HiltModules.KeyModule.class,
          DiscoverMainViewModel_HiltModules.KeyModule.class,
          ForgotPasswordViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HistoryTransactionViewModel_HiltModules.KeyModule.class,
          ItemChoiceViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          NewCheckoutViewModel_HiltModules.KeyModule.class,
          NewsLetterViewModel_HiltModules.KeyModule.class,
          OtpVerificationViewModel_HiltModules.KeyModule.class,
          PremiumViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ReaderCoreViewModel_HiltModules.KeyModule.class,
          ReaderFootnoteViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          ResendEmailVerificationViewModel_HiltModules.KeyModule.class,
          SearchResultViewModel_HiltModules.KeyModule.class,
          ShowAllOfferViewModel_HiltModules.KeyModule.class,
          StoreViewModel_HiltModules.KeyModule.class,
          SubscriptionViewModel_HiltModules.KeyModule.class,
          UserCollectionViewModel_HiltModules.KeyModule.class,
          WishlistViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The Builder declares nothing itself; its methods come from ActivityRetainedComponentBuilder.
    // ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    // which is how Hilt gets an ActivityC builder from it. It also implements the retained
    // lifecycle entry point, whose object is supplied by the lifecycle and saved-state wrapper
    // modules in its list. The KeyModule entries collect the ViewModel keys at this level, so the
    // ViewModel factory can tell which ViewModels Hilt handles before any ViewModelC is built.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Places ViewModelC under ActivityRetainedC rather than ActivityC. A ViewModel can therefore
   * inject singleton and retained-level bindings, but nothing bound only in ActivityC, FragmentC
   * or the view components. For example, adding an activity-only dependency to a ViewModel
   * constructor fails to resolve. ActivityC inherits the ViewModelComponentBuilder bound here,
   * which is how entry points declared on ActivityC can reach it.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Any request for ViewModelComponentBuilder resolves to ViewModelC.Builder. A fresh ViewModelC
     * is built from it for each ViewModel creation, so two ViewModels never share ViewModelC-level
     * instances.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Makes ActivityC a child of ActivityRetainedC. ActivityComponentManager gets the bound builder
   * through the entry point on ActivityRetainedC and builds one ActivityC per activity instance.
   * Activity-level objects are rebuilt when the activity is recreated, while retained-level ones
   * are reused. As an example, an object bound only in ActivityC is visible to FragmentC, ViewC
   * and ViewWithFragmentC, but not to ViewModelC or ServiceC.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Any request for the Hilt ActivityComponentBuilder type resolves to ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * A component whose lifetime is the life of the activity.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements CheckoutActivity_GeneratedInjector,
      CheckoutPendingActivity_GeneratedInjector,
      CheckoutSuccessActivity_GeneratedInjector,
      CheckoutValidationActivity_GeneratedInjector,
      DeeplinkActivity_GeneratedInjector,
      DetailProductActivity_GeneratedInjector,
      CategoryTopicActivity_GeneratedInjector,
      EmailSentSuccessActivity_GeneratedInjector,
      ForgotPasswordActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      NotificationActivity_GeneratedInjector,
      OnBoardingActivity_GeneratedInjector,
      OtpVerificationActivity_GeneratedInjector,
      AllPremiumActivity_GeneratedInjector,
      SinglePremiumActivity_GeneratedInjector,
      ChangePasswordActivity_GeneratedInjector,
      ChangePasswordSuccessActivity_GeneratedInjector,
      ChangeProfileActivity_GeneratedInjector,
      HistoryTransactionActivity_GeneratedInjector,
      NewsLetterActivity_GeneratedInjector,
      NewsLetterSuccessActivity_GeneratedInjector,
      SubscriptionActivity_GeneratedInjector,
      WebViewProfileActivity_GeneratedInjector,
      WishlistActivity_GeneratedInjector,
      AllPromoActivity_GeneratedInjector,
      PromoDetailActivity_GeneratedInjector,
      ReaderActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector,
      RegisterSuccessActivity_GeneratedInjector,
      ResendEmailVerificationActivity_GeneratedInjector,
      SearchResultActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ShowAllOfferActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityC implements one _GeneratedInjector interface per injectable activity, so a single
    // component type serves every listed activity. An activity missing from the list has no inject
    // method here, and Hilt cannot inject it through this component.
    // DefaultViewModelFactories.ActivityEntryPoint, the ViewModel factory creator entry point and
    // the two wrapper modules connect activities to the ViewModel factory. The fragment and view
    // builder entry points return the builders bound by FragmentCBuilderModule and
    // ViewCBuilderModule. The Builder adds nothing beyond ActivityComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Makes FragmentC a child of ActivityC, so a fragment is injected through the ActivityC of its
   * host activity. It sees that activity's bindings as well as the retained and singleton ones.
   * FragmentComponentManager reaches the bound builder through
   * FragmentComponentManager.FragmentComponentBuilderEntryPoint on ActivityC.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Any request for FragmentComponentBuilder resolves to FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Makes ViewC a child of ActivityC, so a view attached directly to an activity gets a component
   * that sees activity-level bindings. ViewComponentManager gets the builder through
   * ViewComponentManager.ViewComponentBuilderEntryPoint on ActivityC. ViewC has no path to
   * FragmentC bindings; a view that needs those goes through ViewWithFragmentC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Any request for ViewComponentBuilder resolves to ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * A component whose lifetime is the life of the fragment.
   */
  @Subcomponent(
      modules = {ViewWithFragmentCBuilderModule.class}
  )
  public abstract static class FragmentC implements CategoryFragment_GeneratedInjector,
      EbookCategoryFragment_GeneratedInjector,
      DiscoverBookFragment_GeneratedInjector,
      DiscoverMainFragment_GeneratedInjector,
      LibraryFragment_GeneratedInjector,
      AllContentFragment_GeneratedInjector,
      CollectionFilterBottomSheetFragment_GeneratedInjector,
      CollectionMenuBottomSheetFragment_GeneratedInjector,
      CollectionSortBottomSheetFragment_GeneratedInjector,
      CatalogItemLibraryFragment_GeneratedInjector,
      CatalogLibraryFragment_GeneratedInjector,
      ItemChoiceCollectionBottomSheet_GeneratedInjector,
      ItemShareBottomSheet_GeneratedInjector,
      FilterBottomSheetDialog_GeneratedInjector,
      LibraryCollectionFragment_GeneratedInjector,
      LibrarySubscriptionFragment_GeneratedInjector,
      LibrarySubscriptionTabFragment_GeneratedInjector,
      NewLibraryFragment_GeneratedInjector,
      AddCollectionBottomSheetDialog_GeneratedInjector,
      InputCollectionNameBottomSheetDialog_GeneratedInjector,
      MyCollectionFragment_GeneratedInjector,
      BottomSheetPremiumBenefitDialogFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      HistoryTransactionFragment_GeneratedInjector,
      SubscriptionFragment_GeneratedInjector,
      ReaderConfigurationFragment_GeneratedInjector,
      ReaderFootnoteFragment_GeneratedInjector,
      ReaderHighlightListFragment_GeneratedInjector,
      ReaderSearchFragment_GeneratedInjector,
      ReaderTabFragment_GeneratedInjector,
      BookmarkFragment_GeneratedInjector,
      TableOfContentFragment_GeneratedInjector,
      BottomSheetSearchFilterDialogFragment_GeneratedInjector,
      BottomSheetSearchSortDialogFragment_GeneratedInjector,
      StoreFragment_GeneratedInjector,
      InformationBottomSheetDialog_GeneratedInjector,
      NetworkConnectionBottomSheetDialog_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // FragmentC lists one injector interface per injectable fragment or bottom-sheet dialog; one
    // missing from the list cannot be injected through this component. Its only module attaches
    // ViewWithFragmentC, whose builder FragmentC exposes through
    // ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint.
    // DefaultViewModelFactories.FragmentEntryPoint lets fragments obtain the ViewModel factory.
    // The Builder inherits all of its methods from FragmentComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the view.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * ViewC declares no modules and no view injector interfaces, so it contributes no bindings of
     * its own and only passes on those of ActivityC and its ancestors. Its Builder takes its
     * methods from ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the view with a fragment annotation.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Like ViewC, ViewWithFragmentC adds no modules or injectors. Because it sits under FragmentC,
     * it also sees the fragment-level bindings of the fragment that owns the view. Its Builder
     * inherits from ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the ViewModel.
   */
  @Subcomponent(
      modules = {
          AllContentViewModel_HiltModules.BindsModule.class,
          CatalogLibraryViewModel_HiltModules.BindsModule.class,
          CategoryIconViewModel_HiltModules.BindsModule.class,
          CategoryTopicViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ChangeProfileViewModel_HiltModules.BindsModule.class,
          CheckoutValidationViewModel_HiltModules.BindsModule.class,
          CheckoutViewModel_HiltModules.BindsModule.class,
          CollectionItemViewModel_HiltModules.BindsModule.class,
          CollectionLibraryViewModel_HiltModules.BindsModule.class,
          DetailProductViewModel_HiltModules.BindsModule.class,
          DiscoverBookViewModel_HiltModules.BindsModule.class,
          DiscoverMainViewModel_HiltModules.BindsModule.class,
          ForgotPasswordViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryTransactionViewModel_HiltModules.BindsModule.class,
          ItemChoiceViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          NewCheckoutViewModel_HiltModules.BindsModule.class,
          NewsLetterViewModel_HiltModules.BindsModule.class,
          OtpVerificationViewModel_HiltModules.BindsModule.class,
          PremiumViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ReaderCoreViewModel_HiltModules.BindsModule.class,
          ReaderFootnoteViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          ResendEmailVerificationViewModel_HiltModules.BindsModule.class,
          SearchResultViewModel_HiltModules.BindsModule.class,
          ShowAllOfferViewModel_HiltModules.BindsModule.class,
          StoreViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class,
          UserCollectionViewModel_HiltModules.BindsModule.class,
          ViewModelScopeModule.class,
          WishlistViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelC holds the BindsModule of each ViewModel whose KeyModule sits in
    // ActivityRetainedC; the two lists name the same 32 ViewModels and should be kept in step when
    // one is added or removed. HiltViewModelFactory.ViewModelFactoriesEntryPoint exposes the
    // ViewModel providers those modules contribute. Bindings from ViewModelScopeModule are visible
    // only inside ViewModelC, not to activities or fragments. The Builder inherits its methods
    // from ViewModelComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Makes ViewWithFragmentC a child of FragmentC. Because this module is listed only in
   * FragmentC's modules, it is the one component path through which a view reaches fragment-level
   * bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Any request for ViewWithFragmentComponentBuilder resolves to ViewWithFragmentC.Builder,
     * which FragmentC returns through its view builder entry point.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
