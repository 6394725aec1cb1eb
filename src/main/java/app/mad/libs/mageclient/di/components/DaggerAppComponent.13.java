package app.mad.libs.mageclient.di.components;
import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.ContentUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;
import app.mad.libs.domain.usecases.SearchUseCase;
import app.mad.libs.mageclient.di.modules.division.DivisionModule;
import app.mad.libs.mageclient.di.modules.division.DivisionModule_ProvidesCurrentDivisionFactory;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.GiftRegistryLandingCoordinator;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.GiftRegistryLandingCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.GiftRegistryLandingRouter;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.GiftRegistryLandingRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.GiftRegistryLandingViewController;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.GiftRegistryLandingViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.GiftRegistryLandingViewModel;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.GiftRegistryLandingViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry.FindGiftRegistryCoordinator;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry.FindGiftRegistryCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry.FindGiftRegistryRouter;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry.FindGiftRegistryRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry.FindGiftRegistryViewController;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry.FindGiftRegistryViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry.FindGiftRegistryViewModel;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry.FindGiftRegistryViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsCoordinator;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsGuestRouter;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsGuestRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsViewController;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsViewModel;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsViewModel_RegistryDetailsGuestViewModelProvider_MembersInjector;
import app.mad.libs.mageclient.screens.account.instorereceipts.InStoreReceiptsCoordinator;
import app.mad.libs.mageclient.screens.account.instorereceipts.InStoreReceiptsCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.instorereceipts.InStoreReceiptsRouter;
import app.mad.libs.mageclient.screens.account.instorereceipts.InStoreReceiptsRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.instorereceipts.InStoreReceiptsViewController;
import app.mad.libs.mageclient.screens.account.instorereceipts.InStoreReceiptsViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.instorereceipts.InStoreReceiptsViewModel;
import app.mad.libs.mageclient.screens.account.instorereceipts.InStoreReceiptsViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails.ReceiptDetailsCoordinator;
import app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails.ReceiptDetailsCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails.ReceiptDetailsRouter;
import app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails.ReceiptDetailsRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails.ReceiptDetailsViewController;
import app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails.ReceiptDetailsViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails.ReceiptDetailsViewModel;
import app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails.ReceiptDetailsViewModel_ReceiptDetailsViewModelProvider_MembersInjector;
import app.mad.libs.mageclient.screens.account.myorders.MyOrdersViewController;
import app.mad.libs.mageclient.screens.account.myorders.MyOrdersViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.OrderDetailsCoordinator;
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.OrderDetailsCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.OrderDetailsRouter;
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.OrderDetailsRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.OrderDetailsViewController;
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.OrderDetailsViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.OrderDetailsViewModel;
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.OrderDetailsViewModel_OrderDetailsViewModelProvider_MembersInjector;
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails.ExtendedOrderDetailsCoordinator;
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails.ExtendedOrderDetailsCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails.ExtendedOrderDetailsRouter;
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails.ExtendedOrderDetailsRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails.ExtendedOrderDetailsViewController;
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails.ExtendedOrderDetailsViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails.ExtendedOrderDetailsViewModel;
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails.ExtendedOrderDetailsViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.myorders.ordertracking.OrderTrackingCoordinator;
import app.mad.libs.mageclient.screens.account.myorders.ordertracking.OrderTrackingCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.myorders.ordertracking.OrderTrackingRouter;
import app.mad.libs.mageclient.screens.account.myorders.ordertracking.OrderTrackingRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.myorders.ordertracking.OrderTrackingViewController;
import app.mad.libs.mageclient.screens.account.myorders.ordertracking.OrderTrackingViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.myorders.ordertracking.OrderTrackingViewModel;
import app.mad.libs.mageclient.screens.account.myorders.ordertracking.OrderTrackingViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.product.search.sortandfilter.SearchSortAndFilterView;
import app.mad.libs.mageclient.screens.product.search.sortandfilter.SearchSortAndFilterViewModel;
import app.mad.libs.mageclient.screens.product.search.sortandfilter.SearchSortAndFilterViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.product.search.sortandfilter.SearchSortAndFilterView_MembersInjector;

import javax.inject.Provider;

public final class DaggerAppComponent {
  /**
   * Store-scoped injector. It holds its own use-case providers and a DivisionModule, and takes the
   * router service from the enclosing AppComponentImpl. Every screen it wires therefore shares
   * that one app-level router source rather than having one per store.
   */
  private static final class StoreComponentImpl implements StoreComponent {

