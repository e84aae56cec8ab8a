/*
 * Declares the application's dependency-injection component tree as nested Dagger component and
 * subcomponent types. SingletonC is the root, and each parent installs a small module whose only
 * job is to register one child subcomponent and bind its Builder to the matching Hilt builder
 * interface. That gives the chain SingletonC to ActivityRetainedC and ServiceC, ActivityRetainedC
 * to ActivityC and ViewModelC, ActivityC to FragmentC and ViewC, and FragmentC to
 * ViewWithFragmentC. Each parent also implements a builder entry-point interface, which is how
 * Hilt's component managers reach the child builder at runtime. A binding is visible in the
 * component that installs its module and in that component's descendants only.
 */
package com.torberio.scoop.presentation;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.torberio.scoop.data.di.AnalyticsModule;
import com.torberio.scoop.data.di.CorePlatformModule;
import com.torberio.scoop.data.di.DataModule;
import com.torberio.scoop.data.di.DatabaseModule;
import com.torberio.scoop.data.di.InterceptorModule;
import com.torberio.scoop.data.di.ManagerModule;
import com.torberio.scoop.data.di.RepositoryModule;
import com.torberio.scoop.data.di.ServiceModule;
import com.torberio.scoop.data.di.ViewModelScopeModule;
import com.torberio.scoop.presentation.category.CategoryFragment_GeneratedInjector;
import com.torberio.scoop.presentation.category.ebook.EbookCategoryFragment_GeneratedInjector;
import com.torberio.scoop.presentation.category.icon.CategoryIconViewModel_HiltModules;
import com.torberio.scoop.presentation.checkout.CheckoutActivity_GeneratedInjector;
import com.torberio.scoop.presentation.checkout.pending.CheckoutPendingActivity_GeneratedInjector;
import com.torberio.scoop.presentation.checkout.success.CheckoutSuccessActivity_GeneratedInjector;
import com.torberio.scoop.presentation.checkout.validation.CheckoutValidationActivity_GeneratedInjector;
import com.torberio.scoop.presentation.checkout.viewModel.CheckoutValidationViewModel_HiltModules;
import com.torberio.scoop.presentation.checkout.viewModel.CheckoutViewModel_HiltModules;
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity_GeneratedInjector;
import com.torberio.scoop.presentation.detailProduct.viewModel.DetailProductViewModel_HiltModules;
import com.torberio.scoop.presentation.email.EmailSentSuccessActivity_GeneratedInjector;
import com.torberio.scoop.presentation.forgotPassword.ForgotPasswordActivity_GeneratedInjector;
import com.torberio.scoop.presentation.forgotPassword.viewModel.ForgotPasswordViewModel_HiltModules;
import com.torberio.scoop.presentation.library.LibraryFragment_GeneratedInjector;
import com.torberio.scoop.presentation.library.bottomSheet.filter.CollectionFilterBottomSheetFragment_GeneratedInjector;
import com.torberio.scoop.presentation.library.bottomSheet.menu.CollectionMenuBottomSheetFragment_GeneratedInjector;
import com.torberio.scoop.presentation.library.bottomSheet.sort.CollectionSortBottomSheetFragment_GeneratedInjector;
import com.torberio.scoop.presentation.library.fragment.collection.LibraryCollectionFragment_GeneratedInjector;
import com.torberio.scoop.presentation.library.fragment.subscription.LibrarySubscriptionFragment_GeneratedInjector;
import com.torberio.scoop.presentation.library.fragment.subscription.tab.LibrarySubscriptionTabFragment_GeneratedInjector;
import com.torberio.scoop.presentation.library.viewModel.CollectionLibraryViewModel_HiltModules;
import com.torberio.scoop.presentation.login.LoginActivity_GeneratedInjector;
import com.torberio.scoop.presentation.login.viewModel.LoginViewModel_HiltModules;
import com.torberio.scoop.presentation.main.MainActivity_GeneratedInjector;
import com.torberio.scoop.presentation.notification.NotificationActivity_GeneratedInjector;
import com.torberio.scoop.presentation.onboarding.OnBoardingActivity_GeneratedInjector;
import com.torberio.scoop.presentation.premium.AllPremiumActivity_GeneratedInjector;
import com.torberio.scoop.presentation.premium.SinglePremiumActivity_GeneratedInjector;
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
import com.torberio.scoop.presentation.store.showAllOffer.viewModel.ShowAllOfferViewModel_HiltModules;
import com.torberio.scoop.presentation.store.viewModel.StoreViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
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
 * Acts only as a namespace for the nested component types, which refer to one another by these
 * nested names in every subcomponents= and modules= attribute. Renaming a nested type therefore
 * means updating each of those references.
 */
