package app.mad.libs.mageclient.di.components;
import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.CatalogUseCase;
import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.ContentUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.PayInStoreUseCase;
import app.mad.libs.domain.usecases.SearchUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;
import app.mad.libs.mageclient.di.modules.division.DivisionModule;
import app.mad.libs.mageclient.di.modules.division.DivisionModule_ProvidesCurrentDivisionFactory;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.registryediteventaddresses.RegistryEditAddressesViewModel;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.registryediteventaddresses.RegistryEditAddressesViewModel_RegistryEditAddressesViewModelProvider_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.registryediteventaddresses.RegistryEditEventAddressesViewController;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.registryediteventaddresses.RegistryEditEventAddressesViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasedetails.MrpMoneyApplyCreditDetailsCoordinator;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasedetails.MrpMoneyApplyCreditDetailsCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasedetails.MrpMoneyApplyCreditDetailsRouter;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasedetails.MrpMoneyApplyCreditDetailsRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasedetails.MrpMoneyApplyCreditDetailsViewController;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasedetails.MrpMoneyApplyCreditDetailsViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasedetails.MrpMoneyApplyCreditDetailsViewModel;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasedetails.MrpMoneyApplyCreditDetailsViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasewebview.MrpMoneyApplyCreditCoordinator;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasewebview.MrpMoneyApplyCreditCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasewebview.MrpMoneyApplyCreditRouter;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasewebview.MrpMoneyApplyCreditRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasewebview.MrpMoneyApplyCreditViewController;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasewebview.MrpMoneyApplyCreditViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasewebview.MrpMoneyApplyCreditViewModel;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasewebview.MrpMoneyApplyCreditViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.paymentoptions.PaymentOptionsViewController;
import app.mad.libs.mageclient.screens.account.profile.paymentoptions.PaymentOptionsViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.paymentoptions.PaymentOptionsViewModel;
import app.mad.libs.mageclient.screens.account.profile.paymentoptions.PaymentOptionsViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.bag.processing.cybersource.CybersourceProcessingViewController;
import app.mad.libs.mageclient.screens.bag.processing.cybersource.CybersourceProcessingViewController_MembersInjector;
import app.mad.libs.mageclient.screens.bag.processing.cybersource.CybersourceProcessingViewModel;
import app.mad.libs.mageclient.screens.bag.processing.cybersource.CybersourceProcessingViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.product.search.root.ProductSearchRootViewModel;
import app.mad.libs.mageclient.screens.product.search.root.ProductSearchRootViewModelProvider;
import app.mad.libs.mageclient.screens.product.search.root.ProductSearchRootViewModelProvider_MembersInjector;
import app.mad.libs.mageclient.screens.product.search.root.ProductSearchRootViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.scantopay.scanner.ScanToPayCoordinator;
import app.mad.libs.mageclient.screens.scantopay.scanner.ScanToPayCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.scantopay.scanner.ScanToPayRouter;
import app.mad.libs.mageclient.screens.scantopay.scanner.ScanToPayRouter_MembersInjector;
import app.mad.libs.mageclient.screens.scantopay.scanner.ScanToPayViewModel;
import app.mad.libs.mageclient.screens.scantopay.scanner.ScanToPayViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.visualsearch.camera.VisualSearchCameraCoordinator;
import app.mad.libs.mageclient.screens.visualsearch.camera.VisualSearchCameraCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.visualsearch.camera.VisualSearchCameraRouter;
import app.mad.libs.mageclient.screens.visualsearch.camera.VisualSearchCameraRouter_MembersInjector;
import app.mad.libs.mageclient.screens.visualsearch.camera.VisualSearchCameraViewModel;
import app.mad.libs.mageclient.screens.visualsearch.camera.VisualSearchCameraViewModel_MembersInjector;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;
import app.mad.libs.mageclient.service.analytics.AnalyticsService_AnalyticEventLogger_MembersInjector;
import app.mad.libs.mageclient.service.catalog.DivisionalCatalogUseCaseProvider;
import app.mad.libs.mageclient.service.catalog.DivisionalCatalogUseCaseProvider_MembersInjector;
import app.mad.libs.mageclient.service.catalog.DivisionalContentUseCaseProvider;
import app.mad.libs.mageclient.service.catalog.DivisionalContentUseCaseProvider_MembersInjector;
import app.mad.libs.mageclient.shared.camera.AppCameraCompositeViewModel;
import app.mad.libs.mageclient.shared.camera.AppCameraCompositeViewModel_MembersInjector;
import app.mad.libs.mageclient.shared.camera.AppCameraViewController;
import app.mad.libs.mageclient.shared.camera.AppCameraViewController_MembersInjector;
import app.mad.libs.mageclient.shared.camera.productscanner.ProductScannerCoordinator;
import app.mad.libs.mageclient.shared.camera.productscanner.ProductScannerCoordinator_MembersInjector;
import app.mad.libs.mageclient.shared.camera.productscanner.ProductScannerRouter;
import app.mad.libs.mageclient.shared.camera.productscanner.ProductScannerRouter_MembersInjector;
import app.mad.libs.mageclient.shared.camera.productscanner.ProductScannerViewModel;
import app.mad.libs.mageclient.shared.camera.productscanner.ProductScannerViewModel_MembersInjector;
import app.mad.libs.mageclient.shared.content.pager.page.RootContentRouter;
import app.mad.libs.mageclient.shared.content.pager.page.RootContentRouter_MembersInjector;
import app.mad.libs.mageclient.shared.content.pager.page.RootContentViewModel;
import app.mad.libs.mageclient.shared.content.pager.page.RootContentViewModel_Provider_MembersInjector;

