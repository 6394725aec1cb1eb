package app.mad.libs.mageclient.di.components;
import app.mad.libs.domain.usecases.BiometricsUseCase;
import app.mad.libs.domain.usecases.CatalogUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.ContentUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;
import app.mad.libs.domain.usecases.WishlistUseCase;
import app.mad.libs.mageclient.di.modules.division.DivisionModule;
import app.mad.libs.mageclient.di.modules.division.DivisionModule_ProvidesCurrentDivisionFactory;
import app.mad.libs.mageclient.screens.account.profile.ProfileCoordinator;
import app.mad.libs.mageclient.screens.account.profile.ProfileCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.ProfileRouter;
import app.mad.libs.mageclient.screens.account.profile.ProfileRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.ProfileViewModel;
import app.mad.libs.mageclient.screens.account.profile.ProfileViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.bag.summary.BagRootCoordinator;
import app.mad.libs.mageclient.screens.bag.summary.BagRootCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.bag.summary.BagRootRouter;
import app.mad.libs.mageclient.screens.bag.summary.BagRootRouter_MembersInjector;
import app.mad.libs.mageclient.screens.bag.summary.BagRootViewController;
import app.mad.libs.mageclient.screens.bag.summary.BagRootViewController_MembersInjector;
import app.mad.libs.mageclient.screens.bag.summary.BagRootViewModel;
import app.mad.libs.mageclient.screens.bag.summary.BagRootViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.explore.ExploreRootCoordinator;
import app.mad.libs.mageclient.screens.explore.ExploreRootCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.explore.ExploreRootRouter;
import app.mad.libs.mageclient.screens.explore.ExploreRootRouter_MembersInjector;
import app.mad.libs.mageclient.screens.explore.ExploreRootViewController;
import app.mad.libs.mageclient.screens.explore.ExploreRootViewController_MembersInjector;
import app.mad.libs.mageclient.screens.explore.ExploreRootViewModel;
import app.mad.libs.mageclient.screens.explore.ExploreRootViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.ProductDetailCoordinator;
import app.mad.libs.mageclient.screens.product.detail.ProductDetailCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.ProductDetailRouter;
import app.mad.libs.mageclient.screens.product.detail.ProductDetailRouter_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.ProductDetailViewController;
import app.mad.libs.mageclient.screens.product.detail.ProductDetailViewController_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.ProductDetailViewModel;
import app.mad.libs.mageclient.screens.product.detail.ProductDetailViewModel_ProductDetailViewModelProvider_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.info.ProductDetailInfoView;
import app.mad.libs.mageclient.screens.product.detail.info.ProductDetailInfoViewModel;
import app.mad.libs.mageclient.screens.product.detail.info.ProductDetailInfoViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.info.ProductDetailInfoView_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.options.ProductDetailOptionsView;
import app.mad.libs.mageclient.screens.product.detail.options.ProductDetailOptionsView_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.options.ProductOptionViewModel;
import app.mad.libs.mageclient.screens.product.detail.options.ProductOptionViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.product.listing.ProductListingViewController;
import app.mad.libs.mageclient.screens.product.listing.ProductListingViewController_MembersInjector;
import app.mad.libs.mageclient.screens.product.listing.ProductListingViewModel;
import app.mad.libs.mageclient.screens.shop.ShopRootViewController;
import app.mad.libs.mageclient.screens.shop.ShopRootViewController_MembersInjector;
import app.mad.libs.mageclient.screens.shop.ShopRootViewModel;
import app.mad.libs.mageclient.screens.shop.ShopRootViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.signin.emailVerification.EmailVerificationViewController;
import app.mad.libs.mageclient.screens.signin.emailVerification.EmailVerificationViewController_MembersInjector;
import app.mad.libs.mageclient.screens.signin.emailVerification.EmailVerificationViewModel;
import app.mad.libs.mageclient.screens.signin.emailVerification.EmailVerificationViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.signin.linkmrpmoney.LinkMRPMoneyCoordinator;
import app.mad.libs.mageclient.screens.signin.linkmrpmoney.LinkMRPMoneyCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.signin.linkmrpmoney.LinkMRPMoneyRouter;
import app.mad.libs.mageclient.screens.signin.linkmrpmoney.LinkMRPMoneyRouter_MembersInjector;
import app.mad.libs.mageclient.screens.signin.linkmrpmoney.LinkMRPMoneyViewController;
import app.mad.libs.mageclient.screens.signin.linkmrpmoney.LinkMRPMoneyViewController_MembersInjector;
import app.mad.libs.mageclient.screens.signin.linkmrpmoney.LinkMRPMoneyViewModel;
import app.mad.libs.mageclient.screens.signin.linkmrpmoney.LinkMRPMoneyViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.signin.mrpmoneyotp.MrpMoneyOTPViewController;
import app.mad.libs.mageclient.screens.signin.mrpmoneyotp.MrpMoneyOTPViewController_MembersInjector;
import app.mad.libs.mageclient.screens.signin.mrpmoneyotp.MrpMoneyOTPViewModelProvider;
import app.mad.libs.mageclient.screens.signin.registersuccess.RegisterSuccessCoordinator;
import app.mad.libs.mageclient.screens.signin.registersuccess.RegisterSuccessCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.signin.registersuccess.RegisterSuccessRouter;
import app.mad.libs.mageclient.screens.signin.registersuccess.RegisterSuccessRouter_MembersInjector;
import app.mad.libs.mageclient.screens.signin.registersuccess.RegisterSuccessViewController;
import app.mad.libs.mageclient.screens.signin.registersuccess.RegisterSuccessViewController_MembersInjector;
import app.mad.libs.mageclient.screens.signin.registersuccess.RegisterSuccessViewModel;
import app.mad.libs.mageclient.screens.signin.registersuccess.RegisterSuccessViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.signin.resetpassword.ResetPasswordCoordinator;
import app.mad.libs.mageclient.screens.signin.resetpassword.ResetPasswordCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.signin.resetpassword.ResetPasswordRouter;
import app.mad.libs.mageclient.screens.signin.resetpassword.ResetPasswordRouter_MembersInjector;
import app.mad.libs.mageclient.screens.signin.resetpassword.ResetPasswordViewController;
import app.mad.libs.mageclient.screens.signin.resetpassword.ResetPasswordViewController_MembersInjector;
import app.mad.libs.mageclient.screens.signin.resetpassword.ResetPasswordViewModel;
import app.mad.libs.mageclient.screens.signin.resetpassword.ResetPasswordViewModel_MembersInjector;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;

