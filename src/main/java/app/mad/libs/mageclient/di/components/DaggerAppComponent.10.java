package app.mad.libs.mageclient.di.components;

import app.mad.libs.domain.usecases.B2BUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.StoresUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;
import app.mad.libs.domain.usecases.VisualSearchUseCase;
import app.mad.libs.mageclient.di.modules.app.AppModule_ProvidesPDPTransitionFactory;
import app.mad.libs.mageclient.di.modules.division.DivisionModule;
import app.mad.libs.mageclient.di.modules.division.DivisionModule_ProvidesCurrentDivisionFactory;
import app.mad.libs.mageclient.screens.account.b2bsignup.B2bLandingCoordinator;
import app.mad.libs.mageclient.screens.account.b2bsignup.B2bLandingCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bsignup.B2bLandingRouter;
import app.mad.libs.mageclient.screens.account.b2bsignup.B2bLandingRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bsignup.B2bLandingViewController;
import app.mad.libs.mageclient.screens.account.b2bsignup.B2bLandingViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bsignup.B2bLandingViewModel;
import app.mad.libs.mageclient.screens.account.b2bsignup.B2bLandingViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2bAboutYourBusinessCoordinator;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2bAboutYourBusinessCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2bAboutYourBusinessRouter;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2bAboutYourBusinessRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2bAboutYourBusinessViewController;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2bAboutYourBusinessViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2bAboutYourBusinessViewModel;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2bAboutYourBusinessViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery.B2bCardDeliveryCoordinator;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery.B2bCardDeliveryCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery.B2bCardDeliveryRouter;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery.B2bCardDeliveryRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery.B2bCardDeliveryViewController;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery.B2bCardDeliveryViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery.B2bCardDeliveryViewModel;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery.B2bCardDeliveryViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder.B2bCardHolderCoordinator;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder.B2bCardHolderCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod.MrpMoneySelectPayMethodRouter;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod.MrpMoneySelectPayMethodRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod.MrpMoneySelectPayMethodViewController;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod.MrpMoneySelectPayMethodViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod.MrpMoneySelectPayMethodViewModel;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod.MrpMoneySelectPayMethodViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.findinstore.FindInStoreCoordinator;
import app.mad.libs.mageclient.screens.product.detail.findinstore.FindInStoreCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.findinstore.FindInStoreRouter;
import app.mad.libs.mageclient.screens.product.detail.findinstore.FindInStoreRouter_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.findinstore.ProductDetailFindInStoreView;
import app.mad.libs.mageclient.screens.product.detail.findinstore.ProductDetailFindInStoreViewModel;
import app.mad.libs.mageclient.screens.product.detail.findinstore.ProductDetailFindInStoreViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.findinstore.ProductDetailFindInStoreView_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.media.ProductDetailMediaAdapter;
import app.mad.libs.mageclient.screens.product.detail.media.ProductDetailMediaAdapter_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.media.ProductDetailMediaViewModel;
import app.mad.libs.mageclient.screens.product.detail.media.ProductDetailMediaViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.visualsearch.crop.VisualSearchCropCoordinator;
import app.mad.libs.mageclient.screens.visualsearch.crop.VisualSearchCropCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.visualsearch.crop.VisualSearchCropRouter;
import app.mad.libs.mageclient.screens.visualsearch.crop.VisualSearchCropRouter_MembersInjector;
import app.mad.libs.mageclient.screens.visualsearch.crop.VisualSearchCropViewController;
import app.mad.libs.mageclient.screens.visualsearch.crop.VisualSearchCropViewController_MembersInjector;
import app.mad.libs.mageclient.screens.visualsearch.crop.VisualSearchCropViewModelProvider;
import app.mad.libs.mageclient.screens.visualsearch.crop.VisualSearchCropViewModelProvider_MembersInjector;
import app.mad.libs.mageclient.screens.visualsearch.gallery.VisualSearchGalleryCoordinator;
import app.mad.libs.mageclient.screens.visualsearch.gallery.VisualSearchGalleryCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.visualsearch.gallery.VisualSearchGalleryRouter;
import app.mad.libs.mageclient.screens.visualsearch.gallery.VisualSearchGalleryRouter_MembersInjector;
import app.mad.libs.mageclient.screens.visualsearch.gallery.VisualSearchGalleryViewController;
import app.mad.libs.mageclient.screens.visualsearch.gallery.VisualSearchGalleryViewController_MembersInjector;
import app.mad.libs.mageclient.screens.visualsearch.gallery.VisualSearchGalleryViewModel;
import app.mad.libs.mageclient.screens.visualsearch.gallery.VisualSearchGalleryViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.visualsearch.results.VisualSearchResultsCoordinator;
import app.mad.libs.mageclient.screens.visualsearch.results.VisualSearchResultsCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.visualsearch.results.VisualSearchResultsRouter;
import app.mad.libs.mageclient.screens.visualsearch.results.VisualSearchResultsRouter_MembersInjector;
import app.mad.libs.mageclient.screens.visualsearch.results.VisualSearchResultsViewController;
import app.mad.libs.mageclient.screens.visualsearch.results.VisualSearchResultsViewController_MembersInjector;
import app.mad.libs.mageclient.screens.visualsearch.results.VisualSearchResultsViewModelProvider;
import app.mad.libs.mageclient.screens.visualsearch.results.VisualSearchResultsViewModelProvider_MembersInjector;
import app.mad.libs.mageclient.shared.location.LocationService;
import app.mad.libs.mageclient.shared.product.related.RelatedProductGridView;
import app.mad.libs.mageclient.shared.product.related.RelatedProductGridView_MembersInjector;
import app.mad.libs.mageclient.shared.product.related.RelatedProductViewModel;

