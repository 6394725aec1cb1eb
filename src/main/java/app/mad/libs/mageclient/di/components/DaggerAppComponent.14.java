package app.mad.libs.mageclient.di.components;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.ContentUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;
import app.mad.libs.domain.usecases.WishlistUseCase;
import app.mad.libs.mageclient.di.modules.division.DivisionModule;
import app.mad.libs.mageclient.di.modules.division.DivisionModule_ProvidesCurrentDivisionFactory;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.CreateGiftRegistryCoordinator;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.CreateGiftRegistryCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.CreateGiftRegistryRouter;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.CreateGiftRegistryRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.CreateGiftRegistryViewController;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.CreateGiftRegistryViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.CreateGiftRegistryViewModel;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.CreateGiftRegistryViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.creategiftregistryaddress.CreateGiftRegistryAddressCoordinator;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.creategiftregistryaddress.CreateGiftRegistryAddressCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.creategiftregistryaddress.CreateGiftRegistryAddressRouter;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.creategiftregistryaddress.CreateGiftRegistryAddressRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.creategiftregistryaddress.CreateGiftRegistryAddressViewController;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.creategiftregistryaddress.CreateGiftRegistryAddressViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.creategiftregistryaddress.CreateGiftRegistryAddressViewModel;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.creategiftregistryaddress.CreateGiftRegistryAddressViewModel_CreateGiftRegistryAddressViewModelProvider_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.listregistries.ListRegistriesViewController;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.listregistries.ListRegistriesViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.listregistries.ListRegistriesViewModel;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.listregistries.ListRegistriesViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.RegistryEditCoordinator;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.RegistryEditCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.RegistryEditEventViewController;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.RegistryEditEventViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.RegistryEditRouter;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.RegistryEditRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.RegistryEditViewModel;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.RegistryEditViewModel_RegistryEditViewModelProvider_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.registryediteventaddresses.RegistryEditAddressesCoordinator;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.registryediteventaddresses.RegistryEditAddressesCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.registryediteventaddresses.RegistryEditAddressesRouter;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.registryediteventaddresses.RegistryEditAddressesRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.wishlist.summary.info.WishListInfoCard;
import app.mad.libs.mageclient.screens.account.wishlist.summary.info.WishListInfoCard_MembersInjector;
import app.mad.libs.mageclient.screens.account.wishlist.summary.info.WishistInfoCardViewModel;
import app.mad.libs.mageclient.screens.account.wishlist.summary.info.WishistInfoCardViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.bag.processing.basic.BasicMethodProcessingViewController;
import app.mad.libs.mageclient.screens.bag.processing.basic.BasicMethodProcessingViewController_MembersInjector;
import app.mad.libs.mageclient.screens.bag.processing.basic.BasicMethodProcessingViewModel;
import app.mad.libs.mageclient.screens.bag.processing.basic.BasicMethodProcessingViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.bag.processing.mrpmoney.MrpMoneyMethodProcessingViewController;
import app.mad.libs.mageclient.screens.bag.processing.mrpmoney.MrpMoneyMethodProcessingViewController_MembersInjector;
import app.mad.libs.mageclient.screens.bag.processing.mrpmoney.MrpMoneyMethodProcessingViewModel;
import app.mad.libs.mageclient.screens.bag.processing.mrpmoney.MrpMoneyMethodProcessingViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.bag.summary.subcart.BagRootInfoCard;
import app.mad.libs.mageclient.screens.bag.summary.subcart.BagRootInfoCardViewModel;
import app.mad.libs.mageclient.screens.bag.summary.subcart.BagRootInfoCardViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.bag.summary.subcart.BagRootInfoCard_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.widgets.ProductDetailBagIcon;
import app.mad.libs.mageclient.screens.product.detail.widgets.ProductDetailBagIcon_MembersInjector;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;
import app.mad.libs.mageclient.service.cart.DivisionalCartUseCaseProvider;
import app.mad.libs.mageclient.service.cart.DivisionalCartUseCaseProvider_MembersInjector;
import app.mad.libs.mageclient.service.deeplink.DivisionalContentUrlCaseProvider;
import app.mad.libs.mageclient.service.deeplink.DivisionalContentUrlCaseProvider_MembersInjector;
import app.mad.libs.mageclient.shared.content.viewcontroller.ContentWebViewRouter;
import app.mad.libs.mageclient.shared.content.viewcontroller.ContentWebViewRouter_MembersInjector;
import app.mad.libs.mageclient.shared.content.viewcontroller.ContentWebviewViewController;
import app.mad.libs.mageclient.shared.content.viewcontroller.ContentWebviewViewController_MembersInjector;
import app.mad.libs.mageclient.shared.content.viewcontroller.ContentWebviewViewModel;
import app.mad.libs.mageclient.shared.content.viewcontroller.ContentWebviewViewModel_MembersInjector;
import app.mad.libs.mageclient.shared.content.webview.ContentWebView;
import app.mad.libs.mageclient.shared.content.webview.ContentWebViewModel;
import app.mad.libs.mageclient.shared.content.webview.ContentWebViewModel_MembersInjector;
import app.mad.libs.mageclient.shared.content.webview.ContentWebView_MembersInjector;
import app.mad.libs.mageclient.shared.content.webview.ContentWebviewRouter;
import app.mad.libs.mageclient.shared.content.webview.ContentWebviewRouter_MembersInjector;
import app.mad.libs.mageclient.util.pushwoosh.PushWooshReceiverService;
import app.mad.libs.mageclient.util.pushwoosh.PushWooshReceiverService_MembersInjector;