import javax.inject.Provider;

public final class DaggerAppComponent {

/**
 * Fills the members of store-area screen objects after they are constructed. Each inject method
 * takes an instance built elsewhere, sets its fields and returns that same instance. App-wide
 * dependencies, namely the router service and the active divisions, are read from
 * appComponentImpl. Store-level use cases come from this class's own Provider fields.
 */
private static final class StoreComponentImpl implements StoreComponent {
/**
 * These Provider fields are not final and are not assigned in this class body. Every inject method
 * that reads one calls get() on it, so all of them must be set before the first injection, or that
 * call throws NullPointerException.
 */
private Provider<MrpMoneyOTPViewModelProvider> mrpMoneyOTPViewModelProvider;
private Provider<ProductListingViewModel.ProductListingViewModelProvider> productListingViewModelProvider;
private Provider<AnalyticsService> providesAnalyticsServiceProvider;
private Provider<BiometricsUseCase> providesBiometricsUseCaseProvider;
private Provider<CatalogUseCase> providesCatalogUserCaseProvider;
private Provider<ConnectivityUseCase> providesConnectivityUseCaseProvider;
private Provider<ContentUseCase> providesContentUseCaseProvider;
private Provider<CustomersUseCase> providesCustomerUseCaseProvider;
private Provider<MrpMoneyUseCase> providesMRPMoneyUseCaseProvider;
private Provider<ValidationUseCase> providesValidationUseCaseProvider;
private Provider<WishlistUseCase> providesWishlistUseCaseProvider;
private final AppComponentImpl appComponentImpl;
private final DivisionModule divisionModule;

/**
 * Dependencies are fetched with get() when the model is injected, so the model keeps what each
 * provider returned at that time. Whether two models share one instance depends on the provider's
 * scope, not on this method.
 */
private ShopRootViewModel injectShopRootViewModel(ShopRootViewModel model) {
    ShopRootViewModel_MembersInjector.injectRouter(model, this.shopRootRouter());
    // Active divisions are taken from the app-wide component. Shop, explore and bag screens all
    // read the same providesActiveDivisionsProvider.
    ShopRootViewModel_MembersInjector.injectCurrentDivisionsProvider(model, this.appComponentImpl.providesActiveDivisionsProvider.get());
    ShopRootViewModel_MembersInjector.injectConnectivity(model, this.providesConnectivityUseCaseProvider.get());
    return model;
}

private ShopRootViewController injectShopRootViewController(ShopRootViewController controller) {
    ShopRootViewController_MembersInjector.injectViewModel(controller, this.shopRootViewModel());
    return controller;
}

/**
 * The coordinator receives the app-wide router service and the active divisions. It is the only
 * coordinator here that takes divisions from the app component.
 */
private ExploreRootCoordinator injectExploreRootCoordinator(ExploreRootCoordinator coordinator) {
    ExploreRootCoordinator_MembersInjector.injectRouterService(coordinator, this.appComponentImpl.providesRouterProvider.get());
    ExploreRootCoordinator_MembersInjector.injectActiveDivisions(coordinator, this.appComponentImpl.providesActiveDivisionsProvider.get());
    return coordinator;
}

/**
 * The router is handed objects from both exploreRootCoordinator() and contentCoordinator(). Both
 * must be obtainable in this component before an explore router can be injected.
 */
private ExploreRootRouter injectExploreRootRouter(ExploreRootRouter router) {
    ExploreRootRouter_MembersInjector.injectCoordinator(router, this.exploreRootCoordinator());
    ExploreRootRouter_MembersInjector.injectContentCoordinator(router, this.contentCoordinator());
    return router;
}

private ExploreRootViewModel injectExploreRootViewModel(ExploreRootViewModel model) {
    ExploreRootViewModel_MembersInjector.injectRouter(model, this.exploreRootRouter());
    ExploreRootViewModel_MembersInjector.injectContentUseCase(model, this.providesContentUseCaseProvider.get());
    ExploreRootViewModel_MembersInjector.injectCurrentDivisionsProvider(model, this.appComponentImpl.providesActiveDivisionsProvider.get());
    ExploreRootViewModel_MembersInjector.injectConnectivity(model, this.providesConnectivityUseCaseProvider.get());
    return model;
}

private ExploreRootViewController injectExploreRootViewController(ExploreRootViewController controller) {
    ExploreRootViewController_MembersInjector.injectViewModel(controller, this.exploreRootViewModel());
    return controller;
}

/**
 * The controller receives a ProductListingViewModelProvider from the field at injection time,
 * instead of a ready view model.
 */
private ProductListingViewController injectProductListingViewController(ProductListingViewController controller) {
    ProductListingViewController_MembersInjector.injectViewModelProvider(controller, this.productListingViewModelProvider.get());
    return controller;
}

private ProductDetailCoordinator injectProductDetailCoordinator(ProductDetailCoordinator coordinator) {
    ProductDetailCoordinator_MembersInjector.injectRouterService(coordinator, this.appComponentImpl.providesRouterProvider.get());
    // The current division comes straight from divisionModule on every injection, not through a
    // cached Provider field. Each coordinator therefore gets whatever the module returns at that
    // moment.
    ProductDetailCoordinator_MembersInjector.injectDivision(coordinator, DivisionModule_ProvidesCurrentDivisionFactory.providesCurrentDivision(this.divisionModule));
    return coordinator;
}

private ProductDetailRouter injectProductDetailRouter(ProductDetailRouter router) {
    ProductDetailRouter_MembersInjector.injectCoordinator(router, this.productDetailCoordinator());
    return router;
}

/**
 * This fills the ProductDetailViewModelProvider, not a view model. The router and the catalog,
 * connectivity and customers use cases set here are the ones that provider holds.
 */
private ProductDetailViewModel.ProductDetailViewModelProvider injectProductDetailViewModelProvider(ProductDetailViewModel.ProductDetailViewModelProvider provider) {
    ProductDetailViewModel_ProductDetailViewModelProvider_MembersInjector.injectRouter(provider, this.productDetailRouter());
    ProductDetailViewModel_ProductDetailViewModelProvider_MembersInjector.injectCatalogUseCase(provider, this.providesCatalogUserCaseProvider.get());
    ProductDetailViewModel_ProductDetailViewModelProvider_MembersInjector.injectConnectivityUseCase(provider, this.providesConnectivityUseCaseProvider.get());
    ProductDetailViewModel_ProductDetailViewModelProvider_MembersInjector.injectCustomersUseCase(provider, this.providesCustomerUseCaseProvider.get());
    return provider;
}

/**
 * The controller and its view-model provider each obtain a router through a separate
 * productDetailRouter() call. They refer to the same router only if that method returns a shared
 * instance, so navigation state kept on the router is not guaranteed to be common to both.
 */
private ProductDetailViewController injectProductDetailViewController(ProductDetailViewController controller) {
    ProductDetailViewController_MembersInjector.injectViewModelProvider(controller, this.productDetailViewModelProvider());
    ProductDetailViewController_MembersInjector.injectRouter(controller, this.productDetailRouter());
    return controller;
}

private LinkMRPMoneyCoordinator injectLinkMRPMoneyCoordinator(LinkMRPMoneyCoordinator coordinator) {
    LinkMRPMoneyCoordinator_MembersInjector.injectRouterService(coordinator, this.appComponentImpl.providesRouterProvider.get());
    return coordinator;
}

private LinkMRPMoneyRouter injectLinkMRPMoneyRouter(LinkMRPMoneyRouter router) {
    LinkMRPMoneyRouter_MembersInjector.injectCoordinator(router, this.linkMRPMoneyCoordinator());
    return router;
}

/**
 * The model takes five dependencies: its router plus the MRP money, validation, connectivity and
 * customer use cases. Each use case is fetched from its provider at this call.
 */
private LinkMRPMoneyViewModel injectLinkMRPMoneyViewModel(LinkMRPMoneyViewModel model) {
    LinkMRPMoneyViewModel_MembersInjector.injectRouter(model, this.linkMRPMoneyRouter());
    LinkMRPMoneyViewModel_MembersInjector.injectMrpMoneyUseCase(model, this.providesMRPMoneyUseCaseProvider.get());
    LinkMRPMoneyViewModel_MembersInjector.injectValidationUseCase(model, this.providesValidationUseCaseProvider.get());
    LinkMRPMoneyViewModel_MembersInjector.injectConnectivityUseCase(model, this.providesConnectivityUseCaseProvider.get());
    LinkMRPMoneyViewModel_MembersInjector.injectCustomerUseCase(model, this.providesCustomerUseCaseProvider.get());
    return model;
}

/**
 * Besides its view model, this controller is the only one here that receives the analytics
 * service.
 */
private LinkMRPMoneyViewController injectLinkMRPMoneyViewController(LinkMRPMoneyViewController controller) {
    LinkMRPMoneyViewController_MembersInjector.injectViewModel(controller, this.linkMRPMoneyViewModel());
    LinkMRPMoneyViewController_MembersInjector.injectAnalyticsService(controller, this.providesAnalyticsServiceProvider.get());
    return controller;
}

/**
 * As with product listing, the controller gets an MrpMoneyOTPViewModelProvider instead of a view
 * model.
 */
private MrpMoneyOTPViewController injectMrpMoneyOTPViewController(MrpMoneyOTPViewController controller) {
    MrpMoneyOTPViewController_MembersInjector.injectViewModelProvider(controller, this.mrpMoneyOTPViewModelProvider.get());
    return controller;
}

private RegisterSuccessCoordinator injectRegisterSuccessCoordinator(RegisterSuccessCoordinator coordinator) {
    RegisterSuccessCoordinator_MembersInjector.injectRouterService(coordinator, this.appComponentImpl.providesRouterProvider.get());
    return coordinator;
}

private RegisterSuccessRouter injectRegisterSuccessRouter(RegisterSuccessRouter router) {
    RegisterSuccessRouter_MembersInjector.injectCoordinator(router, this.registerSuccessCoordinator());
    return router;
}

/**
 * The biometrics use case is injected only into this model among the screens wired here.
 */
private RegisterSuccessViewModel injectRegisterSuccessViewModel(RegisterSuccessViewModel model) {
    RegisterSuccessViewModel_MembersInjector.injectRouter(model, this.registerSuccessRouter());
    RegisterSuccessViewModel_MembersInjector.injectBiometricsUseCase(model, this.providesBiometricsUseCaseProvider.get());
    RegisterSuccessViewModel_MembersInjector.injectConnectivity(model, this.providesConnectivityUseCaseProvider.get());
    return model;
}

private RegisterSuccessViewController injectRegisterSuccessViewController(RegisterSuccessViewController controller) {
    RegisterSuccessViewController_MembersInjector.injectViewModel(controller, this.registerSuccessViewModel());
    return controller;
}

/**
 * Navigation for this model goes through registerSuccessRouter(), the same source
 * RegisterSuccessViewModel uses. Changes to that router affect both screens.
 */
private EmailVerificationViewModel injectEmailVerificationViewModel(EmailVerificationViewModel model) {
    EmailVerificationViewModel_MembersInjector.injectRouter(model, this.registerSuccessRouter());
    EmailVerificationViewModel_MembersInjector.injectCustomersUseCase(model, this.providesCustomerUseCaseProvider.get());
    EmailVerificationViewModel_MembersInjector.injectConnectivity(model, this.providesConnectivityUseCaseProvider.get());
    return model;
}

private EmailVerificationViewController injectEmailVerificationViewController(EmailVerificationViewController controller) {
    EmailVerificationViewController_MembersInjector.injectViewModel(controller, this.emailVerificationViewModel());
    return controller;
}

private ResetPasswordCoordinator injectResetPasswordCoordinator(ResetPasswordCoordinator coordinator) {
    ResetPasswordCoordinator_MembersInjector.injectRouterService(coordinator, this.appComponentImpl.providesRouterProvider.get());
    return coordinator;
}

private ResetPasswordRouter injectResetPasswordRouter(ResetPasswordRouter router) {
    ResetPasswordRouter_MembersInjector.injectCoordinator(router, this.resetPasswordCoordinator());
    return router;
}

/**
 * This is the only model here given deeplinkService(). It also receives the connectivity,
 * validation and customer use cases.
 */
private ResetPasswordViewModel injectResetPasswordViewModel(ResetPasswordViewModel model) {
    ResetPasswordViewModel_MembersInjector.injectConnectivity(model, this.providesConnectivityUseCaseProvider.get());
    ResetPasswordViewModel_MembersInjector.injectValidation(model, this.providesValidationUseCaseProvider.get());
    ResetPasswordViewModel_MembersInjector.injectCustomerUseCase(model, this.providesCustomerUseCaseProvider.get());
    ResetPasswordViewModel_MembersInjector.injectDeeplinkService(model, this.deeplinkService());
    ResetPasswordViewModel_MembersInjector.injectRouter(model, this.resetPasswordRouter());
    return model;
}

private ResetPasswordViewController injectResetPasswordViewController(ResetPasswordViewController controller) {
    ResetPasswordViewController_MembersInjector.injectViewModel(controller, this.resetPasswordViewModel());
    return controller;
}

private BagRootCoordinator injectBagRootCoordinator(BagRootCoordinator coordinator) {
    BagRootCoordinator_MembersInjector.injectRouterService(coordinator, this.appComponentImpl.providesRouterProvider.get());
    return coordinator;
}

private BagRootRouter injectBagRootRouter(BagRootRouter router) {
    BagRootRouter_MembersInjector.injectCoordinator(router, this.bagRootCoordinator());
    return router;
}

private BagRootViewModel injectBagRootViewModel(BagRootViewModel model) {
    BagRootViewModel_MembersInjector.injectRouter(model, this.bagRootRouter());
    BagRootViewModel_MembersInjector.injectDivisionsProvider(model, this.appComponentImpl.providesActiveDivisionsProvider.get());
    BagRootViewModel_MembersInjector.injectConnectivity(model, this.providesConnectivityUseCaseProvider.get());
    return model;
}

/**
 * Unlike the other controllers here, this one receives the app router service directly as well as
 * its view model.
 */
private BagRootViewController injectBagRootViewController(BagRootViewController controller) {
    BagRootViewController_MembersInjector.injectRouterService(controller, this.appComponentImpl.providesRouterProvider.get());
    BagRootViewController_MembersInjector.injectViewModel(controller, this.bagRootViewModel());
    return controller;
}

/**
 * The info model draws on four use cases, the current division and the detail router. It is the
 * widest set of dependencies injected in this class.
 */
private ProductDetailInfoViewModel injectProductDetailInfoViewModel(ProductDetailInfoViewModel model) {
    ProductDetailInfoViewModel_MembersInjector.injectWishlistUseCase(model, this.providesWishlistUseCaseProvider.get());
    ProductDetailInfoViewModel_MembersInjector.injectCustomersUseCase(model, this.providesCustomerUseCaseProvider.get());
    ProductDetailInfoViewModel_MembersInjector.injectCatalogUseCase(model, this.providesCatalogUserCaseProvider.get());
    ProductDetailInfoViewModel_MembersInjector.injectMrpMoneyUseCase(model, this.providesMRPMoneyUseCaseProvider.get());
    // As for the coordinator, the division is asked of divisionModule at injection time. This
    // model and the detail coordinator see the same division only if the module returns the same
    // value on both calls.
    ProductDetailInfoViewModel_MembersInjector.injectDivision(model, DivisionModule_ProvidesCurrentDivisionFactory.providesCurrentDivision(this.divisionModule));
    ProductDetailInfoViewModel_MembersInjector.injectRouter(model, this.productDetailRouter());
    return model;
}

private ProductDetailInfoView injectProductDetailInfoView(ProductDetailInfoView view) {
    ProductDetailInfoView_MembersInjector.injectViewModel(view, this.productDetailInfoViewModel());
    return view;
}

/**
 * The option model receives only the catalog use case. No router or division is set on it here.
 */
private ProductOptionViewModel injectProductOptionViewModel(ProductOptionViewModel model) {
    ProductOptionViewModel_MembersInjector.injectCatalogUseCase(model, this.providesCatalogUserCaseProvider.get());
    return model;
}

private ProductDetailOptionsView injectProductDetailOptionsView(ProductDetailOptionsView view) {
    ProductDetailOptionsView_MembersInjector.injectViewModel(view, this.productOptionViewModel());
    return view;
}

private ProfileCoordinator injectProfileCoordinator(ProfileCoordinator coordinator) {
    ProfileCoordinator_MembersInjector.injectRouterService(coordinator, this.appComponentImpl.providesRouterProvider.get());
    return coordinator;
}

private ProfileRouter injectProfileRouter(ProfileRouter router) {
    ProfileRouter_MembersInjector.injectCoordinator(router, this.profileCoordinator());
    return router;
}

private ProfileViewModel injectProfileViewModel(ProfileViewModel model) {
    ProfileViewModel_MembersInjector.injectRouter(model, this.profileRouter());
    ProfileViewModel_MembersInjector.injectCustomersUseCase(model, this.providesCustomerUseCaseProvider.get());
    ProfileViewModel_MembersInjector.injectConnectivityUseCase(model, this.providesConnectivityUseCaseProvider.get());
    return model;
}
}
}
