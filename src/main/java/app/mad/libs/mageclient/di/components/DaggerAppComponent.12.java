package app.mad.libs.mageclient.di.components;
import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.CatalogUseCase;
import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.ContentUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.SearchUseCase;
import app.mad.libs.domain.usecases.StoresUseCase;
import app.mad.libs.domain.usecases.WishlistUseCase;
import app.mad.libs.mageclient.di.modules.division.DivisionModule;
import app.mad.libs.mageclient.di.modules.division.DivisionModule_ProvidesCurrentDivisionFactory;
import app.mad.libs.mageclient.screens.account.myorders.MyOrdersCoordinator;
import app.mad.libs.mageclient.screens.account.myorders.MyOrdersCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.myorders.MyOrdersRouter;
import app.mad.libs.mageclient.screens.account.myorders.MyOrdersRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.myorders.MyOrdersViewModel;
import app.mad.libs.mageclient.screens.account.myorders.MyOrdersViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.wishlist.summary.WishListCoordinator;
import app.mad.libs.mageclient.screens.account.wishlist.summary.WishListCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.wishlist.summary.WishListRouter;
import app.mad.libs.mageclient.screens.account.wishlist.summary.WishListRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.wishlist.summary.WishListViewController;
import app.mad.libs.mageclient.screens.account.wishlist.summary.WishListViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.wishlist.summary.WishListViewModel;
import app.mad.libs.mageclient.screens.account.wishlist.summary.WishListViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails.WishListDetailsCoordinator;
import app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails.WishListDetailsCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails.WishListDetailsRouter;
import app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails.WishListDetailsRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails.WishListDetailsViewController;
import app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails.WishListDetailsViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails.WishListDetailsViewModel;
import app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails.WishListDetailsViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.bag.completion.BagCompletionCoordinator;
import app.mad.libs.mageclient.screens.bag.completion.BagCompletionCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.bag.completion.BagCompletionRouter;
import app.mad.libs.mageclient.screens.bag.completion.BagCompletionRouter_MembersInjector;
import app.mad.libs.mageclient.screens.bag.completion.BagCompletionViewController;
import app.mad.libs.mageclient.screens.bag.completion.BagCompletionViewController_MembersInjector;
import app.mad.libs.mageclient.screens.bag.completion.BagCompletionViewModelProvider;
import app.mad.libs.mageclient.screens.bag.completion.BagCompletionViewModelProvider_MembersInjector;
import app.mad.libs.mageclient.screens.bag.components.bottom.list.BagBottomAreaAutoBinder;
import app.mad.libs.mageclient.screens.bag.components.bottom.list.BagBottomAreaAutoBinder_MembersInjector;
import app.mad.libs.mageclient.screens.bag.delivery.BagDeliveryCoordinator;
import app.mad.libs.mageclient.screens.bag.delivery.BagDeliveryCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.bag.delivery.BagDeliveryRouter;
import app.mad.libs.mageclient.screens.bag.delivery.BagDeliveryRouter_MembersInjector;
import app.mad.libs.mageclient.screens.bag.delivery.BagDeliveryViewController;
import app.mad.libs.mageclient.screens.bag.delivery.BagDeliveryViewController_MembersInjector;
import app.mad.libs.mageclient.screens.bag.delivery.BagDeliveryViewModel;
import app.mad.libs.mageclient.screens.bag.delivery.BagDeliveryViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentViewController;
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentViewController_MembersInjector;
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentViewModel;
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingCoordinator;
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingRouter;
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingRouter_MembersInjector;
import app.mad.libs.mageclient.screens.bag.processing.instanteft.InstantEFTProcessingViewController;
import app.mad.libs.mageclient.screens.bag.processing.instanteft.InstantEFTProcessingViewController_MembersInjector;
import app.mad.libs.mageclient.screens.bag.processing.instanteft.InstantEFTProcessingViewModel;
import app.mad.libs.mageclient.screens.bag.processing.instanteft.InstantEFTProcessingViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.category.listing.CategoryListingRouter;
import app.mad.libs.mageclient.screens.category.listing.CategoryListingRouter_MembersInjector;
import app.mad.libs.mageclient.screens.category.listing.CategoryListingViewController;
import app.mad.libs.mageclient.screens.category.listing.CategoryListingViewController_MembersInjector;
import app.mad.libs.mageclient.screens.category.listing.CategoryListingViewModel;
import app.mad.libs.mageclient.screens.category.listing.CategoryListingViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.product.listing.sortandfilter.ProductListingSortAndFilterView;
import app.mad.libs.mageclient.screens.product.listing.sortandfilter.ProductListingSortAndFilterViewModel;
import app.mad.libs.mageclient.screens.product.listing.sortandfilter.ProductListingSortAndFilterViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.product.listing.sortandfilter.ProductListingSortAndFilterView_MembersInjector;
import app.mad.libs.mageclient.screens.product.search.ProductSearchCoordinator;
import app.mad.libs.mageclient.screens.product.search.ProductSearchCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.product.search.ProductSearchRouter;
import app.mad.libs.mageclient.screens.product.search.ProductSearchRouter_MembersInjector;
import app.mad.libs.mageclient.screens.product.search.results.ProductSearchResultsViewController;
import app.mad.libs.mageclient.screens.product.search.results.ProductSearchResultsViewController_MembersInjector;
import app.mad.libs.mageclient.screens.product.search.results.ProductSearchResultsViewModel;
import app.mad.libs.mageclient.screens.product.search.results.ProductSearchResultsViewModel_MembersInjector;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;
import app.mad.libs.mageclient.shared.location.LocationService;