import javax.inject.Provider;

/**
 * Holds the store-level object graph. Each inject method fills the fields of an instance that
 * already exists and hands back that same instance, so callers can inject and use the result in
 * one expression.
 */
public final class DaggerAppComponent {
  /**
   * Screens injected here get two kinds of dependencies: use cases held by this component's own
   * providers, and the router service, image repository and PDP transition reached through
   * appComponentImpl.
   */
  private static final class StoreComponentImpl implements StoreComponent {
    /**
     * The provider fields are not final, so each has to be assigned before any inject method runs.
     * If one is still null, the first get() on it throws NullPointerException.
     */
    private Provider<LocationService> locationServiceProvider;

    private Provider<B2BUseCase> providesB2BUseCaseProvider;

    private Provider<ConnectivityUseCase> providesConnectivityUseCaseProvider;

    private Provider<CustomersUseCase> providesCustomerUseCaseProvider;

    private Provider<StoresUseCase> providesStoresUseCaseProvider;

    private Provider<ValidationUseCase> providesValidationUseCaseProvider;

    private Provider<VisualSearchUseCase> providesVisualSearchUseCaseProvider;

    /**
     * Parent graph. Every router service, image repository and PDP transition handed out below
     * comes through this reference, not from a provider of this component.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The current division is asked of this module at each injection that needs it. It is never
     * held in a field here, so each injected object gets whatever the module returns at that
     * moment.
     */
    private final DivisionModule divisionModule;

    /**
     * Each screen below is wired as a chain: the view controller gets a view model, the view model
     * gets a router, the router gets a coordinator, and the coordinator gets the router service.
     * Changing one link's dependency changes what every object above it receives.
     */
    private MrpMoneySelectPayMethodRouter injectMrpMoneySelectPayMethodRouter(
        MrpMoneySelectPayMethodRouter instance) {
      MrpMoneySelectPayMethodRouter_MembersInjector.injectCoordinator(instance, mrpMoneySelectPayMethodCoordinator());
      return instance;
    }