import javax.inject.Provider;

/**
 * Holds the component implementations that wire the app's screens. The store-scope implementation
 * below resolves members from its own use-case providers, from the parent app component and from
 * the division module.
 */
public final class DaggerAppComponent {

  /*
   * Injects dependencies into view controllers, view models, coordinators and routers
   * of the store scope.
   */
  private static final class StoreComponentImpl implements StoreComponent {
    /**
     * These providers are not final and have no initial value, so each must be assigned before any
     * inject method runs; calling get() on an unassigned one throws NullPointerException. get() is
     * called once per injected member, so whether two screens share a use case depends on the
     * binding behind each provider, not on this class.
     */
    private Provider<AnalyticsService> providesAnalyticsServiceProvider;
    private Provider<CartsUseCase> providesCartUseCaseProvider;
    private Provider<CatalogUseCase> providesCatalogUserCaseProvider;
    private Provider<CheckoutUseCase> providesCheckoutUseCaseProvider;
    private Provider<ConnectivityUseCase> providesConnectivityUseCaseProvider;
    private Provider<ContentUseCase> providesContentUseCaseProvider;
    private Provider<CustomersUseCase> providesCustomerUseCaseProvider;
    private Provider<GiftRegistryUseCase> providesGiftRegistryUseCaseProvider;
    private Provider<MrpMoneyUseCase> providesMRPMoneyUseCaseProvider;
    private Provider<PayInStoreUseCase> providesPayInStoreUseCaseProvider;
    private Provider<SearchUseCase> providesSearchUseCaseProvider;
    private Provider<ValidationUseCase> providesValidationUseCaseProvider;
    /**
     * The router service, image repository and divisional product search come from the parent's
     * providers, not from this scope. Every coordinator here therefore receives whatever the
     * app-level router provider returns.
     */
    private final AppComponentImpl appComponentImpl;
    /**
     * Consulted on every injection of the product search root view model, through the factory's
     * static method rather than a stored provider.
     */
    private final DivisionModule divisionModule;

    /**
     * Each inject method sets members on the given instance and returns that same instance. Here
     * all five members are set before the method returns, so the caller never receives a provider
     * with only some of them filled.
     */
    private RegistryEditAddressesViewModel.RegistryEditAddressesViewModelProvider injectRegistryEditAddressesViewModelProvider(RegistryEditAddressesViewModel.RegistryEditAddressesViewModelProvider instance) {
        RegistryEditAddressesViewModel_RegistryEditAddressesViewModelProvider_MembersInjector.injectRouter(instance, registryEditAddressesRouter());
        RegistryEditAddressesViewModel_RegistryEditAddressesViewModelProvider_MembersInjector.injectValidation(instance, providesValidationUseCaseProvider.get());
        RegistryEditAddressesViewModel_RegistryEditAddressesViewModelProvider_MembersInjector.injectGiftRegistryUseCase(instance, providesGiftRegistryUseCaseProvider.get());
        RegistryEditAddressesViewModel_RegistryEditAddressesViewModelProvider_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
        RegistryEditAddressesViewModel_RegistryEditAddressesViewModelProvider_MembersInjector.injectCustomerUseCase(instance, providesCustomerUseCaseProvider.get());
        return instance;
    }

