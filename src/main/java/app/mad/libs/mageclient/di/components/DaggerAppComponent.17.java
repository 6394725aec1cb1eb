package app.mad.libs.mageclient.di.components;

import android.content.Context;
import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.CatalogUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.PayInStoreUseCase;
import app.mad.libs.mageclient.di.modules.app.AppModule;
import app.mad.libs.mageclient.di.modules.app.AppModule_ProvidesActiveDivisionsFactory;
import app.mad.libs.mageclient.di.modules.app.AppModule_ProvidesApplicationContextFactory;
import app.mad.libs.mageclient.di.modules.app.AppModule_ProvidesCartSummaryServiceFactory;
import app.mad.libs.mageclient.di.modules.app.AppModule_ProvidesDivisionalProductSearchFactory;
import app.mad.libs.mageclient.di.modules.app.AppModule_ProvidesFirebaseAnaltyicsFactory;
import app.mad.libs.mageclient.di.modules.app.AppModule_ProvidesImageRepositoryFactory;
import app.mad.libs.mageclient.di.modules.app.AppModule_ProvidesPDPTransitionFactory;
import app.mad.libs.mageclient.di.modules.app.AppModule_ProvidesPlacesServiceFactory;
import app.mad.libs.mageclient.di.modules.app.AppModule_ProvidesPushWooshUtilityFactory;
import app.mad.libs.mageclient.di.modules.app.AppModule_ProvidesRouterProviderFactory;
import app.mad.libs.mageclient.di.modules.app.AppModule_ProvidesRouterServiceFactory;
import app.mad.libs.mageclient.di.modules.app.RoutingModule;
import app.mad.libs.mageclient.di.modules.division.ContextualModule;
import app.mad.libs.mageclient.di.modules.division.DivisionModule;
import app.mad.libs.mageclient.di.modules.division.ServiceModule;
import app.mad.libs.mageclient.di.modules.division.UseCaseModule;
import app.mad.libs.mageclient.framework.ui.RouterProvider;
import app.mad.libs.mageclient.framework.ui.RouterService;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.SelectGiftRegistryViewController;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.SelectGiftRegistryViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.SelectGiftRegistryViewModel;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.SelectGiftRegistryViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.card.SelectRegistryInfoCard;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.card.SelectRegistryInfoCardViewModel;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.card.SelectRegistryInfoCardViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.card.SelectRegistryInfoCard_MembersInjector;
import app.mad.libs.mageclient.screens.bag.payment.paymentotp.PaymentOTPCoordinator;
import app.mad.libs.mageclient.screens.bag.payment.paymentotp.PaymentOTPCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.bag.payment.paymentotp.PaymentOTPRouter;
import app.mad.libs.mageclient.screens.bag.payment.paymentotp.PaymentOTPRouter_MembersInjector;
import app.mad.libs.mageclient.screens.bag.payment.paymentotp.PaymentOTPViewController;
import app.mad.libs.mageclient.screens.bag.payment.paymentotp.PaymentOTPViewController_MembersInjector;
import app.mad.libs.mageclient.screens.bag.payment.paymentotp.PaymentOTPViewModel;
import app.mad.libs.mageclient.screens.bag.payment.paymentotp.PaymentOTPViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.addtocart.chooselist.AddToBagChooseListDialog;
import app.mad.libs.mageclient.screens.product.detail.bundle.AddBundleToBagViewController;
import app.mad.libs.mageclient.screens.product.detail.bundle.AddBundleToBagViewController_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.bundle.AddBundleToBagViewModel;
import app.mad.libs.mageclient.screens.product.detail.bundle.AddBundleToBagViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.bundle.ProductBundleCoordinator;
import app.mad.libs.mageclient.screens.product.detail.bundle.ProductBundleCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.bundle.ProductBundleRouter;
import app.mad.libs.mageclient.screens.product.detail.bundle.ProductBundleRouter_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.bundle.ProductBundleView;
import app.mad.libs.mageclient.screens.product.detail.bundle.ProductBundleViewModel;
import app.mad.libs.mageclient.screens.product.detail.bundle.ProductBundleViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.bundle.ProductBundleView_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.instalmentCalculator.InstalmentCalculatorCoordinator;
import app.mad.libs.mageclient.screens.product.detail.instalmentCalculator.InstalmentCalculatorCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.instalmentCalculator.InstalmentCalculatorRouter;
import app.mad.libs.mageclient.screens.product.detail.instalmentCalculator.InstalmentCalculatorRouter_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.instalmentCalculator.InstalmentCalculatorViewController;
import app.mad.libs.mageclient.screens.product.detail.instalmentCalculator.InstalmentCalculatorViewController_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.instalmentCalculator.InstalmentCalculatorViewModel;
import app.mad.libs.mageclient.screens.product.detail.instalmentCalculator.InstalmentCalculatorViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.media.ProductDetailMediaViewer;
import app.mad.libs.mageclient.screens.product.detail.transition.PDPTransition;
import app.mad.libs.mageclient.screens.product.search.root.ProductSearchRootViewController;
import app.mad.libs.mageclient.screens.scantopay.otp.ScanToPayOTPCompletionViewController;
import app.mad.libs.mageclient.screens.scantopay.otp.ScanToPayOTPCompletionViewController_MembersInjector;
import app.mad.libs.mageclient.screens.scantopay.otp.ScanToPayOTPCompletionViewModel;
import app.mad.libs.mageclient.screens.scantopay.otp.ScanToPayOTPCompletionViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.scantopay.otp.ScanToPayOTPViewController;
import app.mad.libs.mageclient.screens.scantopay.otp.ScanToPayOTPViewController_MembersInjector;
import app.mad.libs.mageclient.screens.scantopay.otp.ScanToPayOTPViewModel;
import app.mad.libs.mageclient.screens.scantopay.otp.ScanToPayOTPViewModel_MembersInjector;
import app.mad.libs.mageclient.service.analytics.providers.FirebaseAnalyticsProvider;
import app.mad.libs.mageclient.service.cart.CartSummaryService;
import app.mad.libs.mageclient.service.catalog.DivisionalProductSearchService;
import app.mad.libs.mageclient.shared.camera.bottombar.CameraBottomBar;
import app.mad.libs.mageclient.shared.content.pager.switcher.RootContentSwitcherDialog;
import app.mad.libs.mageclient.shared.location.PlacesService;
import app.mad.libs.mageclient.util.ImageRepository;
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.com.renlenia.activity.startup.pushwoosh.PushWooshUtility;

