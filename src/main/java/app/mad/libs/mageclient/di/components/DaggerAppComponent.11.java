package app.mad.libs.mageclient.di.components;

import app.mad.libs.domain.usecases.B2BUseCase;
import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.PayInStoreUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;
import app.mad.libs.domain.usecases.WishlistUseCase;
import app.mad.libs.mageclient.di.modules.division.DivisionModule;
import app.mad.libs.mageclient.di.modules.division.DivisionModule_ProvidesCurrentDivisionFactory;
import app.mad.libs.mageclient.screens.account.b2bdashboard.B2bDashboardCoordinator;
import app.mad.libs.mageclient.screens.account.b2bdashboard.B2bDashboardCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bdashboard.B2bDashboardRouter;
import app.mad.libs.mageclient.screens.account.b2bdashboard.B2bDashboardRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bdashboard.B2bDashboardViewController;
import app.mad.libs.mageclient.screens.account.b2bdashboard.B2bDashboardViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bdashboard.B2bDashboardViewModel;
import app.mad.libs.mageclient.screens.account.b2bdashboard.B2bDashboardViewModel_B2bDashboardViewModelProvider_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists.B2bMyOrderListsCoordinator;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists.B2bMyOrderListsCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists.B2bMyOrderListsRouter;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists.B2bMyOrderListsRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists.B2bMyOrderListsViewController;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists.B2bMyOrderListsViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists.B2bMyOrderListsViewModel;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists.B2bMyOrderListsViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.B2bOrderListDetailsCoordinator;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.B2bOrderListDetailsCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.B2bOrderListDetailsRouter;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.B2bOrderListDetailsRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.B2bOrderListDetailsViewController;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.B2bOrderListDetailsViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.B2bOrderListDetailsViewModel;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.B2bOrderListDetailsViewModel_B2bOrderListDetailsViewModelProvider_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist.B2bEditListCoordinator;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist.B2bEditListCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist.B2bEditListRouter;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist.B2bEditListRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist.B2bEditListViewController;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist.B2bEditListViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist.B2bEditListViewModel;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist.B2bEditListViewModel_B2bEditListViewModelProvider_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder.B2bCardHolderRouter;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder.B2bCardHolderRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder.B2bCardHolderViewController;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder.B2bCardHolderViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder.B2bCardHolderViewModel;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder.B2bCardHolderViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.bag.detail.BagDetailCoordinator;
import app.mad.libs.mageclient.screens.bag.detail.BagDetailCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.bag.detail.BagDetailRouter;
import app.mad.libs.mageclient.screens.bag.detail.BagDetailRouter_MembersInjector;
import app.mad.libs.mageclient.screens.bag.detail.BagDetailViewController;
import app.mad.libs.mageclient.screens.bag.detail.BagDetailViewController_MembersInjector;
import app.mad.libs.mageclient.screens.bag.detail.BagDetailViewModel;
import app.mad.libs.mageclient.screens.bag.detail.BagDetailViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.category.listing.CategoryListingCoordinator;
import app.mad.libs.mageclient.screens.category.listing.CategoryListingCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.addtocart.ProductDetailBagView;
import app.mad.libs.mageclient.screens.product.detail.addtocart.ProductDetailBagViewModel;
import app.mad.libs.mageclient.screens.product.detail.addtocart.ProductDetailBagViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.addtocart.ProductDetailBagView_MembersInjector;
import app.mad.libs.mageclient.screens.root.AppRootController;
import app.mad.libs.mageclient.screens.root.AppRootController_MembersInjector;
import app.mad.libs.mageclient.screens.scantopay.transaction.ScanToPayTransactionCoordinator;
import app.mad.libs.mageclient.screens.scantopay.transaction.ScanToPayTransactionCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.scantopay.transaction.ScanToPayTransactionRouter;
import app.mad.libs.mageclient.screens.scantopay.transaction.ScanToPayTransactionRouter_MembersInjector;
import app.mad.libs.mageclient.screens.scantopay.transaction.ScanToPayTransactionViewController;
import app.mad.libs.mageclient.screens.scantopay.transaction.ScanToPayTransactionViewController_MembersInjector;
import app.mad.libs.mageclient.screens.scantopay.transaction.ScanToPayTransactionViewModel;
import app.mad.libs.mageclient.screens.scantopay.transaction.ScanToPayTransactionViewModel_Provider_MembersInjector;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;