import javax.inject.Provider;

/**
 * Outer type of the dependency graph. The nested store component keeps a reference to an
 * AppComponentImpl for the bindings it does not own.
 */
public final class DaggerAppComponent {
  /**
   * Holds the bindings for one store-level graph. Use cases come from this component's own
   * provider fields. The router service, cart summary service and push utility are read from the
   * enclosing app component's provider fields instead.
   */
  private static final class StoreComponentImpl implements StoreComponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Final and passed to the division factory on every injection that needs a division. The
     * current division is looked up again on each call, not kept in a field of this component.
     */
    private final DivisionModule divisionModule;

    /**
     * None of these provider fields is final, and none is assigned in this class. Every inject
     * method below calls get() on them, so all must be set before the first injection or it fails
     * with a NullPointerException. get() runs once per injection, so whether two injected objects
     * share one use case depends on how each provider is bound.
     */
    private Provider<CartsUseCase> providesCartUseCaseProvider;

    private Provider<WishlistUseCase> providesWishlistUseCaseProvider;

    private Provider<MrpMoneyUseCase> providesMRPMoneyUseCaseProvider;

    private Provider<ContentUseCase> providesContentUseCaseProvider;

    private Provider<CustomersUseCase> providesCustomerUseCaseProvider;

    private Provider<ConnectivityUseCase> providesConnectivityUseCaseProvider;

    private Provider<GiftRegistryUseCase> providesGiftRegistryUseCaseProvider;

    private Provider<CheckoutUseCase> providesCheckoutUseCaseProvider;

    private Provider<ValidationUseCase> providesValidationUseCaseProvider;

    private Provider<AnalyticsService> providesAnalyticsServiceProvider;

    /**
     * Member injection: the instance is already constructed when it is passed in, so values set
     * here are not visible inside its constructor. The same reference is returned, so a caller can
     * inject and use it in one expression.
     */
    private WishistInfoCardViewModel injectWishistInfoCardViewModel(
        WishistInfoCardViewModel instance) {
      WishistInfoCardViewModel_MembersInjector.injectWishlistUseCase(
          instance, providesWishlistUseCaseProvider.get());
      // This is the only place this component sets the division. A later change to the current
      // division does not reach an already injected view model through this component.
      WishistInfoCardViewModel_MembersInjector.injectDivision(instance,
          DivisionModule_ProvidesCurrentDivisionFactory.providesCurrentDivision(divisionModule));
      return instance;
    }

    /**
     * The card receives a view model that has itself been fully injected. Its wishlist use case
     * and division are in place before the card sees it.
     */
    private WishListInfoCard injectWishListInfoCard(WishListInfoCard instance) {
      WishListInfoCard_MembersInjector.injectViewModel(instance, wishistInfoCardViewModel());
      return instance;
    }

    private BagRootInfoCardViewModel injectBagRootInfoCardViewModel(
        BagRootInfoCardViewModel instance) {
      BagRootInfoCardViewModel_MembersInjector.injectCartsUseCase(
          instance, providesCartUseCaseProvider.get());
      return instance;
    }

    /**
     * As with the wishlist card, the view model handed over already has its carts use case set.
     */
    private BagRootInfoCard injectBagRootInfoCard(BagRootInfoCard instance) {
      BagRootInfoCard_MembersInjector.injectViewModel(instance, bagRootInfoCardViewModel());
      return instance;
    }