/**
 * Holds the application component and its store subcomponent. Application-wide objects live in
 * AppComponentImpl; StoreComponentImpl reads them through its parent reference, so every store
 * component sees the same cached instances.
 */
public final class DaggerAppComponent {
  /**
   * Subcomponent created by AppComponentImpl.plus, one per call. Its inject methods set members on
   * an object the caller has already built and return that same object.
   */
  private static final class StoreComponentImpl implements StoreComponent {
    /**
     * Parent component used to reach application-wide providers such as the router service and the
     * active divisions.
     */
    private final AppComponentImpl appComponentImpl;

    private Provider<CartsUseCase> providesCartUseCaseProvider;

    private Provider<CatalogUseCase> providesCatalogUserCaseProvider;

    private Provider<GiftRegistryUseCase> providesGiftRegistryUseCaseProvider;

    private Provider<CustomersUseCase> providesCustomerUseCaseProvider;

    private Provider<ConnectivityUseCase> providesConnectivityUseCaseProvider;

    private Provider<MrpMoneyUseCase> providesMRPMoneyUseCaseProvider;

    private Provider<PayInStoreUseCase> providesPayInStoreUseCaseProvider;

    /**
     * These overrides do nothing. Passing an instance leaves it unchanged, so calling them is
     * harmless but sets nothing.
     */
    @Override
    public void inject(AddToBagChooseListDialog addToBagChooseListDialog) {
    }

    @Override
    public void inject(ProductDetailMediaViewer productDetailMediaViewer) {
    }

    @Override
    public void inject(ProductSearchRootViewController productSearchRootViewController) {
    }

    @Override
    public void inject(CameraBottomBar cameraBottomBar) {
    }

    @Override
    public void inject(RootContentSwitcherDialog rootContentSwitcherDialog) {
    }