import javax.inject.Provider;

/**
 * Holds the store-level component that supplies the catalog, bag, checkout, search, wishlist and
 * order screens with their dependencies.
 */
public final class DaggerAppComponent {
  /**
   * Store-scoped graph. Screen dependencies come from this component's own providers and
   * divisionModule, and the router service and active division list come from the parent
   * appComponentImpl. Every inject method fills fields on the instance it is given and returns
   * that same instance.
   */
  private static final class StoreComponentImpl implements StoreComponent {
    /**
     * Parent component. Only its providesRouterProvider and providesActiveDivisionsProvider are
     * read here, so coordinators share the router service exposed at app level rather than one
     * owned by this store component.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Final, so every screen in this component reads the current division from the same module.
     * The division is fetched anew on each injection, not kept in a field, so a screen sees the
     * value the module yields when that screen is injected.
     */
    private final DivisionModule divisionModule;

    /**
     * These provider fields are not final and are not set by any code in this class body. Each
     * must be assigned before the first inject call, or the get() call on it throws
     * NullPointerException.
     */
    private Provider<ContentUseCase> providesContentUseCaseProvider;

    private Provider<ConnectivityUseCase> providesConnectivityUseCaseProvider;

    private Provider<WishlistUseCase> providesWishlistUseCaseProvider;

    /**
     * The field name is spelled providesCatalogUserCaseProvider. Every catalog injection below
     * refers to it under that name.
     */
    private Provider<CatalogUseCase> providesCatalogUserCaseProvider;

    private Provider<CartsUseCase> providesCartUseCaseProvider;

    private Provider<CheckoutUseCase> providesCheckoutUseCaseProvider;

    private Provider<AnalyticsService> providesAnalyticsServiceProvider;

    private Provider<SearchUseCase> providesSearchUseCaseProvider;

    private Provider<MrpMoneyUseCase> providesMRPMoneyUseCaseProvider;

    private Provider<LocationService> locationServiceProvider;

    private Provider<StoresUseCase> providesStoresUseCaseProvider;

    private Provider<CustomersUseCase> providesCustomerUseCaseProvider;

    /**
     * Wires a router to its coordinator and the current division. The view model asks for this
     * router, so it is built as part of the view model chain.
     */
    private CategoryListingRouter injectCategoryListingRouter(
        CategoryListingRouter instance) {
      CategoryListingRouter_MembersInjector.injectCoordinator(
          instance, categoryListingCoordinator());
      CategoryListingRouter_MembersInjector.injectDivision(
          instance,
          DivisionModule_ProvidesCurrentDivisionFactory.providesCurrentDivision(divisionModule));
      return instance;
    }