    /**
     * Receives the same carts use case provider as the bag and processing view models. Whatever
     * CartsUseCase that provider yields is what this divisional provider exposes.
     */
    private DivisionalCartUseCaseProvider injectDivisionalCartUseCaseProvider(
        DivisionalCartUseCaseProvider instance) {
      DivisionalCartUseCaseProvider_MembersInjector.injectCartsUseCase(
          instance, providesCartUseCaseProvider.get());
      return instance;
    }

    /**
     * The cart summary service comes from the parent component. The bag info card and the
     * processing view models use this component's carts use case instead, so the two are bound
     * separately.
     */
    private ProductDetailBagIcon injectProductDetailBagIcon(ProductDetailBagIcon instance) {
      ProductDetailBagIcon_MembersInjector.injectCartSummaryService(
          instance, appComponentImpl.providesCartSummaryServiceProvider.get());
      return instance;
    }

    /**
     * ContentWebViewRouter (viewcontroller package) and ContentWebviewRouter (webview package)
     * differ only in letter case. They are separate types with separate injectors, though both
     * receive contentCoordinator(). Check the import before editing either one.
     */
    private ContentWebViewRouter injectContentWebViewRouter(ContentWebViewRouter instance) {
      ContentWebViewRouter_MembersInjector.injectCoordinator(instance, contentCoordinator());
      return instance;
    }

    private ContentWebviewViewModel injectContentWebviewViewModel(
        ContentWebviewViewModel instance) {
      ContentWebviewViewModel_MembersInjector.injectRouter(instance, contentWebViewRouter());
      ContentWebviewViewModel_MembersInjector.injectDivision(instance,
          DivisionModule_ProvidesCurrentDivisionFactory.providesCurrentDivision(divisionModule));
      return instance;
    }

    private ContentWebviewViewController injectContentWebviewViewController(
        ContentWebviewViewController instance) {
      ContentWebviewViewController_MembersInjector.injectContentWebviewViewModel(
          instance, contentWebviewViewModel());
      return instance;
    }

    private ContentWebviewRouter injectContentWebviewRouter(ContentWebviewRouter instance) {
      ContentWebviewRouter_MembersInjector.injectContentCoordinator(
          instance, contentCoordinator());
      return instance;
    }

    private ContentWebViewModel injectContentWebViewModel(ContentWebViewModel instance) {
      ContentWebViewModel_MembersInjector.injectRouter(instance, contentWebviewRouter());
      return instance;
    }

    /**
     * The division is set before the view model for this view. Both are resolved at injection
     * time, not when the view is first shown.
     */
    private ContentWebView injectContentWebView(ContentWebView instance) {
      ContentWebView_MembersInjector.injectDivision(instance,
          DivisionModule_ProvidesCurrentDivisionFactory.providesCurrentDivision(divisionModule));
      ContentWebView_MembersInjector.injectViewModel(instance, contentWebViewModel());
      return instance;
    }

    private DivisionalContentUrlCaseProvider injectDivisionalContentUrlCaseProvider(
        DivisionalContentUrlCaseProvider instance) {
      DivisionalContentUrlCaseProvider_MembersInjector.injectContentUseCase(
          instance, providesContentUseCaseProvider.get());
      return instance;
    }

    /**
     * Only the push utility from the parent component is injected. Nothing from this component's
     * use cases or division reaches the receiver service.
     */
    private PushWooshReceiverService injectPushWooshReceiverService(
        PushWooshReceiverService instance) {
      PushWooshReceiverService_MembersInjector.injectPushWooshUtility(
          instance, appComponentImpl.providesPushWooshUtilityProvider.get());
      return instance;
    }

    /**
     * The router comes from findGiftRegistryRouter() on every injection. Gift registry,
     * connectivity and customers come from this component's providers, so a missing provider
     * surfaces here as a NullPointerException.
     */
    private ListRegistriesViewModel injectListRegistriesViewModel(
        ListRegistriesViewModel instance) {
      ListRegistriesViewModel_MembersInjector.injectRouter(instance, findGiftRegistryRouter());
      ListRegistriesViewModel_MembersInjector.injectGiftRegistryUseCase(
          instance, providesGiftRegistryUseCaseProvider.get());
      ListRegistriesViewModel_MembersInjector.injectConnectivity(
          instance, providesConnectivityUseCaseProvider.get());
      ListRegistriesViewModel_MembersInjector.injectCustomersUseCase(
          instance, providesCustomerUseCaseProvider.get());
      return instance;
    }