    /**
     * Order matters only in that each injector call gets its own value. The router, connectivity
     * and divisions lookups are independent, so their order can change. The divisions provider
     * comes from the parent and is shared by every store component.
     */
    private SelectGiftRegistryViewModel injectSelectGiftRegistryViewModel(SelectGiftRegistryViewModel instance) {
      SelectGiftRegistryViewModel_MembersInjector.injectRouter(instance, selectGiftRegistryRouter());
      SelectGiftRegistryViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      SelectGiftRegistryViewModel_MembersInjector.injectDivisionsProvider(instance, appComponentImpl.providesActiveDivisionsProvider.get());
      return instance;
    }

    /**
     * The view controller gets a view model that has already been fully injected. Its router and
     * use cases are set before the controller can see it.
     */
    private SelectGiftRegistryViewController injectSelectGiftRegistryViewController(SelectGiftRegistryViewController instance) {
      SelectGiftRegistryViewController_MembersInjector.injectViewModel(instance, selectGiftRegistryViewModel());
      return instance;
    }

    private SelectRegistryInfoCardViewModel injectSelectRegistryInfoCardViewModel(SelectRegistryInfoCardViewModel instance) {
      SelectRegistryInfoCardViewModel_MembersInjector.injectGiftRegistryUseCase(instance, providesGiftRegistryUseCaseProvider.get());
      SelectRegistryInfoCardViewModel_MembersInjector.injectCustomersUseCase(instance, providesCustomerUseCaseProvider.get());
      return instance;
    }

    private SelectRegistryInfoCard injectSelectRegistryInfoCard(SelectRegistryInfoCard instance) {
      SelectRegistryInfoCard_MembersInjector.injectViewModel(instance, selectRegistryInfoCardViewModel());
      return instance;
    }