    /**
     * The router is resolved first. That builds the router to coordinator chain before the use
     * cases are pulled from their providers.
     */
    private CategoryListingViewModel injectCategoryListingViewModel(
        CategoryListingViewModel instance) {
      CategoryListingViewModel_MembersInjector.injectRouter(instance, categoryListingRouter());
      CategoryListingViewModel_MembersInjector.injectCatalogUseCase(
          instance, providesCatalogUserCaseProvider.get());
      CategoryListingViewModel_MembersInjector.injectConnectivityUseCase(
          instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    /**
     * Entry point for the category listing screen. Injecting the controller pulls in the whole
     * view model, router and coordinator chain.
     */
    private CategoryListingViewController injectCategoryListingViewController(
        CategoryListingViewController instance) {
      CategoryListingViewController_MembersInjector.injectViewModel(
          instance, categoryListingViewModel());
      return instance;
    }

    /**
     * Needs only the catalog use case. No router or division is injected, so this view model
     * cannot navigate through a router injected here.
     */
    private ProductListingSortAndFilterViewModel injectProductListingSortAndFilterViewModel(
        ProductListingSortAndFilterViewModel instance) {
      ProductListingSortAndFilterViewModel_MembersInjector.injectCatalogUseCase(
          instance, providesCatalogUserCaseProvider.get());
      return instance;
    }

    private ProductListingSortAndFilterView injectProductListingSortAndFilterView(
        ProductListingSortAndFilterView instance) {
      ProductListingSortAndFilterView_MembersInjector.injectViewModel(
          instance, productListingSortAndFilterViewModel());
      return instance;
    }

    /**
     * The payment view model gets the current division in addition to the carts, checkout,
     * customers and money use cases.
     */
    private BagPaymentViewModel injectBagPaymentViewModel(BagPaymentViewModel instance) {
      BagPaymentViewModel_MembersInjector.injectRouter(instance, bagPaymentRouter());
      BagPaymentViewModel_MembersInjector.injectCartsUseCase(
          instance, providesCartUseCaseProvider.get());
      BagPaymentViewModel_MembersInjector.injectCheckoutUseCase(
          instance, providesCheckoutUseCaseProvider.get());
      // The customers use case is injected here as well, so payment can read customer data
      // alongside the cart.
      BagPaymentViewModel_MembersInjector.injectCustomersUseCase(instance, providesCustomerUseCaseProvider.get());
      BagPaymentViewModel_MembersInjector.injectMrpMoneyUseCase(
          instance, providesMRPMoneyUseCaseProvider.get());
      BagPaymentViewModel_MembersInjector.injectDivision(
          instance,
          DivisionModule_ProvidesCurrentDivisionFactory.providesCurrentDivision(divisionModule));
      BagPaymentViewModel_MembersInjector.injectConnectivity(
          instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    /**
     * Injecting the controller first builds the complete payment view model.
     */
    private BagPaymentViewController injectBagPaymentViewController(
        BagPaymentViewController instance) {
      BagPaymentViewController_MembersInjector.injectViewModel(instance, bagPaymentViewModel());
      return instance;
    }

    /**
     * Coordinators in this class take only the app-level router service, except the search
     * coordinator, which also gets the division.
     */
    private BagDeliveryCoordinator injectBagDeliveryCoordinator(BagDeliveryCoordinator instance) {
      BagDeliveryCoordinator_MembersInjector.injectRouterService(
          instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private BagDeliveryRouter injectBagDeliveryRouter(BagDeliveryRouter instance) {
      BagDeliveryRouter_MembersInjector.injectCoordinator(instance, bagDeliveryCoordinator());
      return instance;
    }

    /**
     * Gets the widest set of use cases of any bag step here, including stores, because delivery
     * can involve store data.
     */
    private BagDeliveryViewModel injectBagDeliveryViewModel(BagDeliveryViewModel instance) {
      BagDeliveryViewModel_MembersInjector.injectRouter(instance, bagDeliveryRouter());
      BagDeliveryViewModel_MembersInjector.injectCartsUseCase(
          instance, providesCartUseCaseProvider.get());
      BagDeliveryViewModel_MembersInjector.injectCheckoutUseCase(
          instance, providesCheckoutUseCaseProvider.get());
      BagDeliveryViewModel_MembersInjector.injectCustomersUseCase(
          instance, providesCustomerUseCaseProvider.get());
      BagDeliveryViewModel_MembersInjector.injectStoresUseCase(
          instance, providesStoresUseCaseProvider.get());
      BagDeliveryViewModel_MembersInjector.injectMrpMoneyUseCase(
          instance, providesMRPMoneyUseCaseProvider.get());
      BagDeliveryViewModel_MembersInjector.injectDivision(
          instance,
          DivisionModule_ProvidesCurrentDivisionFactory.providesCurrentDivision(divisionModule));
      BagDeliveryViewModel_MembersInjector.injectConnectivity(
          instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    /**
     * The location service comes from this component's locationServiceProvider. Only the delivery
     * controller receives it.
     */
    private BagDeliveryViewController injectBagDeliveryViewController(
        BagDeliveryViewController instance) {
      BagDeliveryViewController_MembersInjector.injectViewModel(instance, bagDeliveryViewModel());
      BagDeliveryViewController_MembersInjector.injectLocationService(
          instance, locationServiceProvider.get());
      return instance;
    }

    /**
     * Needs only the carts use case. No router or view model is injected into this binder.
     */
    private BagBottomAreaAutoBinder injectBagBottomAreaAutoBinder(
        BagBottomAreaAutoBinder instance) {
      BagBottomAreaAutoBinder_MembersInjector.injectCartsUseCase(
          instance, providesCartUseCaseProvider.get());
      return instance;
    }

    private BagCompletionCoordinator injectBagCompletionCoordinator(
        BagCompletionCoordinator instance) {
      BagCompletionCoordinator_MembersInjector.injectRouterService(
          instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private BagCompletionRouter injectBagCompletionRouter(BagCompletionRouter instance) {
      BagCompletionRouter_MembersInjector.injectCoordinator(instance, bagCompletionCoordinator());
      return instance;
    }

    /**
     * This object provides the completion view model, so it receives the router and use cases
     * directly instead of a view model field.
     */
    private BagCompletionViewModelProvider injectBagCompletionViewModelProvider(
        BagCompletionViewModelProvider instance) {
      BagCompletionViewModelProvider_MembersInjector.injectRouter(instance, bagCompletionRouter());
      BagCompletionViewModelProvider_MembersInjector.injectAnalyticsService(
          instance, providesAnalyticsServiceProvider.get());
      BagCompletionViewModelProvider_MembersInjector.injectCartsUseCase(
          instance, providesCartUseCaseProvider.get());
      BagCompletionViewModelProvider_MembersInjector.injectMrpMoneyUseCase(
          instance, providesMRPMoneyUseCaseProvider.get());
      BagCompletionViewModelProvider_MembersInjector.injectConnectivity(
          instance, providesConnectivityUseCaseProvider.get());
      BagCompletionViewModelProvider_MembersInjector.injectCustomersUseCase(
          instance, providesCustomerUseCaseProvider.get());
      return instance;
    }

    /**
     * The analytics service is injected both here and into the view model provider, so both hold a
     * reference to the analytics service.
     */
    private BagCompletionViewController injectBagCompletionViewController(
        BagCompletionViewController instance) {
      BagCompletionViewController_MembersInjector.injectViewModelProvider(
          instance, bagCompletionViewModelProvider());
      BagCompletionViewController_MembersInjector.injectAnalyticsService(
          instance, providesAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * Shared by the processing steps. The instant EFT view model reaches it through
     * checkoutProcessingRouter().
     */
    private CheckoutProcessingCoordinator injectCheckoutProcessingCoordinator(
        CheckoutProcessingCoordinator instance) {
      CheckoutProcessingCoordinator_MembersInjector.injectRouterService(
          instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private CheckoutProcessingRouter injectCheckoutProcessingRouter(
        CheckoutProcessingRouter instance) {
      CheckoutProcessingRouter_MembersInjector.injectCoordinator(
          instance, checkoutProcessingCoordinator());
      return instance;
    }

    /**
     * Uses the shared checkout processing router, not a router of its own.
     */
    private InstantEFTProcessingViewModel injectInstantEFTProcessingViewModel(
        InstantEFTProcessingViewModel instance) {
      InstantEFTProcessingViewModel_MembersInjector.injectRouter(
          instance, checkoutProcessingRouter());
      InstantEFTProcessingViewModel_MembersInjector.injectCartsUseCase(
          instance, providesCartUseCaseProvider.get());
      InstantEFTProcessingViewModel_MembersInjector.injectCheckoutUseCase(
          instance, providesCheckoutUseCaseProvider.get());
      InstantEFTProcessingViewModel_MembersInjector.injectMrpMoneyUseCase(
          instance, providesMRPMoneyUseCaseProvider.get());
      return instance;
    }

    private InstantEFTProcessingViewController injectInstantEFTProcessingViewController(
        InstantEFTProcessingViewController instance) {
      InstantEFTProcessingViewController_MembersInjector.injectViewModel(
          instance, instantEFTProcessingViewModel());
      return instance;
    }

    /**
     * The search coordinator needs the current division as well as the router service.
     */
    private ProductSearchCoordinator injectProductSearchCoordinator(
        ProductSearchCoordinator instance) {
      ProductSearchCoordinator_MembersInjector.injectRouterService(
          instance, appComponentImpl.providesRouterProvider.get());
      ProductSearchCoordinator_MembersInjector.injectDivision(
          instance,
          DivisionModule_ProvidesCurrentDivisionFactory.providesCurrentDivision(divisionModule));
      return instance;
    }

    /**
     * The field is named resultsCoordinator, and it is filled from productSearchCoordinator().
     */
    private ProductSearchRouter injectProductSearchRouter(ProductSearchRouter instance) {
      ProductSearchRouter_MembersInjector.injectResultsCoordinator(
          instance, productSearchCoordinator());
      return instance;
    }

    /**
     * Search results are tied to the current division. Analytics is injected here as well.
     */
    private ProductSearchResultsViewModel injectProductSearchResultsViewModel(
        ProductSearchResultsViewModel instance) {
      ProductSearchResultsViewModel_MembersInjector.injectRouter(instance, productSearchRouter());
      ProductSearchResultsViewModel_MembersInjector.injectSearchUseCase(
          instance, providesSearchUseCaseProvider.get());
      ProductSearchResultsViewModel_MembersInjector.injectDivision(
          instance,
          DivisionModule_ProvidesCurrentDivisionFactory.providesCurrentDivision(divisionModule));
      ProductSearchResultsViewModel_MembersInjector.injectAnalyticsService(
          instance, providesAnalyticsServiceProvider.get());
      return instance;
    }

    private ProductSearchResultsViewController injectProductSearchResultsViewController(
        ProductSearchResultsViewController instance) {
      ProductSearchResultsViewController_MembersInjector.injectViewModel(
          instance, productSearchResultsViewModel());
      return instance;
    }

    private WishListCoordinator injectWishListCoordinator(WishListCoordinator instance) {
      WishListCoordinator_MembersInjector.injectRouterService(
          instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private WishListRouter injectWishListRouter(WishListRouter instance) {
      WishListRouter_MembersInjector.injectCoordinator(instance, wishListCoordinator());
      return instance;
    }

    /**
     * Receives the list of active divisions from the app component instead of the current
     * division. That list does not come from divisionModule.
     */
    private WishListViewModel injectWishListViewModel(WishListViewModel instance) {
      WishListViewModel_MembersInjector.injectRouter(instance, wishListRouter());
      WishListViewModel_MembersInjector.injectDivisionsProvider(
          instance, appComponentImpl.providesActiveDivisionsProvider.get());
      WishListViewModel_MembersInjector.injectConnectivity(
          instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private WishListViewController injectWishListViewController(WishListViewController instance) {
      WishListViewController_MembersInjector.injectViewModel(instance, wishListViewModel());
      return instance;
    }

    private WishListDetailsCoordinator injectWishListDetailsCoordinator(
        WishListDetailsCoordinator instance) {
      WishListDetailsCoordinator_MembersInjector.injectRouterService(
          instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private WishListDetailsRouter injectWishListDetailsRouter(WishListDetailsRouter instance) {
      WishListDetailsRouter_MembersInjector.injectCoordinator(instance, wishListDetailsCoordinator());
      return instance;
    }

    /**
     * The details view model needs the current division plus the content, carts and wishlist use
     * cases.
     */
    private WishListDetailsViewModel injectWishListDetailsViewModel(
        WishListDetailsViewModel instance) {
      WishListDetailsViewModel_MembersInjector.injectRouter(instance, wishListDetailsRouter());
      WishListDetailsViewModel_MembersInjector.injectCartsUseCase(
          instance, providesCartUseCaseProvider.get());
      WishListDetailsViewModel_MembersInjector.injectWishlistUseCase(
          instance, providesWishlistUseCaseProvider.get());
      WishListDetailsViewModel_MembersInjector.injectDivision(
          instance,
          DivisionModule_ProvidesCurrentDivisionFactory.providesCurrentDivision(divisionModule));
      WishListDetailsViewModel_MembersInjector.injectContent(
          instance, providesContentUseCaseProvider.get());
      WishListDetailsViewModel_MembersInjector.injectConnectivity(
          instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private WishListDetailsViewController injectWishListDetailsViewController(
        WishListDetailsViewController instance) {
      WishListDetailsViewController_MembersInjector.injectViewModel(
          instance, wishListDetailsViewModel());
      return instance;
    }

    private MyOrdersCoordinator injectMyOrdersCoordinator(MyOrdersCoordinator instance) {
      MyOrdersCoordinator_MembersInjector.injectRouterService(
          instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private MyOrdersRouter injectMyOrdersRouter(MyOrdersRouter instance) {
      MyOrdersRouter_MembersInjector.injectCoordinator(instance, myOrdersCoordinator());
      return instance;
    }

    /**
     * My orders uses only the customers and connectivity use cases. No division is injected.
     */
    private MyOrdersViewModel injectMyOrdersViewModel(MyOrdersViewModel instance) {
      MyOrdersViewModel_MembersInjector.injectRouter(instance, myOrdersRouter());
      MyOrdersViewModel_MembersInjector.injectCustomersUseCase(
              instance, providesCustomerUseCaseProvider.get());
      MyOrdersViewModel_MembersInjector.injectConnectivity(
              instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }
  }
}