    /**
     * The view model provider is resolved when the controller is injected, not later when the
     * controller first uses it.
     */
    private RegistryEditEventAddressesViewController injectRegistryEditEventAddressesViewController(RegistryEditEventAddressesViewController instance) {
        RegistryEditEventAddressesViewController_MembersInjector.injectViewModelProvider(instance, registryEditAddressesViewModelProvider());
        return instance;
    }

    /**
     * The division is computed by the module at each injection and stored in this view model. Each
     * instance keeps the value it got, so two view models injected at different times can hold
     * different divisions.
     */
    private ProductSearchRootViewModel injectProductSearchRootViewModel(ProductSearchRootViewModel instance) {
        ProductSearchRootViewModel_MembersInjector.injectRouter(instance, productSearchRouter());
        ProductSearchRootViewModel_MembersInjector.injectSearchUseCase(instance, providesSearchUseCaseProvider.get());
        ProductSearchRootViewModel_MembersInjector.injectDivision(instance, DivisionModule_ProvidesCurrentDivisionFactory.providesCurrentDivision(divisionModule));
        return instance;
    }

    /**
     * One view model, with router, search use case and division already set, is resolved per
     * injection of this wrapper.
     */
    private ProductSearchRootViewModelProvider injectProductSearchRootViewModelProvider(ProductSearchRootViewModelProvider instance) {
        ProductSearchRootViewModelProvider_MembersInjector.injectViewModel(instance, productSearchRootViewModel());
        return instance;
    }

    /**
     * Shares the customer and MRP money providers with the credit details view model. Whether the
     * two screens see the same instances depends on those bindings.
     */
    private CybersourceProcessingViewModel injectCybersourceProcessingViewModel(CybersourceProcessingViewModel instance) {
        CybersourceProcessingViewModel_MembersInjector.injectRouter(instance, checkoutProcessingRouter());
        CybersourceProcessingViewModel_MembersInjector.injectCartsUseCase(instance, providesCartUseCaseProvider.get());
        CybersourceProcessingViewModel_MembersInjector.injectCheckoutUseCase(instance, providesCheckoutUseCaseProvider.get());
        CybersourceProcessingViewModel_MembersInjector.injectMrpMoneyUseCase(instance, providesMRPMoneyUseCaseProvider.get());
        CybersourceProcessingViewModel_MembersInjector.injectCustomersUseCase(instance, providesCustomerUseCaseProvider.get());
        return instance;
    }

    /**
     * The view model is fully injected before the controller receives it, because the controller's
     * member is filled from cybersourceProcessingViewModel().
     */
    private CybersourceProcessingViewController injectCybersourceProcessingViewController(CybersourceProcessingViewController instance) {
        CybersourceProcessingViewController_MembersInjector.injectViewModel(instance, cybersourceProcessingViewModel());
        return instance;
    }

    /**
     * Each logger gets its own get() call on the analytics provider.
     */
    private AnalyticsService.AnalyticEventLogger injectAnalyticEventLogger(AnalyticsService.AnalyticEventLogger instance) {
        AnalyticsService_AnalyticEventLogger_MembersInjector.injectAnalyticsService(instance, providesAnalyticsServiceProvider.get());
        return instance;
    }

    private PaymentOptionsViewModel injectPaymentOptionsViewModel(PaymentOptionsViewModel instance) {
        PaymentOptionsViewModel_MembersInjector.injectCheckoutUseCase(instance, providesCheckoutUseCaseProvider.get());
        PaymentOptionsViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
        return instance;
    }

    private PaymentOptionsViewController injectPaymentOptionsViewController(PaymentOptionsViewController instance) {
        PaymentOptionsViewController_MembersInjector.injectViewModel(instance, paymentOptionsViewModel());
        return instance;
    }

    /**
     * Camera screens follow one chain: the coordinator takes the app router service, the router
     * takes the coordinator, and the view model takes the router. Injecting one view model
     * therefore resolves one router and one coordinator beneath it.
     */
    private VisualSearchCameraCoordinator injectVisualSearchCameraCoordinator(VisualSearchCameraCoordinator instance) {
        VisualSearchCameraCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
        return instance;
    }