    /**
     * Coordinators take the RouterService. It is read from the field named providesRouterProvider,
     * because that field's type is Provider<RouterService>.
     */
    private PaymentOTPCoordinator injectPaymentOTPCoordinator(PaymentOTPCoordinator instance) {
      PaymentOTPCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private PaymentOTPRouter injectPaymentOTPRouter(PaymentOTPRouter instance) {
      PaymentOTPRouter_MembersInjector.injectCoordinator(instance, paymentOTPCoordinator());
      return instance;
    }

    /**
     * The chain runs from view model to router to coordinator to RouterService. Building the
     * router here also builds its coordinator first.
     */
    private PaymentOTPViewModel injectPaymentOTPViewModel(PaymentOTPViewModel instance) {
      PaymentOTPViewModel_MembersInjector.injectRouter(instance, paymentOTPRouter());
      PaymentOTPViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      PaymentOTPViewModel_MembersInjector.injectMrpMoneyUseCase(instance, providesMRPMoneyUseCaseProvider.get());
      return instance;
    }

    private PaymentOTPViewController injectPaymentOTPViewController(PaymentOTPViewController instance) {
      PaymentOTPViewController_MembersInjector.injectViewModel(instance, paymentOTPViewModel());
      return instance;
    }

    /**
     * This view model needs all three of connectivity, money and pay-in-store use cases. Dropping
     * one leaves that member unset.
     */
    private ScanToPayOTPViewModel injectScanToPayOTPViewModel(ScanToPayOTPViewModel instance) {
      ScanToPayOTPViewModel_MembersInjector.injectRouter(instance, scanToPayRouter());
      ScanToPayOTPViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      ScanToPayOTPViewModel_MembersInjector.injectMrpMoneyUseCase(instance, providesMRPMoneyUseCaseProvider.get());
      ScanToPayOTPViewModel_MembersInjector.injectPayInStoreUseCase(instance, providesPayInStoreUseCaseProvider.get());
      return instance;
    }

    private ScanToPayOTPViewController injectScanToPayOTPViewController(ScanToPayOTPViewController instance) {
      ScanToPayOTPViewController_MembersInjector.injectViewModel(instance, scanToPayOTPViewModel());
      return instance;
    }

    private ScanToPayOTPCompletionViewModel injectScanToPayOTPCompletionViewModel(ScanToPayOTPCompletionViewModel instance) {
      ScanToPayOTPCompletionViewModel_MembersInjector.injectRouter(instance, scanToPayTransactionRouter());
      ScanToPayOTPCompletionViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      ScanToPayOTPCompletionViewModel_MembersInjector.injectPayInStoreUseCase(instance, providesPayInStoreUseCaseProvider.get());
      return instance;
    }

    private ScanToPayOTPCompletionViewController injectScanToPayOTPCompletionViewController(ScanToPayOTPCompletionViewController instance) {
      ScanToPayOTPCompletionViewController_MembersInjector.injectViewModel(instance, scanToPayOTPCompletionViewModel());
      return instance;
    }

    /**
     * The bundle view model gets only the catalog use case. AddBundleToBagViewModel below also
     * needs carts and a router.
     */
    private ProductBundleViewModel injectProductBundleViewModel(ProductBundleViewModel instance) {
      ProductBundleViewModel_MembersInjector.injectCatalogUseCase(instance, providesCatalogUserCaseProvider.get());
      return instance;
    }

    private ProductBundleView injectProductBundleView(ProductBundleView instance) {
      ProductBundleView_MembersInjector.injectViewModel(instance, productBundleViewModel());
      return instance;
    }

    private ProductBundleCoordinator injectProductBundleCoordinator(ProductBundleCoordinator instance) {
      ProductBundleCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private ProductBundleRouter injectProductBundleRouter(ProductBundleRouter instance) {
      ProductBundleRouter_MembersInjector.injectCoordinator(instance, productBundleCoordinator());
      return instance;
    }

    private AddBundleToBagViewModel injectAddBundleToBagViewModel(AddBundleToBagViewModel instance) {
      AddBundleToBagViewModel_MembersInjector.injectCatalogUseCase(instance, providesCatalogUserCaseProvider.get());
      AddBundleToBagViewModel_MembersInjector.injectCartsUseCase(instance, providesCartUseCaseProvider.get());
      AddBundleToBagViewModel_MembersInjector.injectRouter(instance, productBundleRouter());
      return instance;
    }

    private AddBundleToBagViewController injectAddBundleToBagViewController(AddBundleToBagViewController instance) {
      AddBundleToBagViewController_MembersInjector.injectViewModel(instance, addBundleToBagViewModel());
      return instance;
    }

    private InstalmentCalculatorCoordinator injectInstalmentCalculatorCoordinator(InstalmentCalculatorCoordinator instance) {
      InstalmentCalculatorCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private InstalmentCalculatorRouter injectInstalmentCalculatorRouter(InstalmentCalculatorRouter instance) {
      InstalmentCalculatorRouter_MembersInjector.injectCoordinator(instance, instalmentCalculatorCoordinator());
      return instance;
    }

    private InstalmentCalculatorViewModel injectInstalmentCalculatorViewModel(InstalmentCalculatorViewModel instance) {
      InstalmentCalculatorViewModel_MembersInjector.injectRouter(instance, instalmentCalculatorRouter());
      InstalmentCalculatorViewModel_MembersInjector.injectMrpMoneyUseCase(instance, providesMRPMoneyUseCaseProvider.get());
      return instance;
    }

    private InstalmentCalculatorViewController injectInstalmentCalculatorViewController(InstalmentCalculatorViewController instance) {
      InstalmentCalculatorViewController_MembersInjector.injectViewModel(instance, instalmentCalculatorViewModel());
      return instance;
    }
  }

  /**
   * Builder for the application component. An AppModule must be set before build.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * A null module throws at once here rather than later in build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder routingModule(RoutingModule routingModule) {
      // The argument is still null-checked even though it is otherwise ignored.
      Preconditions.checkNotNull(routingModule);
      return this;
    }

    public AppComponent build() {
      // This throws IllegalStateException if appModule was never set, so a component never starts
      // without its module.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  /**
   * Application-scoped component. Each provider wrapped in DoubleCheck creates its value on the
   * first get() and then returns that same value for the life of this component.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppModule appModule;

    /**
     * This is passed to every subcomponent so they resolve parent providers against this exact
     * instance.
     */
    private final AppComponentImpl appComponentImpl = this;

    private Provider<FirebaseAnalyticsProvider> providesFirebaseAnaltyicsProvider;

    private Provider<Context> providesApplicationContextProvider;

    private Provider<RouterProvider> providesRouterServiceProvider;

    /**
     * The names of this field and providesRouterServiceProvider are crossed relative to their
     * types. Go by the declared type when wiring: this one yields RouterService, the other yields
     * RouterProvider.
     */
    private Provider<RouterService> providesRouterProvider;

    private Provider<CurrentDivisionsProvider> providesActiveDivisionsProvider;

    private Provider<CartSummaryService> providesCartSummaryServiceProvider;

    private Provider<PushWooshUtility> providesPushWooshUtilityProvider;

    private Provider<PDPTransition> providesPDPTransitionProvider;

    private Provider<PlacesService> providesPlacesServiceProvider;

    private Provider<ImageRepository> providesImageRepositoryProvider;

    private Provider<DivisionalProductSearchService> providesDivisionalProductSearchProvider;

    /**
     * Providers are created eagerly here, but the values behind them are built only on their first
     * get().
     */
    private AppComponentImpl(AppModule appModuleParam) {
      this.appModule = appModuleParam;
      initialize(appModuleParam);

    }

    // The application context and router providers are created inline, as the first dependency they are needed for.
    private void initialize(final AppModule appModuleParam) {

      this.providesFirebaseAnaltyicsProvider = DoubleCheck.provider(AppModule_ProvidesFirebaseAnaltyicsFactory.create(appModuleParam, providesApplicationContextProvider = DoubleCheck.provider(AppModule_ProvidesApplicationContextFactory.create(appModuleParam))));

      this.providesRouterServiceProvider = DoubleCheck.provider(AppModule_ProvidesRouterServiceFactory.create(appModuleParam, providesRouterProvider = DoubleCheck.provider(AppModule_ProvidesRouterProviderFactory.create(appModuleParam))));

      // This depends on providesApplicationContextProvider, which is assigned inside the previous
      // statement. Moving this line above it would pass a null provider into the factory.
      this.providesActiveDivisionsProvider = DoubleCheck.provider(AppModule_ProvidesActiveDivisionsFactory.create(appModuleParam, providesApplicationContextProvider));

      // This needs both the context and active-divisions providers to be assigned already. It must
      // stay after the two statements that set them.
      this.providesCartSummaryServiceProvider = DoubleCheck.provider(AppModule_ProvidesCartSummaryServiceFactory.create(appModuleParam, providesApplicationContextProvider, providesActiveDivisionsProvider));

      this.providesPushWooshUtilityProvider = DoubleCheck.provider(AppModule_ProvidesPushWooshUtilityFactory.create(appModuleParam, providesApplicationContextProvider));

      // Unlike the rest, this has no DoubleCheck wrapper. Each get() calls the factory again
      // instead of reusing a cached value.
      this.providesPDPTransitionProvider = AppModule_ProvidesPDPTransitionFactory.create(appModuleParam);

      // This takes no other provider, so its position in the sequence does not matter.
      this.providesPlacesServiceProvider = DoubleCheck.provider(AppModule_ProvidesPlacesServiceFactory.create(appModuleParam));

      this.providesImageRepositoryProvider = DoubleCheck.provider(AppModule_ProvidesImageRepositoryFactory.create(appModuleParam));

      // This shares the same cached context and divisions instances as the cart summary service,
      // because both wrap the same DoubleCheck providers.
      this.providesDivisionalProductSearchProvider = DoubleCheck.provider(AppModule_ProvidesDivisionalProductSearchFactory.create(appModuleParam, providesApplicationContextProvider, providesActiveDivisionsProvider));
    }

    /**
     * Each call creates a new StoreComponentImpl. Store-level state is therefore per call, while
     * the providers of this component are shared by all of them.
     */
    @Override
    public StoreComponent plus(UseCaseModule useCaseModuleParam, ContextualModule contextualModuleParam,
        DivisionModule divisionModuleParam, ServiceModule serviceModuleParam) {
      // All four modules are required. A null for any of them throws before a subcomponent is
      // created.
      Preconditions.checkNotNull(useCaseModuleParam);
      Preconditions.checkNotNull(contextualModuleParam);
      Preconditions.checkNotNull(divisionModuleParam);
      Preconditions.checkNotNull(serviceModuleParam);
      // Passes this component so the subcomponent reads the parent's cached providers rather than
      // building its own.
      return new StoreComponentImpl(appComponentImpl, useCaseModuleParam, contextualModuleParam, divisionModuleParam, serviceModuleParam);
    }
  }
}