import javax.inject.Provider;

/**
 * Holds the per-store component, which resolves screen dependencies from its own use-case
 * providers and from its parent component.
 */
public final class DaggerAppComponent {
  private static final class StoreComponentImpl implements StoreComponent {
    /**
     * The parent component supplies the router, router-service and cart-summary providers. This
     * component keeps that one parent for its whole lifetime.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The current division is taken from this module on every injection that needs it, not from a
     * cached Provider field.
     */
    private final DivisionModule divisionModule;

    /**
     * None of these provider fields is final, and every inject method below calls get() on them.
     * Each must be assigned before the first injection, or that call throws NullPointerException.
     */
    private Provider<ConnectivityUseCase> providesConnectivityUseCaseProvider;

    private Provider<AnalyticsService> providesAnalyticsServiceProvider;

    private Provider<B2BUseCase> providesB2BUseCaseProvider;

    private Provider<CartsUseCase> providesCartUseCaseProvider;

    private Provider<CustomersUseCase> providesCustomerUseCaseProvider;

    private Provider<GiftRegistryUseCase> providesGiftRegistryUseCaseProvider;

    private Provider<ValidationUseCase> providesValidationUseCaseProvider;

    private Provider<WishlistUseCase> providesWishlistUseCaseProvider;

    private Provider<MrpMoneyUseCase> providesMRPMoneyUseCaseProvider;

    private Provider<PayInStoreUseCase> providesPayInStoreUseCaseProvider;

    /**
     * Each inject method writes members into an instance created elsewhere and returns that same
     * instance, so the caller keeps its own reference.
     */
    private B2bCardHolderRouter injectB2bCardHolderRouter(B2bCardHolderRouter instance) {
      B2bCardHolderRouter_MembersInjector.injectCoordinator(instance, b2bCardHolderCoordinator());
      return instance;
    }

    private B2bCardHolderViewModel injectB2bCardHolderViewModel(B2bCardHolderViewModel instance) {
      // Arguments are evaluated left to right and the setters run top to bottom. If a later get()
      // throws, the fields set above it stay set and the view model is left partly injected.
      B2bCardHolderViewModel_MembersInjector.injectRouter(instance, b2bCardHolderRouter());
      B2bCardHolderViewModel_MembersInjector.injectValidation(instance, providesValidationUseCaseProvider.get());
      B2bCardHolderViewModel_MembersInjector.injectB2bUseCase(instance, providesB2BUseCaseProvider.get());
      B2bCardHolderViewModel_MembersInjector.injectAnalyticsService(instance, providesAnalyticsServiceProvider.get());
      B2bCardHolderViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      B2bCardHolderViewModel_MembersInjector.injectCustomersUseCase(instance, providesCustomerUseCaseProvider.get());
      return instance;
    }

    private B2bCardHolderViewController injectB2bCardHolderViewController(
        B2bCardHolderViewController instance) {
      // A controller needs its view model, the view model needs its router, and the router needs
      // its coordinator. Asking for the view model here therefore builds that whole chain at once.
      B2bCardHolderViewController_MembersInjector.injectViewModel(instance, b2bCardHolderViewModel());
      return instance;
    }