    private MrpMoneySelectPayMethodViewModel injectMrpMoneySelectPayMethodViewModel(
        MrpMoneySelectPayMethodViewModel instance) {
      // The router comes from mrpMoneySelectPayMethodRouter(), not from a caller, so the view
      // model's navigation always goes through this component's wiring.
      MrpMoneySelectPayMethodViewModel_MembersInjector.injectRouter(instance, mrpMoneySelectPayMethodRouter());
      MrpMoneySelectPayMethodViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private MrpMoneySelectPayMethodViewController injectMrpMoneySelectPayMethodViewController(
        MrpMoneySelectPayMethodViewController instance) {
      MrpMoneySelectPayMethodViewController_MembersInjector.injectViewModel(instance, mrpMoneySelectPayMethodViewModel());
      return instance;
    }

    private VisualSearchCropCoordinator injectVisualSearchCropCoordinator(
        VisualSearchCropCoordinator instance) {
      // Every coordinator in this class gets its router service from the same parent provider.
      // Whether they share one instance depends on that provider, not on this method.
      VisualSearchCropCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private VisualSearchCropRouter injectVisualSearchCropRouter(VisualSearchCropRouter instance) {
      VisualSearchCropRouter_MembersInjector.injectCoordinator(instance, visualSearchCropCoordinator());
      return instance;
    }

    private VisualSearchCropViewModelProvider injectVisualSearchCropViewModelProvider(
        VisualSearchCropViewModelProvider instance) {
      // Crop and results both take the image repository from the parent. If the two steps are to
      // see the same images, that provider must return a shared instance.
      VisualSearchCropViewModelProvider_MembersInjector.injectRouter(instance, visualSearchCropRouter());
      VisualSearchCropViewModelProvider_MembersInjector.injectImageRepository(instance, appComponentImpl.providesImageRepositoryProvider.get());
      VisualSearchCropViewModelProvider_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private VisualSearchCropViewController injectVisualSearchCropViewController(
        VisualSearchCropViewController instance) {
      VisualSearchCropViewController_MembersInjector.injectViewModelProvider(instance, visualSearchCropViewModelProvider());
      return instance;
    }

    private VisualSearchResultsCoordinator injectVisualSearchResultsCoordinator(
        VisualSearchResultsCoordinator instance) {
      // The PDP transition is built from appModule on every injection rather than taken from a
      // provider, so each results coordinator asks for its own.
      VisualSearchResultsCoordinator_MembersInjector.injectPdpTransition(instance, AppModule_ProvidesPDPTransitionFactory.providesPDPTransition(appComponentImpl.appModule));
      VisualSearchResultsCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private VisualSearchResultsRouter injectVisualSearchResultsRouter(
        VisualSearchResultsRouter instance) {
      VisualSearchResultsRouter_MembersInjector.injectCoordinator(instance, visualSearchResultsCoordinator());
      return instance;
    }

    private VisualSearchResultsViewModelProvider injectVisualSearchResultsViewModelProvider(
        VisualSearchResultsViewModelProvider instance) {
      // Results is the only visual search step that gets the visual search use case. Gallery and
      // crop get only the image repository and their routers.
      VisualSearchResultsViewModelProvider_MembersInjector.injectRouter(instance, visualSearchResultsRouter());
      VisualSearchResultsViewModelProvider_MembersInjector.injectImageRepository(instance, appComponentImpl.providesImageRepositoryProvider.get());
      VisualSearchResultsViewModelProvider_MembersInjector.injectVisualSearchUseCase(instance, providesVisualSearchUseCaseProvider.get());
      return instance;
    }

    private VisualSearchResultsViewController injectVisualSearchResultsViewController(
        VisualSearchResultsViewController instance) {
      VisualSearchResultsViewController_MembersInjector.injectViewModelProvider(instance, visualSearchResultsViewModelProvider());
      return instance;
    }

    private VisualSearchGalleryCoordinator injectVisualSearchGalleryCoordinator(
        VisualSearchGalleryCoordinator instance) {
      VisualSearchGalleryCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private VisualSearchGalleryRouter injectVisualSearchGalleryRouter(
        VisualSearchGalleryRouter instance) {
      VisualSearchGalleryRouter_MembersInjector.injectCoordinator(instance, visualSearchGalleryCoordinator());
      return instance;
    }

    private VisualSearchGalleryViewModel injectVisualSearchGalleryViewModel(
        VisualSearchGalleryViewModel instance) {
      // Unlike the other view models, this one gets no connectivity use case.
      VisualSearchGalleryViewModel_MembersInjector.injectImageRepository(instance, appComponentImpl.providesImageRepositoryProvider.get());
      VisualSearchGalleryViewModel_MembersInjector.injectRouter(instance, visualSearchGalleryRouter());
      return instance;
    }

    private VisualSearchGalleryViewController injectVisualSearchGalleryViewController(
        VisualSearchGalleryViewController instance) {
      VisualSearchGalleryViewController_MembersInjector.injectViewModel(instance, visualSearchGalleryViewModel());
      return instance;
    }

    private ProductDetailMediaViewModel injectProductDetailMediaViewModel(
        ProductDetailMediaViewModel instance) {
      // Division is the only dependency of the media view model, and it is read when the view
      // model is injected, not later.
      ProductDetailMediaViewModel_MembersInjector.injectDivision(instance, DivisionModule_ProvidesCurrentDivisionFactory.providesCurrentDivision(divisionModule));
      return instance;
    }

    private ProductDetailMediaAdapter injectProductDetailMediaAdapter(
        ProductDetailMediaAdapter instance) {
      ProductDetailMediaAdapter_MembersInjector.injectViewModel(instance, productDetailMediaViewModel());
      return instance;
    }

    private RelatedProductGridView injectRelatedProductGridView(RelatedProductGridView instance) {
      // A new view model is created on every call, so two grid views injected here never share
      // one, and no state carries over between them.
      RelatedProductGridView_MembersInjector.injectViewModel(instance, new RelatedProductViewModel());
      return instance;
    }

    private FindInStoreCoordinator injectFindInStoreCoordinator(FindInStoreCoordinator instance) {
      FindInStoreCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      // The coordinator, the view model below and any other division user each call the factory
      // separately. They only agree if the module keeps returning the same division.
      FindInStoreCoordinator_MembersInjector.injectDivision(instance, DivisionModule_ProvidesCurrentDivisionFactory.providesCurrentDivision(divisionModule));
      return instance;
    }

    private FindInStoreRouter injectFindInStoreRouter(FindInStoreRouter instance) {
      FindInStoreRouter_MembersInjector.injectCoordinator(instance, findInStoreCoordinator());
      return instance;
    }

    private ProductDetailFindInStoreViewModel injectProductDetailFindInStoreViewModel(
        ProductDetailFindInStoreViewModel instance) {
      // Needs the stores use case, a division and a router. Leaving out any of them leaves that
      // field unset on the view model.
      ProductDetailFindInStoreViewModel_MembersInjector.injectStoreUseCase(instance, providesStoresUseCaseProvider.get());
      ProductDetailFindInStoreViewModel_MembersInjector.injectDivision(instance, DivisionModule_ProvidesCurrentDivisionFactory.providesCurrentDivision(divisionModule));
      ProductDetailFindInStoreViewModel_MembersInjector.injectRouter(instance, findInStoreRouter());
      return instance;
    }

    private ProductDetailFindInStoreView injectProductDetailFindInStoreView(
        ProductDetailFindInStoreView instance) {
      // Location comes from this component's own provider, separate from the view model injected
      // next.
      ProductDetailFindInStoreView_MembersInjector.injectLocationService(instance, locationServiceProvider.get());
      ProductDetailFindInStoreView_MembersInjector.injectViewModel(instance, productDetailFindInStoreViewModel());
      return instance;
    }

    private B2bLandingCoordinator injectB2bLandingCoordinator(B2bLandingCoordinator instance) {
      B2bLandingCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private B2bLandingRouter injectB2bLandingRouter(B2bLandingRouter instance) {
      B2bLandingRouter_MembersInjector.injectCoordinator(instance, b2bLandingCoordinator());
      return instance;
    }

    private B2bLandingViewModel injectB2bLandingViewModel(B2bLandingViewModel instance) {
      // The landing view model only routes and checks connectivity. The sign-up steps after it are
      // the ones that use the B2B and customers use cases.
      B2bLandingViewModel_MembersInjector.injectRouter(instance, b2bLandingRouter());
      B2bLandingViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private B2bLandingViewController injectB2bLandingViewController(B2bLandingViewController instance) {
      B2bLandingViewController_MembersInjector.injectViewModel(instance, b2bLandingViewModel());
      return instance;
    }

    private B2bAboutYourBusinessCoordinator injectB2bAboutYourBusinessCoordinator(
        B2bAboutYourBusinessCoordinator instance) {
      B2bAboutYourBusinessCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private B2bAboutYourBusinessRouter injectB2bAboutYourBusinessRouter(
        B2bAboutYourBusinessRouter instance) {
      B2bAboutYourBusinessRouter_MembersInjector.injectCoordinator(instance, b2bAboutYourBusinessCoordinator());
      return instance;
    }

    private B2bAboutYourBusinessViewModel injectB2bAboutYourBusinessViewModel(
        B2bAboutYourBusinessViewModel instance) {
      // This sign-up step needs the most dependencies: router, validation, B2B, customers and
      // connectivity. Each use case comes from its own provider in this component.
      B2bAboutYourBusinessViewModel_MembersInjector.injectRouter(instance, b2bAboutYourBusinessRouter());
      B2bAboutYourBusinessViewModel_MembersInjector.injectValidation(instance, providesValidationUseCaseProvider.get());
      B2bAboutYourBusinessViewModel_MembersInjector.injectB2BUseCase(instance, providesB2BUseCaseProvider.get());
      B2bAboutYourBusinessViewModel_MembersInjector.injectCustomersUseCase(instance, providesCustomerUseCaseProvider.get());
      B2bAboutYourBusinessViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private B2bAboutYourBusinessViewController injectB2bAboutYourBusinessViewController(
        B2bAboutYourBusinessViewController instance) {
      B2bAboutYourBusinessViewController_MembersInjector.injectViewModel(instance, b2bAboutYourBusinessViewModel());
      return instance;
    }

    private B2bCardDeliveryCoordinator injectB2bCardDeliveryCoordinator(
        B2bCardDeliveryCoordinator instance) {
      B2bCardDeliveryCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private B2bCardDeliveryRouter injectB2bCardDeliveryRouter(B2bCardDeliveryRouter instance) {
      B2bCardDeliveryRouter_MembersInjector.injectCoordinator(instance, b2bCardDeliveryCoordinator());
      return instance;
    }

    private B2bCardDeliveryViewModel injectB2bCardDeliveryViewModel(
        B2bCardDeliveryViewModel instance) {
      B2bCardDeliveryViewModel_MembersInjector.injectRouter(instance, b2bCardDeliveryRouter());
      // Card delivery needs customers, stores and B2B use cases together with connectivity, and
      // validation is not among them.
      B2bCardDeliveryViewModel_MembersInjector.injectCustomerUseCase(instance, providesCustomerUseCaseProvider.get());
      B2bCardDeliveryViewModel_MembersInjector.injectStoresUseCase(instance, providesStoresUseCaseProvider.get());
      B2bCardDeliveryViewModel_MembersInjector.injectB2bUseCase(instance, providesB2BUseCaseProvider.get());
      B2bCardDeliveryViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private B2bCardDeliveryViewController injectB2bCardDeliveryViewController(
        B2bCardDeliveryViewController instance) {
      // The view controller gets the location service directly, as well as its view model, which
      // does not get one.
      B2bCardDeliveryViewController_MembersInjector.injectViewModel(instance, b2bCardDeliveryViewModel());
      B2bCardDeliveryViewController_MembersInjector.injectLocationService(instance, locationServiceProvider.get());
      return instance;
    }

    private B2bCardHolderCoordinator injectB2bCardHolderCoordinator(
        B2bCardHolderCoordinator instance) {
      // Only the coordinator of the card holder step is wired here. It gets the router service,
      // like every other coordinator in this class.
      B2bCardHolderCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }
  }
}