    private VisualSearchCameraRouter injectVisualSearchCameraRouter(VisualSearchCameraRouter instance) {
        VisualSearchCameraRouter_MembersInjector.injectCoordinator(instance, visualSearchCameraCoordinator());
        return instance;
    }

    /**
     * Depends on the parent for the image repository and on this scope for the router. Both must
     * be available before a visual search view model can be injected.
     */
    private VisualSearchCameraViewModel injectVisualSearchCameraViewModel(VisualSearchCameraViewModel instance) {
        VisualSearchCameraViewModel_MembersInjector.injectImageRepository(instance, appComponentImpl.providesImageRepositoryProvider.get());
        VisualSearchCameraViewModel_MembersInjector.injectRouter(instance, visualSearchCameraRouter());
        return instance;
    }

    private ScanToPayCoordinator injectScanToPayCoordinator(ScanToPayCoordinator instance) {
      ScanToPayCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private ScanToPayRouter injectScanToPayRouter(ScanToPayRouter instance) {
      ScanToPayRouter_MembersInjector.injectCoordinator(instance, scanToPayCoordinator());
      return instance;
    }

    /**
     * The router is set before the two use cases. Resolving it pulls in one ScanToPayCoordinator
     * and one get() on the app router provider.
     */
    private ScanToPayViewModel injectScanToPayViewModel(ScanToPayViewModel instance) {
      ScanToPayViewModel_MembersInjector.injectRouter(instance, scanToPayRouter());
      ScanToPayViewModel_MembersInjector.injectCustomersUseCase(instance, providesCustomerUseCaseProvider.get());
      ScanToPayViewModel_MembersInjector.injectPayInStoreUseCase(instance, providesPayInStoreUseCaseProvider.get());
      return instance;
    }

    private ProductScannerCoordinator injectProductScannerCoordinator(ProductScannerCoordinator instance) {
      ProductScannerCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private ProductScannerRouter injectProductScannerRouter(ProductScannerRouter instance) {
      ProductScannerRouter_MembersInjector.injectCoordinator(instance, productScannerCoordinator());
      return instance;
    }

    /**
     * The product search service comes from the parent component, not from the division module,
     * unlike the product search root view model.
     */
    private ProductScannerViewModel injectProductScannerViewModel(ProductScannerViewModel instance) {
      ProductScannerViewModel_MembersInjector.injectDivisionalProductSearchService(instance, appComponentImpl.providesDivisionalProductSearchProvider.get());
      ProductScannerViewModel_MembersInjector.injectRouter(instance, productScannerRouter());
      return instance;
    }

    /**
     * All three camera view models are resolved together, even when only one camera mode is shown.
     * That gives three router-coordinator chains and three get() calls on the app router provider,
     * one for each coordinator: visual search, scan to pay and product scanner.
     */
    private AppCameraCompositeViewModel injectAppCameraCompositeViewModel(AppCameraCompositeViewModel instance) {
      AppCameraCompositeViewModel_MembersInjector.injectVisualSearchCameraViewModel(instance, visualSearchCameraViewModel());
      AppCameraCompositeViewModel_MembersInjector.injectScanToPayViewModel(instance, scanToPayViewModel());
      AppCameraCompositeViewModel_MembersInjector.injectProductScannerViewModel(instance, productScannerViewModel());
      return instance;
    }

    private AppCameraViewController injectAppCameraViewController(AppCameraViewController instance) {
      AppCameraViewController_MembersInjector.injectViewModel(instance, appCameraCompositeViewModel());
      return instance;
    }

    /**
     * Only the catalog use case is set here; no division value is injected into this provider.
     */
    private DivisionalCatalogUseCaseProvider injectDivisionalCatalogUseCaseProvider(DivisionalCatalogUseCaseProvider instance) {
        DivisionalCatalogUseCaseProvider_MembersInjector.injectCatalogUseCase(instance, providesCatalogUserCaseProvider.get());
        return instance;
    }

    private MrpMoneyApplyCreditCoordinator injectMrpMoneyApplyCreditCoordinator(MrpMoneyApplyCreditCoordinator instance) {
        MrpMoneyApplyCreditCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
        return instance;
    }

    private MrpMoneyApplyCreditRouter injectMrpMoneyApplyCreditRouter(MrpMoneyApplyCreditRouter instance) {
        MrpMoneyApplyCreditRouter_MembersInjector.injectCoordinator(instance, mrpMoneyApplyCreditCoordinator());
        return instance;
    }

    /**
     * The apply-credit screen takes only a router and connectivity. Its details counterpart below
     * also needs validation, customers and MRP money.
     */
    private MrpMoneyApplyCreditViewModel injectMrpMoneyApplyCreditViewModel(MrpMoneyApplyCreditViewModel instance) {
        MrpMoneyApplyCreditViewModel_MembersInjector.injectRouter(instance, mrpMoneyApplyCreditRouter());
        MrpMoneyApplyCreditViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
        return instance;
    }

    private MrpMoneyApplyCreditViewController injectMrpMoneyApplyCreditViewController(MrpMoneyApplyCreditViewController instance) {
        MrpMoneyApplyCreditViewController_MembersInjector.injectViewModel(instance, mrpMoneyApplyCreditViewModel());
        return instance;
    }

    private MrpMoneyApplyCreditDetailsCoordinator injectMrpMoneyApplyCreditDetailsCoordinator(MrpMoneyApplyCreditDetailsCoordinator instance) {
        MrpMoneyApplyCreditDetailsCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
        return instance;
    }

    private MrpMoneyApplyCreditDetailsRouter injectMrpMoneyApplyCreditDetailsRouter(MrpMoneyApplyCreditDetailsRouter instance) {
        MrpMoneyApplyCreditDetailsRouter_MembersInjector.injectCoordinator(instance, mrpMoneyApplyCreditDetailsCoordinator());
        return instance;
    }

    /**
     * This view model has the most members in this class: router, connectivity, validation,
     * customers and MRP money. Each member is resolved by a separate call, so five lookups run per
     * injection.
     */
    private MrpMoneyApplyCreditDetailsViewModel injectMrpMoneyApplyCreditDetailsViewModel(MrpMoneyApplyCreditDetailsViewModel instance) {
        MrpMoneyApplyCreditDetailsViewModel_MembersInjector.injectRouter(instance, mrpMoneyApplyCreditDetailsRouter());
        MrpMoneyApplyCreditDetailsViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
        MrpMoneyApplyCreditDetailsViewModel_MembersInjector.injectValidation(instance, providesValidationUseCaseProvider.get());
        MrpMoneyApplyCreditDetailsViewModel_MembersInjector.injectCustomersUseCase(instance, providesCustomerUseCaseProvider.get());
        MrpMoneyApplyCreditDetailsViewModel_MembersInjector.injectMrpMoneyUseCase(instance, providesMRPMoneyUseCaseProvider.get());
        return instance;
    }

    /**
     * The controller's view model comes through the full details chain: view model, router,
     * coordinator, then app router service.
     */
    private MrpMoneyApplyCreditDetailsViewController injectMrpMoneyApplyCreditDetailsViewController(MrpMoneyApplyCreditDetailsViewController instance) {
        MrpMoneyApplyCreditDetailsViewController_MembersInjector.injectViewModel(instance, mrpMoneyApplyCreditDetailsViewModel());
        return instance;
    }

    /**
     * Mirrors the catalog provider above. Only the content use case is set, from this scope's
     * provider.
     */
    private DivisionalContentUseCaseProvider injectDivisionalContentUseCaseProvider(DivisionalContentUseCaseProvider instance) {
      DivisionalContentUseCaseProvider_MembersInjector.injectContentUseCase(instance, providesContentUseCaseProvider.get());
      return instance;
    }

    /**
     * The router is built on contentCoordinator() rather than on a coordinator resolved through
     * the app router provider, unlike the screen routers above.
     */
    private RootContentRouter injectRootContentRouter(RootContentRouter instance) {
        RootContentRouter_MembersInjector.injectCoordinator(instance, contentCoordinator());
        return instance;
    }

    /**
     * Receives the content use case from the same provider as DivisionalContentUseCaseProvider.
     * The router is resolved first, through rootContentRouter() and then contentCoordinator().
     */
    private RootContentViewModel.Provider injectProvider2(RootContentViewModel.Provider instance) {
        RootContentViewModel_Provider_MembersInjector.injectRouter(instance, rootContentRouter());
        RootContentViewModel_Provider_MembersInjector.injectContentUseCase(instance, providesContentUseCaseProvider.get());
        return instance;
    }
  }
}