    private B2bDashboardCoordinator injectB2bDashboardCoordinator(
        B2bDashboardCoordinator instance) {
      // Coordinators are the only level in this chain that reaches the parent component's router
      // provider. Routers and view models get navigation only through the coordinator below them.
      B2bDashboardCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private B2bDashboardRouter injectB2bDashboardRouter(B2bDashboardRouter instance) {
      B2bDashboardRouter_MembersInjector.injectCoordinator(instance, b2bDashboardCoordinator());
      return instance;
    }

    /**
     * The dashboard controller receives this nested provider rather than a view model. The
     * provider carries the router, B2B use case and connectivity into whatever view model it
     * builds.
     */
    private B2bDashboardViewModel.B2bDashboardViewModelProvider injectB2bDashboardViewModelProvider(
        B2bDashboardViewModel.B2bDashboardViewModelProvider instance) {
      B2bDashboardViewModel_B2bDashboardViewModelProvider_MembersInjector.injectRouter(instance, b2bDashboardRouter());
      B2bDashboardViewModel_B2bDashboardViewModelProvider_MembersInjector.injectB2bUseCase(instance, providesB2BUseCaseProvider.get());
      B2bDashboardViewModel_B2bDashboardViewModelProvider_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private B2bDashboardViewController injectB2bDashboardViewController(
        B2bDashboardViewController instance) {
      // The controller gets the provider object, not a view model.
      B2bDashboardViewController_MembersInjector.injectViewModelProvider(instance, b2bDashboardViewModelProvider());
      return instance;
    }

    private B2bOrderListDetailsCoordinator injectB2bOrderListDetailsCoordinator(
        B2bOrderListDetailsCoordinator instance) {
      B2bOrderListDetailsCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      // Both the router service and the tab router service come from the same app-level provider
      // through two separate get() calls. They are one object only if that provider always hands
      // out the same instance; otherwise the coordinator holds two distinct routers.
      B2bOrderListDetailsCoordinator_MembersInjector.injectTabRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private B2bOrderListDetailsRouter injectB2bOrderListDetailsRouter(
        B2bOrderListDetailsRouter instance) {
      B2bOrderListDetailsRouter_MembersInjector.injectCoordinator(instance, b2bOrderListDetailsCoordinator());
      return instance;
    }

    /**
     * Besides the router and B2B use case, this provider also gets the carts use case. That is the
     * only B2B list screen here that receives it.
     */
    private B2bOrderListDetailsViewModel.B2bOrderListDetailsViewModelProvider injectB2bOrderListDetailsViewModelProvider(
        B2bOrderListDetailsViewModel.B2bOrderListDetailsViewModelProvider instance) {
      B2bOrderListDetailsViewModel_B2bOrderListDetailsViewModelProvider_MembersInjector.injectRouter(instance, b2bOrderListDetailsRouter());
      B2bOrderListDetailsViewModel_B2bOrderListDetailsViewModelProvider_MembersInjector.injectB2bUseCase(instance, providesB2BUseCaseProvider.get());
      B2bOrderListDetailsViewModel_B2bOrderListDetailsViewModelProvider_MembersInjector.injectCartsUseCase(instance, providesCartUseCaseProvider.get());
      B2bOrderListDetailsViewModel_B2bOrderListDetailsViewModelProvider_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private B2bOrderListDetailsViewController injectB2bOrderListDetailsViewController(
        B2bOrderListDetailsViewController instance) {
      B2bOrderListDetailsViewController_MembersInjector.injectViewModelProvider(instance, b2bOrderListDetailsViewModelProvider());
      return instance;
    }

    private B2bEditListCoordinator injectB2bEditListCoordinator(B2bEditListCoordinator instance) {
      B2bEditListCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private B2bEditListRouter injectB2bEditListRouter(B2bEditListRouter instance) {
      B2bEditListRouter_MembersInjector.injectCoordinator(instance, b2bEditListCoordinator());
      return instance;
    }

    /**
     * The edit-list provider gets the validation use case along with the B2B use case, so list
     * edits can be checked before they are sent.
     */
    private B2bEditListViewModel.B2bEditListViewModelProvider injectB2bEditListViewModelProvider(
        B2bEditListViewModel.B2bEditListViewModelProvider instance) {
      B2bEditListViewModel_B2bEditListViewModelProvider_MembersInjector.injectRouter(instance, b2bEditListRouter());
      B2bEditListViewModel_B2bEditListViewModelProvider_MembersInjector.injectB2BUseCase(instance, providesB2BUseCaseProvider.get());
      B2bEditListViewModel_B2bEditListViewModelProvider_MembersInjector.injectValidation(instance, providesValidationUseCaseProvider.get());
      B2bEditListViewModel_B2bEditListViewModelProvider_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private B2bEditListViewController injectB2bEditListViewController(
        B2bEditListViewController instance) {
      B2bEditListViewController_MembersInjector.injectViewModelProvider(instance, b2bEditListViewModelProvider());
      return instance;
    }

    private BagDetailCoordinator injectBagDetailCoordinator(BagDetailCoordinator instance) {
      BagDetailCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private BagDetailRouter injectBagDetailRouter(BagDetailRouter instance) {
      BagDetailRouter_MembersInjector.injectCoordinator(instance, bagDetailCoordinator());
      return instance;
    }

    /**
     * The bag screen view model needs the wishlist use case alongside the carts use case, so items
     * can move between the two lists.
     */
    private BagDetailViewModel injectBagDetailViewModel(BagDetailViewModel instance) {
      BagDetailViewModel_MembersInjector.injectRouter(instance, bagDetailRouter());
      BagDetailViewModel_MembersInjector.injectCartsUseCase(instance, providesCartUseCaseProvider.get());
      BagDetailViewModel_MembersInjector.injectWishlistUseCase(instance, providesWishlistUseCaseProvider.get());
      BagDetailViewModel_MembersInjector.injectAnalyticsService(instance, providesAnalyticsServiceProvider.get());
      // The division is resolved once, at injection time, through the module's factory method. A
      // later change in the module is not pushed into an already injected view model by this code.
      BagDetailViewModel_MembersInjector.injectDivision(instance, DivisionModule_ProvidesCurrentDivisionFactory.providesCurrentDivision(divisionModule));
      BagDetailViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private BagDetailViewController injectBagDetailViewController(
        BagDetailViewController instance) {
      BagDetailViewController_MembersInjector.injectViewModel(instance, bagDetailViewModel());
      return instance;
    }

    /**
     * This view model is the only one here that receives the gift registry and customers use cases
     * together with the current division.
     */
    private ProductDetailBagViewModel injectProductDetailBagViewModel(
        ProductDetailBagViewModel instance) {
      ProductDetailBagViewModel_MembersInjector.injectCartsUseCase(instance, providesCartUseCaseProvider.get());
      ProductDetailBagViewModel_MembersInjector.injectB2bUseCase(instance, providesB2BUseCaseProvider.get());
      ProductDetailBagViewModel_MembersInjector.injectGiftRegistryUseCase(instance, providesGiftRegistryUseCaseProvider.get());
      ProductDetailBagViewModel_MembersInjector.injectCustomersUseCase(instance, providesCustomerUseCaseProvider.get());
      // The router is obtained after four use cases, so those get() calls have already run if
      // building the router fails.
      ProductDetailBagViewModel_MembersInjector.injectRouter(instance, productDetailRouter());
      ProductDetailBagViewModel_MembersInjector.injectDivision(instance, DivisionModule_ProvidesCurrentDivisionFactory.providesCurrentDivision(divisionModule));
      ProductDetailBagViewModel_MembersInjector.injectAnalyticsService(instance, providesAnalyticsServiceProvider.get());
      ProductDetailBagViewModel_MembersInjector.injectWishlistUseCase(instance, providesWishlistUseCaseProvider.get());
      return instance;
    }

    /**
     * The view only gets its view model; all other dependencies arrive through it.
     */
    private ProductDetailBagView injectProductDetailBagView(ProductDetailBagView instance) {
      ProductDetailBagView_MembersInjector.injectViewModel(instance, productDetailBagViewModel());
      return instance;
    }

    private B2bMyOrderListsCoordinator injectB2bMyOrderListsCoordinator(
        B2bMyOrderListsCoordinator instance) {
      B2bMyOrderListsCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private B2bMyOrderListsRouter injectB2bMyOrderListsRouter(B2bMyOrderListsRouter instance) {
      B2bMyOrderListsRouter_MembersInjector.injectCoordinator(instance, b2bMyOrderListsCoordinator());
      return instance;
    }

    private B2bMyOrderListsViewModel injectB2bMyOrderListsViewModel(
        B2bMyOrderListsViewModel instance) {
      B2bMyOrderListsViewModel_MembersInjector.injectRouter(instance, b2bMyOrderListsRouter());
      B2bMyOrderListsViewModel_MembersInjector.injectB2BUseCase(instance, providesB2BUseCaseProvider.get());
      B2bMyOrderListsViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private B2bMyOrderListsViewController injectB2bMyOrderListsViewController(
        B2bMyOrderListsViewController instance) {
      B2bMyOrderListsViewController_MembersInjector.injectViewModel(instance, b2bMyOrderListsViewModel());
      return instance;
    }

    private AppRootController injectAppRootController(AppRootController instance) {
      // The root controller reads providesRouterServiceProvider, which is a different provider
      // from the providesRouterProvider the coordinators in this class use. Nothing here ties the
      // root controller's router to theirs.
      AppRootController_MembersInjector.injectRouterProvider(instance, appComponentImpl.providesRouterServiceProvider.get());
      AppRootController_MembersInjector.injectCartSummaryService(instance, appComponentImpl.providesCartSummaryServiceProvider.get());
      // The deep-link service is built by this component and not taken from the parent, unlike the
      // two services above it.
      AppRootController_MembersInjector.injectDeepLinkService(instance, deeplinkService());
      return instance;
    }

    private ScanToPayTransactionCoordinator injectScanToPayTransactionCoordinator(
        ScanToPayTransactionCoordinator instance) {
      ScanToPayTransactionCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private ScanToPayTransactionRouter injectScanToPayTransactionRouter(
        ScanToPayTransactionRouter instance) {
      ScanToPayTransactionRouter_MembersInjector.injectCoordinator(instance, scanToPayTransactionCoordinator());
      return instance;
    }

    /**
     * This nested provider is the payment view model's factory. It receives the two payment use
     * cases before the router, the reverse of the order used by the other view models in this
     * class.
     */
    private ScanToPayTransactionViewModel.Provider injectProvider(
        ScanToPayTransactionViewModel.Provider instance) {
      ScanToPayTransactionViewModel_Provider_MembersInjector.injectMrpMoneyUseCase(instance, providesMRPMoneyUseCaseProvider.get());
      ScanToPayTransactionViewModel_Provider_MembersInjector.injectPayInStoreUseCase(instance, providesPayInStoreUseCaseProvider.get());
      ScanToPayTransactionViewModel_Provider_MembersInjector.injectRouter(instance, scanToPayTransactionRouter());
      ScanToPayTransactionViewModel_Provider_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private ScanToPayTransactionViewController injectScanToPayTransactionViewController(
        ScanToPayTransactionViewController instance) {
      // provider() yields the injected payment provider above, not a view model.
      ScanToPayTransactionViewController_MembersInjector.injectViewModelProvider(instance, provider());
      return instance;
    }

    /**
     * Only the router service is injected into this coordinator; no router or view model for the
     * category listing is wired in this class.
     */
    private CategoryListingCoordinator injectCategoryListingCoordinator(
        CategoryListingCoordinator instance) {
      CategoryListingCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }
  }
}