public final class BaseApp_HiltComponents {
  /**
   * Private and empty so the holder is never instantiated. Every useful type here is a static
   * nested class.
   */
  private BaseApp_HiltComponents() {
  }

  /**
   * FragmentC lists this module, which is what makes ViewWithFragmentC a child of FragmentC. The
   * subcomponents attribute lets Dagger create ViewWithFragmentC.Builder inside the fragment
   * graph, so views built inside a fragment see fragment, activity and singleton bindings.
   */
  @dagger.Module(subcomponents = BaseApp_HiltComponents.ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes the concrete builder under Hilt's ViewWithFragmentComponentBuilder type. That is the
     * type FragmentC returns through ViewWithFragmentComponentBuilderEntryPoint, so without this
     * binding the entry point would have nothing to resolve to.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Component for views attached inside a fragment. It installs no modules and implements no
   * injector interfaces here, so everything it can inject comes from FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder, and the view instance is handed in through the
     * ViewWithFragmentComponentBuilder contract before build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * ActivityC installs this module, so FragmentC is a child of the activity graph and each
   * fragment component can use activity-level bindings.
   */
  @dagger.Module(subcomponents = BaseApp_HiltComponents.FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Makes FragmentC.Builder injectable as FragmentComponentBuilder. ActivityC hands that builder
     * out through FragmentComponentBuilderEntryPoint when a fragment asks for its component.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Fragment-level component. Each injector interface it implements adds the inject method for one
   * fragment, bottom sheet or dialog fragment class, so a fragment whose injector is not listed
   * cannot be injected through this component. Several entries carry full package names because
   * the same simple name occurs twice, for example the two DiscoverMainFragment and the two
   * ItemShareBottomSheet injectors from different packages. FragmentEntryPoint lets the default
   * view model factory be looked up from a fragment. The only module installed is the builder
   * module for ViewWithFragmentC.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements CategoryFragment_GeneratedInjector,
      EbookCategoryFragment_GeneratedInjector, LibraryFragment_GeneratedInjector,
      CollectionFilterBottomSheetFragment_GeneratedInjector,
      CollectionMenuBottomSheetFragment_GeneratedInjector,
      CollectionSortBottomSheetFragment_GeneratedInjector,
      LibraryCollectionFragment_GeneratedInjector,
      LibrarySubscriptionFragment_GeneratedInjector,
      LibrarySubscriptionTabFragment_GeneratedInjector, ProfileFragment_GeneratedInjector,
      HistoryTransactionFragment_GeneratedInjector, SubscriptionFragment_GeneratedInjector,
      ReaderConfigurationFragment_GeneratedInjector, ReaderFootnoteFragment_GeneratedInjector,
      ReaderHighlightListFragment_GeneratedInjector, ReaderSearchFragment_GeneratedInjector,
      ReaderTabFragment_GeneratedInjector, BookmarkFragment_GeneratedInjector,
      TableOfContentFragment_GeneratedInjector,
      BottomSheetSearchFilterDialogFragment_GeneratedInjector,
      BottomSheetSearchSortDialogFragment_GeneratedInjector, StoreFragment_GeneratedInjector,
      com.torberio.scoop.presentation.coupon.CouponRedemptionDialogFragment_GeneratedInjector,
      com.torberio.scoop.presentation.discovery.DiscoverMainFragment_GeneratedInjector,
      com.torberio.scoop.presentation.discovery.item.book.DiscoverBookFragment_GeneratedInjector,
      com.torberio.scoop.presentation.discovery.main.DiscoverMainFragment_GeneratedInjector,
      com.torberio.scoop.presentation.filter.NewSearchFilterBottomSheetDialog_GeneratedInjector,
      com.torberio.scoop.presentation.library.catalog.CatalogLibraryFragment_GeneratedInjector,
      com.torberio.scoop.presentation.library.allcontent.AllContentFragment_GeneratedInjector,
      com.torberio.scoop.presentation.library.catalog.CatalogItemLibraryFragment_GeneratedInjector,
      com.torberio.scoop.presentation.library.main.NewLibraryFragment_GeneratedInjector,
      com.torberio.scoop.presentation.library.dialog.ItemChoiceCollectionBottomSheet_GeneratedInjector,
      com.torberio.scoop.presentation.library.dialog.ItemShareBottomSheet_GeneratedInjector,
      com.torberio.scoop.presentation.library.filter.FilterBottomSheetDialog_GeneratedInjector,
      com.torberio.scoop.presentation.library.filter.FilterLibraryBottomSheetDialog_GeneratedInjector,
      com.torberio.scoop.presentation.library.mycollection.add.AddCollectionBottomSheetDialog_GeneratedInjector,
      com.torberio.scoop.presentation.library.mycollection.createupdate.InputCollectionNameBottomSheetDialog_GeneratedInjector,
      com.torberio.scoop.presentation.library.mycollection.main.MyCollectionFragment_GeneratedInjector,
      com.torberio.scoop.presentation.premium.bottomSheet.BottomSheetPremiumBenefitDialogFragment_GeneratedInjector,
      com.torberio.scoop.presentation.premiums.ItemPremiumPackageFragment_GeneratedInjector,
      com.torberio.scoop.presentation.profile.historyTransaction.FilterHistoryTransactionDialog_GeneratedInjector,
      com.torberio.scoop.presentation.profile.historyTransaction.detail.DetailHistoryTransactionDialog_GeneratedInjector,
      com.torberio.scoop.presentation.profile.requestcontent.RequestContentDialogFragment_GeneratedInjector,
      com.torberio.scoop.presentation.reader.fragment.audiosummary.AudioSummaryFragment_GeneratedInjector,
      com.torberio.scoop.presentation.referral.ReferralCodeDialogFragment_GeneratedInjector,
      com.torberio.scoop.presentation.share.ItemShareBottomSheet_GeneratedInjector,
      com.torberio.scoop.presentation.streaks.ReadingStreaksBottomSheetDialog_GeneratedInjector,
      com.torberio.scoop.presentation.uikit.bottomsheet.InformationBottomSheetDialog_GeneratedInjector,
      com.torberio.scoop.presentation.uikit.bottomsheet.InformationTablePdfEpubDialog_GeneratedInjector,
      com.torberio.scoop.presentation.uikit.bottomsheet.InformationVerticalBottomSheetDialog_GeneratedInjector,
      unnamed.NetworkConnectionDialogInjector,
      com.torberio.scoop.presentation.uikit.bottomsheet.TimePickerBottomSheetDialog_GeneratedInjector,
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Builder for FragmentC. The fragment instance is passed in through the
    // FragmentComponentBuilder contract before build(), which makes the fragment itself a binding
    // in this graph.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * ActivityC installs this module, so views created with an activity context get a ViewC that
   * sees activity and singleton bindings but not fragment ones.
   */
  @dagger.Module(subcomponents = BaseApp_HiltComponents.ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Binds the builder to ViewComponentBuilder, the type ActivityC returns through
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Component for views whose context is an activity. It lists no modules and no injector
   * interfaces, so it only exposes what ActivityC and its ancestors provide.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Dagger supplies the implementation, and callers pass the view in before build() as the
     * ViewComponentBuilder contract requires.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC. View model components therefore hang off
   * the retained graph and cannot see activity or fragment bindings.
   */
  @dagger.Module(subcomponents = BaseApp_HiltComponents.ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Lets the view model factory request a ViewModelComponentBuilder and receive this
     * subcomponent's builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Each BindsModule contributes one view model to the map that the factory reads through
   * ViewModelFactoriesEntryPoint. The same view models have their KeyModule listed in
   * ActivityRetainedC, so a new view model needs an entry in both lists. ViewModelScopeModule's
   * bindings are visible only inside this component, since no child is registered below it. The
   * HiltViewModelFactory wrapper module supplies the library bindings the factory needs in this
   * graph.
   */
  @Subcomponent(
      modules = {
          ViewModelScopeModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          ForgotPasswordViewModel_HiltModules.BindsModule.class,
          ResendEmailVerificationViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          WishlistViewModel_HiltModules.BindsModule.class,
          NewsLetterViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ChangeProfileViewModel_HiltModules.BindsModule.class,
          HistoryTransactionViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class,
          CategoryIconViewModel_HiltModules.BindsModule.class,
          StoreViewModel_HiltModules.BindsModule.class,
          CollectionLibraryViewModel_HiltModules.BindsModule.class,
          PremiumViewModel_HiltModules.BindsModule.class,
          ReaderCoreViewModel_HiltModules.BindsModule.class,
          ReaderFootnoteViewModel_HiltModules.BindsModule.class,
          SearchResultViewModel_HiltModules.BindsModule.class,
          ShowAllOfferViewModel_HiltModules.BindsModule.class,
          CheckoutViewModel_HiltModules.BindsModule.class,
          CheckoutValidationViewModel_HiltModules.BindsModule.class,
          DetailProductViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Builder for ViewModelC, used by the factory when a view model is created. The factory
    // supplies the view model's saved state through the ViewModelComponentBuilder methods before
    // build().
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * ActivityRetainedC installs this module, making each activity component a child of the retained
   * component so it can reach retained-level bindings.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Binds the builder to ActivityComponentBuilder, the type ActivityRetainedC returns through
     * ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Activity-level component. It installs the builder modules for FragmentC and ViewC and
   * implements their entry points, so the fragment and view managers can create those children
   * from it. HiltWrapper_ActivityModule binds activity-related types from the activity instance.
   * The default view model factory module, together with ActivityEntryPoint and
   * ActivityCreatorEntryPoint, gives an activity the factory it uses for its view models. Each
   * injector interface adds the inject method for one activity. Several are fully qualified
   * because simple names such as ForgotPasswordActivity and RegisterActivity are already imported
   * from other packages.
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
      CheckoutPendingActivity_GeneratedInjector, CheckoutSuccessActivity_GeneratedInjector,
      CheckoutValidationActivity_GeneratedInjector, DetailProductActivity_GeneratedInjector,
      EmailSentSuccessActivity_GeneratedInjector, ForgotPasswordActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector, MainActivity_GeneratedInjector,
      NotificationActivity_GeneratedInjector, OnBoardingActivity_GeneratedInjector,
      AllPremiumActivity_GeneratedInjector, SinglePremiumActivity_GeneratedInjector,
      ChangePasswordActivity_GeneratedInjector, ChangePasswordSuccessActivity_GeneratedInjector,
      ChangeProfileActivity_GeneratedInjector, HistoryTransactionActivity_GeneratedInjector,
      NewsLetterActivity_GeneratedInjector, NewsLetterSuccessActivity_GeneratedInjector,
      SubscriptionActivity_GeneratedInjector, WebViewProfileActivity_GeneratedInjector,
      WishlistActivity_GeneratedInjector, AllPromoActivity_GeneratedInjector,
      PromoDetailActivity_GeneratedInjector, ReaderActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector, RegisterSuccessActivity_GeneratedInjector,
      ResendEmailVerificationActivity_GeneratedInjector, SearchResultActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector, ShowAllOfferActivity_GeneratedInjector,
      com.torberio.scoop.presentation.auth.forgotpassword.ForgotPasswordActivity_GeneratedInjector,
      com.torberio.scoop.presentation.auth.forgotpassword.ResetPasswordActivity_GeneratedInjector,
      com.torberio.scoop.presentation.auth.register.RegisterActivity_GeneratedInjector,
      unnamed.EmailVerificationInjector,
      com.torberio.scoop.presentation.author.AuthorDetailActivity_GeneratedInjector,
      com.torberio.scoop.presentation.discovery.category.CategoryTopicActivity_GeneratedInjector,
      unnamed.FavoriteCategoryActivityInjector,
      unnamed.UserIdentityInjector,
      com.torberio.scoop.presentation.otp.OtpVerificationActivity_GeneratedInjector,
      com.torberio.scoop.presentation.premiums.PremiumPackageActivity_GeneratedInjector,
      com.torberio.scoop.presentation.profile.ProfileSubMenuActivity_GeneratedInjector,
      com.torberio.scoop.presentation.profile.delete.DeleteAccountActivity_GeneratedInjector,
      unnamed.StreakReadingReminderInjector,
      com.torberio.scoop.presentation.profile.requestcontent.RequestContentActivity_GeneratedInjector,
      com.torberio.scoop.presentation.profile.requestcontent.SubmitContentActivity_GeneratedInjector,
      com.torberio.scoop.presentation.profile.webViewProfile.WebViewerActivity_GeneratedInjector,
      unnamed.SmartPinLandingInjector,
      com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListActivity_GeneratedInjector,
      com.torberio.scoop.presentation.smartpin.scanner.SmartPinScannerActivity_GeneratedInjector,
      com.torberio.scoop.presentation.deeplink.DeeplinkActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Builder for ActivityC. The activity instance is given to it through the
    // ActivityComponentBuilder contract before build().
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * SingletonC installs this module, so ActivityRetainedC is a direct child of the root and sees
   * every singleton binding.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets the root hand out ActivityRetainedComponentBuilder through
     * ActivityRetainedComponentBuilderEntryPoint, which is how a retained component is created for
     * an activity.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Under Hilt's ActivityRetainedComponent contract, this component outlives an activity's
   * configuration changes, and it is the parent of both ActivityC and ViewModelC. The KeyModule
   * list tells the view model factory which view model classes are injectable, and it must match
   * the BindsModule list in ViewModelC, where those view models are constructed. The lifecycle and
   * SavedStateHandle wrapper modules sit here so both children can use them.
   * ActivityRetainedLifecycleEntryPoint exposes the retained lifecycle to its manager.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          CategoryIconViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ChangeProfileViewModel_HiltModules.KeyModule.class,
          CheckoutValidationViewModel_HiltModules.KeyModule.class,
          CheckoutViewModel_HiltModules.KeyModule.class,
          CollectionLibraryViewModel_HiltModules.KeyModule.class,
          DetailProductViewModel_HiltModules.KeyModule.class,
          ForgotPasswordViewModel_HiltModules.KeyModule.class,
          HistoryTransactionViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          NewsLetterViewModel_HiltModules.KeyModule.class,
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
          WishlistViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder for ActivityRetainedC, obtained from SingletonC through the retained builder entry
    // point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * SingletonC installs this module next to the retained builder module, so services get a
   * component directly under the root without any activity bindings.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Binds the builder to ServiceComponentBuilder, which SingletonC returns through
     * ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Component for services. It lists no modules or injector interfaces here, so it exposes the
   * root's bindings plus the service instance passed to its builder.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Builder that receives the service instance through the ServiceComponentBuilder contract
     * before build().
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AnalyticsModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          CorePlatformModule.class,
          DataModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          InterceptorModule.class,
          ManagerModule.class,
          RepositoryModule.class,
          ServiceModule.class,
          com.torberio.scoop.core.di.AnalyticsModule.class,
          com.torberio.scoop.data.di.AppModule.class,
          com.torberio.scoop.data.di.DispatcherModule.class,
          com.torberio.scoop.data.di.LocalDataSourceModule.class,
          com.torberio.scoop.data.di.NetworkModule.class,
          com.torberio.scoop.flipper.FlipperReleaseModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BaseApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }
}