    /**
     * Parent component reference. Every coordinator below reads providesRouterProvider through it,
     * so it must be set before any inject method runs.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Only SearchSortAndFilterViewModel reads this, and it reads it on each injection rather than
     * caching a Division in a field.
     */
    private final DivisionModule divisionModule;

    /**
     * These provider fields are not final and are not assigned in their declarations. They must be
     * assigned before the first inject call, or the matching get() throws NullPointerException.
     */
    private Provider<CartsUseCase> providesCartUseCaseProvider;

    private Provider<ConnectivityUseCase> providesConnectivityUseCaseProvider;

    private Provider<ContentUseCase> providesContentUseCaseProvider;

    private Provider<CustomersUseCase> providesCustomerUseCaseProvider;

    private Provider<GiftRegistryUseCase> providesGiftRegistryUseCaseProvider;

    private Provider<SearchUseCase> providesSearchUseCaseProvider;

    /**
     * This screen gets only a view model. No router, coordinator or use case is wired here
     * directly, unlike the order-details chain below.
     */
    private MyOrdersViewController injectMyOrdersViewController(MyOrdersViewController instance) {
      MyOrdersViewController_MembersInjector.injectViewModel(instance, myOrdersViewModel());
      return instance;
    }

    /**
     * Coordinators sit at the bottom of each screen chain: view controller, then view model, then
     * router, then coordinator, then the app router service. This one needs nothing store-scoped.
     */
    private OrderDetailsCoordinator injectOrderDetailsCoordinator(
        OrderDetailsCoordinator instance) {
      OrderDetailsCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    /**
     * The router receives its coordinator from orderDetailsCoordinator() at injection time, so the
     * router is never left without one once this returns.
     */
    private OrderDetailsRouter injectOrderDetailsRouter(OrderDetailsRouter instance) {
      OrderDetailsRouter_MembersInjector.injectCoordinator(instance, orderDetailsCoordinator());
      return instance;
    }

    /**
     * This injects the nested OrderDetailsViewModelProvider type, not OrderDetailsViewModel
     * itself. Its router is resolved first, then the customer, carts and connectivity use cases.
     * Each inject call mutates the given instance and returns that same object.
     */
    private OrderDetailsViewModel.OrderDetailsViewModelProvider injectOrderDetailsViewModelProvider(
        OrderDetailsViewModel.OrderDetailsViewModelProvider instance) {
      OrderDetailsViewModel_OrderDetailsViewModelProvider_MembersInjector.injectRouter(instance, orderDetailsRouter());
      // providesCustomerUseCaseProvider feeds both injectCustomerUseCase and, on other screens,
      // injectCustomersUseCase. The singular and plural member names refer to the same
      // CustomersUseCase source.
      OrderDetailsViewModel_OrderDetailsViewModelProvider_MembersInjector.injectCustomerUseCase(instance, providesCustomerUseCaseProvider.get());
      OrderDetailsViewModel_OrderDetailsViewModelProvider_MembersInjector.injectCartsUseCase(instance, providesCartUseCaseProvider.get());
      OrderDetailsViewModel_OrderDetailsViewModelProvider_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    /**
     * injectViewModel is handed the nested provider object from orderDetailsViewModelProvider(),
     * not a view model. Changing the member's type on the view controller means changing this
     * argument too.
     */
    private OrderDetailsViewController injectOrderDetailsViewController(
        OrderDetailsViewController instance) {
      OrderDetailsViewController_MembersInjector.injectViewModel(instance, orderDetailsViewModelProvider());
      return instance;
    }

    private ExtendedOrderDetailsCoordinator injectExtendedOrderDetailsCoordinator(
        ExtendedOrderDetailsCoordinator instance) {
      ExtendedOrderDetailsCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private ExtendedOrderDetailsRouter injectExtendedOrderDetailsRouter(
        ExtendedOrderDetailsRouter instance) {
      ExtendedOrderDetailsRouter_MembersInjector.injectCoordinator(instance, extendedOrderDetailsCoordinator());
      return instance;
    }

    /**
     * Extended order details gets customers and connectivity but, unlike the order-details
     * provider, no carts use case.
     */
    private ExtendedOrderDetailsViewModel injectExtendedOrderDetailsViewModel(
        ExtendedOrderDetailsViewModel instance) {
      ExtendedOrderDetailsViewModel_MembersInjector.injectRouter(instance, extendedOrderDetailsRouter());
      ExtendedOrderDetailsViewModel_MembersInjector.injectCustomerUseCase(instance, providesCustomerUseCaseProvider.get());
      ExtendedOrderDetailsViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private ExtendedOrderDetailsViewController injectExtendedOrderDetailsViewController(
        ExtendedOrderDetailsViewController instance) {
      ExtendedOrderDetailsViewController_MembersInjector.injectViewModel(instance, extendedOrderDetailsViewModel());
      return instance;
    }

    private OrderTrackingCoordinator injectOrderTrackingCoordinator(
        OrderTrackingCoordinator instance) {
      OrderTrackingCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private OrderTrackingRouter injectOrderTrackingRouter(OrderTrackingRouter instance) {
      OrderTrackingRouter_MembersInjector.injectCoordinator(instance, orderTrackingCoordinator());
      return instance;
    }

    /**
     * Order tracking is wired with connectivity only. Any use case added to the view model needs a
     * matching provider call here.
     */
    private OrderTrackingViewModel injectOrderTrackingViewModel(
        OrderTrackingViewModel instance) {
      OrderTrackingViewModel_MembersInjector.injectRouter(instance, orderTrackingRouter());
      OrderTrackingViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private OrderTrackingViewController injectOrderTrackingViewController(
        OrderTrackingViewController instance) {
      OrderTrackingViewController_MembersInjector.injectViewModel(instance, orderTrackingViewModel());
      return instance;
    }

    private InStoreReceiptsCoordinator injectInStoreReceiptsCoordinator(
        InStoreReceiptsCoordinator instance) {
      InStoreReceiptsCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private InStoreReceiptsRouter injectInStoreReceiptsRouter(InStoreReceiptsRouter instance) {
      InStoreReceiptsRouter_MembersInjector.injectCoordinator(instance, inStoreReceiptsCoordinator());
      return instance;
    }

    /**
     * In-store receipts uses the same customer and connectivity pair as the extended order details
     * screen.
     */
    private InStoreReceiptsViewModel injectInStoreReceiptsViewModel(
        InStoreReceiptsViewModel instance) {
      InStoreReceiptsViewModel_MembersInjector.injectRouter(instance, inStoreReceiptsRouter());
      InStoreReceiptsViewModel_MembersInjector.injectCustomersUseCase(instance, providesCustomerUseCaseProvider.get());
      InStoreReceiptsViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private InStoreReceiptsViewController injectInStoreReceiptsViewController(
        InStoreReceiptsViewController instance) {
      InStoreReceiptsViewController_MembersInjector.injectViewModel(instance, inStoreReceiptsViewModel());
      return instance;
    }

    private ReceiptDetailsCoordinator injectReceiptDetailsCoordinator(
        ReceiptDetailsCoordinator instance) {
      ReceiptDetailsCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private ReceiptDetailsRouter injectReceiptDetailsRouter(ReceiptDetailsRouter instance) {
      ReceiptDetailsRouter_MembersInjector.injectCoordinator(instance, receiptDetailsCoordinator());
      return instance;
    }

    /**
     * As with order details, the view controller is given this nested provider type rather than a
     * ReceiptDetailsViewModel. The provider carries the router and both use cases.
     */
    private ReceiptDetailsViewModel.ReceiptDetailsViewModelProvider injectReceiptDetailsViewModelProvider(
        ReceiptDetailsViewModel.ReceiptDetailsViewModelProvider instance) {
      ReceiptDetailsViewModel_ReceiptDetailsViewModelProvider_MembersInjector.injectRouter(instance, receiptDetailsRouter());
      ReceiptDetailsViewModel_ReceiptDetailsViewModelProvider_MembersInjector.injectCustomersUseCase(instance, providesCustomerUseCaseProvider.get());
      ReceiptDetailsViewModel_ReceiptDetailsViewModelProvider_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private ReceiptDetailsViewController injectReceiptDetailsViewController(
        ReceiptDetailsViewController instance) {
      ReceiptDetailsViewController_MembersInjector.injectViewModel(instance, receiptDetailsViewModelProvider());
      return instance;
    }

    private GiftRegistryLandingCoordinator injectGiftRegistryLandingCoordinator(
        GiftRegistryLandingCoordinator instance) {
      GiftRegistryLandingCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private GiftRegistryLandingRouter injectGiftRegistryLandingRouter(
        GiftRegistryLandingRouter instance) {
      GiftRegistryLandingRouter_MembersInjector.injectCoordinator(instance, giftRegistryLandingCoordinator());
      return instance;
    }

    /**
     * The landing screen uses CustomersUseCase. The find and details screens below switch to
     * GiftRegistryUseCase.
     */
    private GiftRegistryLandingViewModel injectGiftRegistryLandingViewModel(
        GiftRegistryLandingViewModel instance) {
      GiftRegistryLandingViewModel_MembersInjector.injectRouter(instance, giftRegistryLandingRouter());
      GiftRegistryLandingViewModel_MembersInjector.injectCustomersUseCase(instance, providesCustomerUseCaseProvider.get());
      GiftRegistryLandingViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private GiftRegistryLandingViewController injectGiftRegistryLandingViewController(
        GiftRegistryLandingViewController instance) {
      GiftRegistryLandingViewController_MembersInjector.injectViewModel(instance, giftRegistryLandingViewModel());
      return instance;
    }

    private FindGiftRegistryCoordinator injectFindGiftRegistryCoordinator(
        FindGiftRegistryCoordinator instance) {
      FindGiftRegistryCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private FindGiftRegistryRouter injectFindGiftRegistryRouter(FindGiftRegistryRouter instance) {
      FindGiftRegistryRouter_MembersInjector.injectCoordinator(instance, findGiftRegistryCoordinator());
      return instance;
    }

    /**
     * This view model takes GiftRegistryUseCase instead of customers, so it depends on
     * providesGiftRegistryUseCaseProvider having been assigned.
     */
    private FindGiftRegistryViewModel injectFindGiftRegistryViewModel(
        FindGiftRegistryViewModel instance) {
      FindGiftRegistryViewModel_MembersInjector.injectRouter(instance, findGiftRegistryRouter());
      FindGiftRegistryViewModel_MembersInjector.injectGiftRegistryUseCase(instance, providesGiftRegistryUseCaseProvider.get());
      FindGiftRegistryViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private FindGiftRegistryViewController injectFindGiftRegistryViewController(
        FindGiftRegistryViewController instance) {
      FindGiftRegistryViewController_MembersInjector.injectViewModel(instance, findGiftRegistryViewModel());
      return instance;
    }

    /**
     * RegistryDetailsCoordinator is the coordinator behind the guest router. Only the guest router
     * and guest view-model provider are wired in this component.
     */
    private RegistryDetailsCoordinator injectRegistryDetailsCoordinator(
        RegistryDetailsCoordinator instance) {
      RegistryDetailsCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private RegistryDetailsGuestRouter injectRegistryDetailsGuestRouter(
        RegistryDetailsGuestRouter instance) {
      RegistryDetailsGuestRouter_MembersInjector.injectCoordinator(instance, registryDetailsCoordinator());
      return instance;
    }

    /**
     * This has the widest dependency set of any screen here: router, gift registry, carts, content
     * and connectivity. It is the only consumer of providesContentUseCaseProvider.
     */
    private RegistryDetailsViewModel.RegistryDetailsGuestViewModelProvider injectRegistryDetailsGuestViewModelProvider(
        RegistryDetailsViewModel.RegistryDetailsGuestViewModelProvider instance) {
      RegistryDetailsViewModel_RegistryDetailsGuestViewModelProvider_MembersInjector.injectRouter(instance, registryDetailsGuestRouter());
      RegistryDetailsViewModel_RegistryDetailsGuestViewModelProvider_MembersInjector.injectGiftRegistryUseCase(instance, providesGiftRegistryUseCaseProvider.get());
      RegistryDetailsViewModel_RegistryDetailsGuestViewModelProvider_MembersInjector.injectCartsUseCase(instance, providesCartUseCaseProvider.get());
      RegistryDetailsViewModel_RegistryDetailsGuestViewModelProvider_MembersInjector.injectContent(instance, providesContentUseCaseProvider.get());
      RegistryDetailsViewModel_RegistryDetailsGuestViewModelProvider_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    /**
     * The member is injectViewModelProvider, unlike the injectViewModel used by the other details
     * screens. It always receives the guest variant of the provider.
     */
    private RegistryDetailsViewController injectRegistryDetailsViewController(
        RegistryDetailsViewController instance) {
      RegistryDetailsViewController_MembersInjector.injectViewModelProvider(instance, registryDetailsGuestViewModelProvider());
      return instance;
    }

    /**
     * The division comes from DivisionModule_ProvidesCurrentDivisionFactory each time a view model
     * is injected. Two injections may therefore see different divisions if the module's current
     * value changes between them.
     */
    private SearchSortAndFilterViewModel injectSearchSortAndFilterViewModel(
        SearchSortAndFilterViewModel instance) {
      SearchSortAndFilterViewModel_MembersInjector.injectSearchUseCase(instance, providesSearchUseCaseProvider.get());
      SearchSortAndFilterViewModel_MembersInjector.injectDivision(instance, DivisionModule_ProvidesCurrentDivisionFactory.providesCurrentDivision(divisionModule));
      return instance;
    }

    /**
     * The view depends on the view model, which needs both the search use case and a division. If
     * either source is unset, injecting the view fails.
     */
    private SearchSortAndFilterView injectSearchSortAndFilterView(
        SearchSortAndFilterView instance) {
      SearchSortAndFilterView_MembersInjector.injectViewModel(instance, searchSortAndFilterViewModel());
      return instance;
    }
  }
}