    private ListRegistriesViewController injectListRegistriesViewController(
        ListRegistriesViewController instance) {
      ListRegistriesViewController_MembersInjector.injectViewModel(
          instance, listRegistriesViewModel());
      return instance;
    }

    /**
     * The coordinators here (create registry, create registry address, registry edit, registry
     * edit addresses) all take their router service from the parent component's provider, not from
     * a provider of this component.
     */
    private CreateGiftRegistryCoordinator injectCreateGiftRegistryCoordinator(
        CreateGiftRegistryCoordinator instance) {
      CreateGiftRegistryCoordinator_MembersInjector.injectRouterService(
          instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private CreateGiftRegistryRouter injectCreateGiftRegistryRouter(
        CreateGiftRegistryRouter instance) {
      CreateGiftRegistryRouter_MembersInjector.injectCoordinator(
          instance, createGiftRegistryCoordinator());
      return instance;
    }

    /**
     * The router is set first, then validation, gift registry and connectivity. Each setter only
     * assigns, so the order matters only if an injected setter reads another field.
     */
    private CreateGiftRegistryViewModel injectCreateGiftRegistryViewModel(
        CreateGiftRegistryViewModel instance) {
      CreateGiftRegistryViewModel_MembersInjector.injectRouter(
          instance, createGiftRegistryRouter());
      CreateGiftRegistryViewModel_MembersInjector.injectValidation(
          instance, providesValidationUseCaseProvider.get());
      CreateGiftRegistryViewModel_MembersInjector.injectGiftRegistryUseCase(
          instance, providesGiftRegistryUseCaseProvider.get());
      CreateGiftRegistryViewModel_MembersInjector.injectConnectivity(
          instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private CreateGiftRegistryViewController injectCreateGiftRegistryViewController(
        CreateGiftRegistryViewController instance) {
      CreateGiftRegistryViewController_MembersInjector.injectViewModel(
          instance, createGiftRegistryViewModel());
      return instance;
    }

    private CreateGiftRegistryAddressCoordinator injectCreateGiftRegistryAddressCoordinator(
        CreateGiftRegistryAddressCoordinator instance) {
      CreateGiftRegistryAddressCoordinator_MembersInjector.injectRouterService(
          instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private CreateGiftRegistryAddressRouter injectCreateGiftRegistryAddressRouter(
        CreateGiftRegistryAddressRouter instance) {
      CreateGiftRegistryAddressRouter_MembersInjector.injectCoordinator(
          instance, createGiftRegistryAddressCoordinator());
      return instance;
    }

    /**
     * This injects the nested provider type, not the view model itself. The view controller below
     * receives this provider, so the provider holds the router, connectivity, customers, gift
     * registry and analytics dependencies. This is the only use of
     * providesAnalyticsServiceProvider in this class.
     */
    private CreateGiftRegistryAddressViewModel.CreateGiftRegistryAddressViewModelProvider injectCreateGiftRegistryAddressViewModelProvider(
        CreateGiftRegistryAddressViewModel.CreateGiftRegistryAddressViewModelProvider instance) {
      CreateGiftRegistryAddressViewModel_CreateGiftRegistryAddressViewModelProvider_MembersInjector.injectRouter(
          instance, createGiftRegistryAddressRouter());
      CreateGiftRegistryAddressViewModel_CreateGiftRegistryAddressViewModelProvider_MembersInjector.injectConnectivity(
          instance, providesConnectivityUseCaseProvider.get());
      CreateGiftRegistryAddressViewModel_CreateGiftRegistryAddressViewModelProvider_MembersInjector.injectCustomerUseCase(
          instance, providesCustomerUseCaseProvider.get());
      CreateGiftRegistryAddressViewModel_CreateGiftRegistryAddressViewModelProvider_MembersInjector.injectGiftRegistryUseCase(
          instance, providesGiftRegistryUseCaseProvider.get());
      CreateGiftRegistryAddressViewModel_CreateGiftRegistryAddressViewModelProvider_MembersInjector.injectAnalyticsService(
          instance, providesAnalyticsServiceProvider.get());
      return instance;
    }

    private CreateGiftRegistryAddressViewController injectCreateGiftRegistryAddressViewController(
        CreateGiftRegistryAddressViewController instance) {
      CreateGiftRegistryAddressViewController_MembersInjector.injectViewModelProvider(
          instance, createGiftRegistryAddressViewModelProvider());
      return instance;
    }

    /**
     * Both payment processing view models take their router from checkoutProcessingRouter() and
     * the carts use case from this component. The MRP money variant below also needs
     * MrpMoneyUseCase and CheckoutUseCase.
     */
    private BasicMethodProcessingViewModel injectBasicMethodProcessingViewModel(
        BasicMethodProcessingViewModel instance) {
      BasicMethodProcessingViewModel_MembersInjector.injectRouter(
          instance, checkoutProcessingRouter());
      BasicMethodProcessingViewModel_MembersInjector.injectCartsUseCase(
          instance, providesCartUseCaseProvider.get());
      return instance;
    }

    private BasicMethodProcessingViewController injectBasicMethodProcessingViewController(
        BasicMethodProcessingViewController instance) {
      BasicMethodProcessingViewController_MembersInjector.injectViewModel(
          instance, basicMethodProcessingViewModel());
      return instance;
    }

    /**
     * Adding a dependency to only one of the two processing view models keeps them out of step.
     * Keep the shared router and carts injection identical in both.
     */
    private MrpMoneyMethodProcessingViewModel injectMrpMoneyMethodProcessingViewModel(
        MrpMoneyMethodProcessingViewModel instance) {
      MrpMoneyMethodProcessingViewModel_MembersInjector.injectRouter(
          instance, checkoutProcessingRouter());
      MrpMoneyMethodProcessingViewModel_MembersInjector.injectCartsUseCase(
          instance, providesCartUseCaseProvider.get());
      MrpMoneyMethodProcessingViewModel_MembersInjector.injectMrpMoneyUseCase(
          instance, providesMRPMoneyUseCaseProvider.get());
      MrpMoneyMethodProcessingViewModel_MembersInjector.injectCheckoutUseCase(
          instance, providesCheckoutUseCaseProvider.get());
      return instance;
    }

    private MrpMoneyMethodProcessingViewController injectMrpMoneyMethodProcessingViewController(
        MrpMoneyMethodProcessingViewController instance) {
      MrpMoneyMethodProcessingViewController_MembersInjector.injectViewModel(
          instance, mrpMoneyMethodProcessingViewModel());
      return instance;
    }

    private RegistryEditCoordinator injectRegistryEditCoordinator(
        RegistryEditCoordinator instance) {
      RegistryEditCoordinator_MembersInjector.injectRouterService(
          instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private RegistryEditRouter injectRegistryEditRouter(RegistryEditRouter instance) {
      RegistryEditRouter_MembersInjector.injectCoordinator(instance, registryEditCoordinator());
      return instance;
    }

    /**
     * Same pattern as the address provider. RegistryEditEventViewController receives this nested
     * provider, which carries the router, validation, gift registry and connectivity dependencies,
     * rather than a view model.
     */
    private RegistryEditViewModel.RegistryEditViewModelProvider injectRegistryEditViewModelProvider(
        RegistryEditViewModel.RegistryEditViewModelProvider instance) {
      RegistryEditViewModel_RegistryEditViewModelProvider_MembersInjector.injectRouter(
          instance, registryEditRouter());
      RegistryEditViewModel_RegistryEditViewModelProvider_MembersInjector.injectValidation(
          instance, providesValidationUseCaseProvider.get());
      RegistryEditViewModel_RegistryEditViewModelProvider_MembersInjector.injectGiftRegistryUseCase(
          instance, providesGiftRegistryUseCaseProvider.get());
      RegistryEditViewModel_RegistryEditViewModelProvider_MembersInjector.injectConnectivity(
          instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private RegistryEditEventViewController injectRegistryEditEventViewController(
        RegistryEditEventViewController instance) {
      RegistryEditEventViewController_MembersInjector.injectViewModelProvider(
          instance, registryEditViewModelProvider());
      return instance;
    }

    private RegistryEditAddressesCoordinator injectRegistryEditAddressesCoordinator(
        RegistryEditAddressesCoordinator instance) {
      RegistryEditAddressesCoordinator_MembersInjector.injectRouterService(
          instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private RegistryEditAddressesRouter injectRegistryEditAddressesRouter(
        RegistryEditAddressesRouter instance) {
      RegistryEditAddressesRouter_MembersInjector.injectCoordinator(
          instance, registryEditAddressesCoordinator());
      return instance;
    }
  }
}
