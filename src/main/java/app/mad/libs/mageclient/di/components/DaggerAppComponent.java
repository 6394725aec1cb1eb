package app.mad.libs.mageclient.di.components;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.B2BUseCase;
import app.mad.libs.domain.usecases.BiometricsUseCase;
import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.CatalogUseCase;
import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.ContentUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.DeepLinkingUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.PayInStoreUseCase;
import app.mad.libs.domain.usecases.SearchUseCase;
import app.mad.libs.domain.usecases.StoresUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;
import app.mad.libs.domain.usecases.VisualSearchUseCase;
import app.mad.libs.domain.usecases.WishlistUseCase;
import app.mad.libs.mageclient.contextual.ContextualResultManager;
import app.mad.libs.mageclient.contextual.activity.ActivityProvider;
import app.mad.libs.mageclient.contextual.facebook.FacebookAuthService;
import app.mad.libs.mageclient.contextual.google.GoogleAuthService;
import app.mad.libs.mageclient.di.modules.division.ContextualModule;
import app.mad.libs.mageclient.di.modules.division.DivisionModule;
import app.mad.libs.mageclient.di.modules.division.ServiceModule;
import app.mad.libs.mageclient.di.modules.division.UseCaseModule;
import app.mad.libs.mageclient.di.modules.division.UseCaseModule_ProvidesDeeplinkServiceFactory;
import app.mad.libs.mageclient.screens.account.AccountCoordinator;
import app.mad.libs.mageclient.screens.account.AccountCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.AccountRouter;
import app.mad.libs.mageclient.screens.account.AccountRouter_Factory;
import app.mad.libs.mageclient.screens.account.AccountViewModel;
import app.mad.libs.mageclient.screens.account.AccountViewModel_Factory;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp.BuyAirtimeOTPCoordinator;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp.BuyAirtimeOTPRouter;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp.BuyAirtimeOTPViewModelProvider;
import app.mad.libs.mageclient.screens.bag.summary.BagRootCoordinator;
import app.mad.libs.mageclient.screens.bag.summary.BagRootCoordinator_Factory;
import app.mad.libs.mageclient.screens.bag.summary.BagRootRouter;
import app.mad.libs.mageclient.screens.bag.summary.BagRootRouter_Factory;
import app.mad.libs.mageclient.screens.bag.summary.BagRootViewModel;
import app.mad.libs.mageclient.screens.bag.summary.BagRootViewModel_Factory;
import app.mad.libs.mageclient.screens.explore.ExploreRootCoordinator;
import app.mad.libs.mageclient.screens.explore.ExploreRootCoordinator_Factory;
import app.mad.libs.mageclient.screens.explore.ExploreRootRouter;
import app.mad.libs.mageclient.screens.explore.ExploreRootRouter_Factory;
import app.mad.libs.mageclient.screens.explore.ExploreRootViewModel;
import app.mad.libs.mageclient.screens.explore.ExploreRootViewModel_Factory;
import app.mad.libs.mageclient.screens.product.detail.ProductDetailCoordinator;
import app.mad.libs.mageclient.screens.product.detail.ProductDetailCoordinator_Factory;
import app.mad.libs.mageclient.screens.product.detail.ProductDetailRouter;
import app.mad.libs.mageclient.screens.product.detail.ProductDetailRouter_Factory;
import app.mad.libs.mageclient.screens.product.detail.ProductDetailViewModel;
import app.mad.libs.mageclient.screens.product.detail.ProductDetailViewModel_ProductDetailViewModelProvider_Factory;
import app.mad.libs.mageclient.screens.product.detail.info.ProductDetailInfoViewModel;
import app.mad.libs.mageclient.screens.product.detail.info.ProductDetailInfoViewModel_Factory;
import app.mad.libs.mageclient.screens.product.detail.options.ProductOptionViewModel;
import app.mad.libs.mageclient.screens.product.detail.options.ProductOptionViewModel_Factory;
import app.mad.libs.mageclient.screens.product.listing.ProductListingCoordinator;
import app.mad.libs.mageclient.screens.product.listing.ProductListingRouter;
import app.mad.libs.mageclient.screens.product.listing.ProductListingViewModel;
import app.mad.libs.mageclient.screens.shop.ShopRootCoordinator;
import app.mad.libs.mageclient.screens.shop.ShopRootCoordinator_Factory;
import app.mad.libs.mageclient.screens.shop.ShopRootRouter;
import app.mad.libs.mageclient.screens.shop.ShopRootRouter_Factory;
import app.mad.libs.mageclient.screens.shop.ShopRootViewModel;
import app.mad.libs.mageclient.screens.shop.ShopRootViewModel_Factory;
import app.mad.libs.mageclient.screens.signin.emailVerification.EmailVerificationViewModel;
import app.mad.libs.mageclient.screens.signin.emailVerification.EmailVerificationViewModel_Factory;
import app.mad.libs.mageclient.screens.signin.forgotpassword.ForgotPasswordCoordinator;
import app.mad.libs.mageclient.screens.signin.forgotpassword.ForgotPasswordCoordinator_Factory;
import app.mad.libs.mageclient.screens.signin.forgotpassword.ForgotPasswordRouter;
import app.mad.libs.mageclient.screens.signin.forgotpassword.ForgotPasswordRouter_Factory;
import app.mad.libs.mageclient.screens.signin.forgotpassword.ForgotPasswordViewModel;
import app.mad.libs.mageclient.screens.signin.forgotpassword.ForgotPasswordViewModel_ForgotPasswordViewModelProvider_Factory;
import app.mad.libs.mageclient.screens.signin.forgotpasswordsent.ForgotPasswordSentCoordinator;
import app.mad.libs.mageclient.screens.signin.forgotpasswordsent.ForgotPasswordSentCoordinator_Factory;
import app.mad.libs.mageclient.screens.signin.forgotpasswordsent.ForgotPasswordSentRouter;
import app.mad.libs.mageclient.screens.signin.forgotpasswordsent.ForgotPasswordSentRouter_Factory;
import app.mad.libs.mageclient.screens.signin.forgotpasswordsent.ForgotPasswordSentViewModel;
import app.mad.libs.mageclient.screens.signin.forgotpasswordsent.ForgotPasswordSentViewModel_Factory;
import app.mad.libs.mageclient.screens.signin.linkmrpmoney.LinkMRPMoneyCoordinator;
import app.mad.libs.mageclient.screens.signin.linkmrpmoney.LinkMRPMoneyCoordinator_Factory;
import app.mad.libs.mageclient.screens.signin.linkmrpmoney.LinkMRPMoneyRouter;
import app.mad.libs.mageclient.screens.signin.linkmrpmoney.LinkMRPMoneyRouter_Factory;
import app.mad.libs.mageclient.screens.signin.linkmrpmoney.LinkMRPMoneyViewModel;
import app.mad.libs.mageclient.screens.signin.linkmrpmoney.LinkMRPMoneyViewModel_Factory;
import app.mad.libs.mageclient.screens.signin.mrpmoneyotp.MrpMoneyOTPCoordinator;
import app.mad.libs.mageclient.screens.signin.mrpmoneyotp.MrpMoneyOTPRouter;
import app.mad.libs.mageclient.screens.signin.mrpmoneyotp.MrpMoneyOTPViewModelProvider;
import app.mad.libs.mageclient.screens.signin.register.RegisterCoordinator;
import app.mad.libs.mageclient.screens.signin.register.RegisterCoordinator_Factory;
import app.mad.libs.mageclient.screens.signin.register.RegisterRouter;
import app.mad.libs.mageclient.screens.signin.register.RegisterRouter_Factory;
import app.mad.libs.mageclient.screens.signin.register.RegisterViewModel;
import app.mad.libs.mageclient.screens.signin.register.RegisterViewModel_Factory;
import app.mad.libs.mageclient.screens.signin.registersuccess.RegisterSuccessCoordinator;
import app.mad.libs.mageclient.screens.signin.registersuccess.RegisterSuccessCoordinator_Factory;
import app.mad.libs.mageclient.screens.signin.registersuccess.RegisterSuccessRouter;
import app.mad.libs.mageclient.screens.signin.registersuccess.RegisterSuccessRouter_Factory;
import app.mad.libs.mageclient.screens.signin.registersuccess.RegisterSuccessViewModel;
import app.mad.libs.mageclient.screens.signin.registersuccess.RegisterSuccessViewModel_Factory;
import app.mad.libs.mageclient.screens.signin.resetpassword.ResetPasswordCoordinator;
import app.mad.libs.mageclient.screens.signin.resetpassword.ResetPasswordCoordinator_Factory;
import app.mad.libs.mageclient.screens.signin.resetpassword.ResetPasswordRouter;
import app.mad.libs.mageclient.screens.signin.resetpassword.ResetPasswordRouter_Factory;
import app.mad.libs.mageclient.screens.signin.resetpassword.ResetPasswordViewModel;
import app.mad.libs.mageclient.screens.signin.resetpassword.ResetPasswordViewModel_Factory;
import app.mad.libs.mageclient.screens.signin.signin.SignInCoordinator;
import app.mad.libs.mageclient.screens.signin.signin.SignInCoordinator_Factory;
import app.mad.libs.mageclient.screens.signin.signin.SignInRouter;
import app.mad.libs.mageclient.screens.signin.signin.SignInRouter_Factory;
import app.mad.libs.mageclient.screens.signin.signin.SignInViewModel;
import app.mad.libs.mageclient.screens.signin.signin.SignInViewModel_Factory;
import app.mad.libs.mageclient.screens.signin.signinoptions.SignInOptionsCoordinator;
import app.mad.libs.mageclient.screens.signin.signinoptions.SignInOptionsCoordinator_Factory;
import app.mad.libs.mageclient.screens.signin.signinoptions.SignInOptionsRouter;
import app.mad.libs.mageclient.screens.signin.signinoptions.SignInOptionsRouter_Factory;
import app.mad.libs.mageclient.screens.signin.signinoptions.SignInOptionsViewModel;
import app.mad.libs.mageclient.screens.signin.signinoptions.SignInOptionsViewModel_Factory;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;
import app.mad.libs.mageclient.service.analytics.providers.KlevuAnalyticsProvider;
import app.mad.libs.mageclient.service.analytics.providers.NostoAnalyticsProvider;
import app.mad.libs.mageclient.service.deeplink.DeeplinkService;
import app.mad.libs.mageclient.shared.content.routing.ContentCoordinator;
import app.mad.libs.mageclient.shared.content.routing.ContentCoordinator_Factory;
import app.mad.libs.mageclient.shared.location.LocationService;

import javax.inject.Provider;

/**
 * Cannot be instantiated. The only entry point is builder().
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Returns a new Builder on every call, so separate calls never share configured modules.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Implementation of {@link StoreComponent}.
   */
  private static final class StoreComponentImpl implements StoreComponent {
    /**
     * Alias of this instance, assigned by a field initializer, so it is already set before the
     * constructor body runs initialize.
     */
    private final StoreComponentImpl storeComponentImpl = this;

    /**
     * Parent component. Bindings this component does not own, such as the application context used
     * in deeplinkService(), are read through it.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Kept after construction because deeplinkService() calls its provider method on every
     * invocation.
     */
    private final UseCaseModule useCaseModule;

    /**
     * Kept as a field together with divisionModule. Only serviceModule is dropped after
     * initialize.
     */
    private final ContextualModule contextualModule;

    private final DivisionModule divisionModule;

    /**
     * The provider fields are not final because initialize assigns them rather than the
     * constructor. Read them only after construction has finished.
     */
    private Provider<Division> providesCurrentDivisionProvider;

    private Provider<ValidationUseCase> providesValidationUseCaseProvider;

    private Provider<CheckoutUseCase> providesCheckoutUseCaseProvider;

    private Provider<CartsUseCase> providesCartUseCaseProvider;

    private Provider<CatalogUseCase> providesCatalogUserCaseProvider;

    private Provider<VisualSearchUseCase> providesVisualSearchUseCaseProvider;

    private Provider<SearchUseCase> providesSearchUseCaseProvider;

    private Provider<CustomersUseCase> providesCustomerUseCaseProvider;

    private Provider<ConnectivityUseCase> providesConnectivityUseCaseProvider;

    private Provider<MrpMoneyUseCase> providesMRPMoneyUseCaseProvider;

    private Provider<DeepLinkingUseCase> providesDeepLinkingUseCaseProvider;

    private Provider<ContentUseCase> providesContentUseCaseProvider;

    private Provider<StoresUseCase> providesStoresUseCaseProvider;

    private Provider<B2BUseCase> providesB2BUseCaseProvider;

    private Provider<WishlistUseCase> providesWishlistUseCaseProvider;

    private Provider<BiometricsUseCase> providesBiometricsUseCaseProvider;

    private Provider<AnalyticsService> providesAnalyticsServiceProvider;

    private Provider<PayInStoreUseCase> providesPayInStoreUseCaseProvider;

    private Provider<KlevuAnalyticsProvider> providesKlevuAnalyticsServiceProvider;

    private Provider<NostoAnalyticsProvider> providesNostoAnalyticsProvider;

    private Provider<GiftRegistryUseCase> providesGiftRegistryUseCaseProvider;

    /**
     * Contextual services for activity access, activity results and third-party sign-in. They are
     * assigned in initialize from contextualModule.
     */
    private Provider<ActivityProvider> activityProvider;

    private Provider<ContextualResultManager> contextualResultManagerProvider;

    private Provider<FacebookAuthService> facebookAuthServiceProvider;

    private Provider<GoogleAuthService> providesGoogleLoginServiceProvider;

    /**
     * The OTP screens are held as Provider fields assigned in initialize, unlike the screens built
     * by the per-call methods below. Obtain their instances through get().
     */
    private Provider<BuyAirtimeOTPCoordinator> buyAirtimeOTPCoordinatorProvider;

    private Provider<BuyAirtimeOTPRouter> buyAirtimeOTPRouterProvider;

    private Provider<BuyAirtimeOTPViewModelProvider> buyAirtimeOTPViewModelProvider;

    private Provider<MrpMoneyOTPCoordinator> mrpMoneyOTPCoordinatorProvider;

    private Provider<MrpMoneyOTPRouter> mrpMoneyOTPRouterProvider;

    private Provider<MrpMoneyOTPViewModelProvider> mrpMoneyOTPViewModelProvider;

    private Provider<ProductListingCoordinator> productListingCoordinatorProvider;

    private Provider<ProductListingRouter> productListingRouterProvider;

    /**
     * Typed as the nested ProductListingViewModelProvider, not the view model itself. Callers
     * receive the provider object and create the view model from it.
     */
    private Provider<ProductListingViewModel.ProductListingViewModelProvider> productListingViewModelProvider;

    /**
     * Assigned in initialize like the others, and null until that has run.
     */
    private Provider<LocationService> locationServiceProvider;

    /**
     * Only DaggerAppComponent can reach this private constructor. serviceModuleParam is used only
     * while initialize runs and is not stored, unlike the other three modules, so later methods
     * cannot reach the ServiceModule directly.
     */
    private StoreComponentImpl(AppComponentImpl appComponentImpl, UseCaseModule useCaseModuleParam,
        ContextualModule contextualModuleParam, DivisionModule divisionModuleParam,
        ServiceModule serviceModuleParam) {
      this.appComponentImpl = appComponentImpl;
      this.useCaseModule = useCaseModuleParam;
      this.contextualModule = contextualModuleParam;
      this.divisionModule = divisionModuleParam;
      // Must stay the last step. Every Provider field is null until initialize assigns it, so a
      // method like deeplinkService() called before this point would throw a NullPointerException.
      // The module fields are assigned first so they are in place when the providers are created.
      initialize(useCaseModuleParam, contextualModuleParam, divisionModuleParam, serviceModuleParam);

    }

    /**
     * Each screen factory method below works the same way. It builds a new instance through its
     * no-argument factory, then fills its members with the matching inject method. Nothing is
     * cached, so two calls give two distinct objects. The injected members are still unset while
     * the instance's own constructor runs.
     */
    private SignInCoordinator signInCoordinator() {
      return injectSignInCoordinator(SignInCoordinator_Factory.newInstance());
    }

    private SignInRouter signInRouter() {
      return injectSignInRouter(SignInRouter_Factory.newInstance());
    }

    private SignInViewModel signInViewModel() {
      return injectSignInViewModel(SignInViewModel_Factory.newInstance());
    }

    private RegisterCoordinator registerCoordinator() {
      return injectRegisterCoordinator(RegisterCoordinator_Factory.newInstance());
    }

    private RegisterRouter registerRouter() {
      return injectRegisterRouter(RegisterRouter_Factory.newInstance());
    }

    private RegisterViewModel registerViewModel() {
      return injectRegisterViewModel(RegisterViewModel_Factory.newInstance());
    }

    /**
     * Each call builds a new DeeplinkService from the current provider values. Callers that need
     * one shared instance must keep the result themselves.
     */
    private DeeplinkService deeplinkService() {
      // Each call fetches fresh values from three providers, including the parent component's
      // application context, and passes the stored useCaseModule as the receiver. The result is
      // not cached here, so each call yields whatever the module method returns for these
      // arguments. This method is the reason useCaseModule is kept as a field after construction.
      return UseCaseModule_ProvidesDeeplinkServiceFactory.providesDeeplinkService(useCaseModule, providesDeepLinkingUseCaseProvider.get(), providesCustomerUseCaseProvider.get(), appComponentImpl.providesApplicationContextProvider.get());
    }

    private SignInOptionsCoordinator signInOptionsCoordinator() {
      return injectSignInOptionsCoordinator(SignInOptionsCoordinator_Factory.newInstance());
    }

    private SignInOptionsRouter signInOptionsRouter() {
      return injectSignInOptionsRouter(SignInOptionsRouter_Factory.newInstance());
    }

    private SignInOptionsViewModel signInOptionsViewModel() {
      return injectSignInOptionsViewModel(SignInOptionsViewModel_Factory.newInstance());
    }

    private ForgotPasswordCoordinator forgotPasswordCoordinator() {
      return injectForgotPasswordCoordinator(ForgotPasswordCoordinator_Factory.newInstance());
    }

    private ForgotPasswordRouter forgotPasswordRouter() {
      return injectForgotPasswordRouter(ForgotPasswordRouter_Factory.newInstance());
    }

    /**
     * Returns the nested ForgotPasswordViewModelProvider type, not a view model. The factory name
     * carries the nested type, so renaming either class breaks this call.
     */
    private ForgotPasswordViewModel.ForgotPasswordViewModelProvider forgotPasswordViewModelProvider(
        ) {
      return injectForgotPasswordViewModelProvider(ForgotPasswordViewModel_ForgotPasswordViewModelProvider_Factory.newInstance());
    }

    private ForgotPasswordSentCoordinator forgotPasswordSentCoordinator() {
      return injectForgotPasswordSentCoordinator(ForgotPasswordSentCoordinator_Factory.newInstance());
    }

    private ForgotPasswordSentRouter forgotPasswordSentRouter() {
      return injectForgotPasswordSentRouter(ForgotPasswordSentRouter_Factory.newInstance());
    }

    private ForgotPasswordSentViewModel forgotPasswordSentViewModel() {
      return injectForgotPasswordSentViewModel(ForgotPasswordSentViewModel_Factory.newInstance());
    }

    private AccountCoordinator accountCoordinator() {
      return injectAccountCoordinator(AccountCoordinator_Factory.newInstance());
    }

    /**
     * Follows the same per-call pattern. Each call gives a new, freshly injected
     * ContentCoordinator.
     */
    private ContentCoordinator contentCoordinator() {
      return injectContentCoordinator(ContentCoordinator_Factory.newInstance());
    }

    private AccountRouter accountRouter() {
      return injectAccountRouter(AccountRouter_Factory.newInstance());
    }

    private AccountViewModel accountViewModel() {
      return injectAccountViewModel(AccountViewModel_Factory.newInstance());
    }

    private ShopRootCoordinator shopRootCoordinator() {
      return injectShopRootCoordinator(ShopRootCoordinator_Factory.newInstance());
    }

    private ShopRootRouter shopRootRouter() {
      return injectShopRootRouter(ShopRootRouter_Factory.newInstance());
    }

    private ShopRootViewModel shopRootViewModel() {
      return injectShopRootViewModel(ShopRootViewModel_Factory.newInstance());
    }

    private ExploreRootCoordinator exploreRootCoordinator() {
      return injectExploreRootCoordinator(ExploreRootCoordinator_Factory.newInstance());
    }

    private ExploreRootRouter exploreRootRouter() {
      return injectExploreRootRouter(ExploreRootRouter_Factory.newInstance());
    }

    private ExploreRootViewModel exploreRootViewModel() {
      return injectExploreRootViewModel(ExploreRootViewModel_Factory.newInstance());
    }

    private ProductDetailCoordinator productDetailCoordinator() {
      return injectProductDetailCoordinator(ProductDetailCoordinator_Factory.newInstance());
    }

    private ProductDetailRouter productDetailRouter() {
      return injectProductDetailRouter(ProductDetailRouter_Factory.newInstance());
    }

    /**
     * Like forgotPasswordViewModelProvider(), this returns the nested provider type rather than
     * the view model. Each call injects a new provider instance.
     */
    private ProductDetailViewModel.ProductDetailViewModelProvider productDetailViewModelProvider(
        ) {
      return injectProductDetailViewModelProvider(ProductDetailViewModel_ProductDetailViewModelProvider_Factory.newInstance());
    }

    private LinkMRPMoneyCoordinator linkMRPMoneyCoordinator() {
      return injectLinkMRPMoneyCoordinator(LinkMRPMoneyCoordinator_Factory.newInstance());
    }

    private LinkMRPMoneyRouter linkMRPMoneyRouter() {
      return injectLinkMRPMoneyRouter(LinkMRPMoneyRouter_Factory.newInstance());
    }

    private LinkMRPMoneyViewModel linkMRPMoneyViewModel() {
      return injectLinkMRPMoneyViewModel(LinkMRPMoneyViewModel_Factory.newInstance());
    }

    private RegisterSuccessCoordinator registerSuccessCoordinator() {
      return injectRegisterSuccessCoordinator(RegisterSuccessCoordinator_Factory.newInstance());
    }

    private RegisterSuccessRouter registerSuccessRouter() {
      return injectRegisterSuccessRouter(RegisterSuccessRouter_Factory.newInstance());
    }

    private RegisterSuccessViewModel registerSuccessViewModel() {
      return injectRegisterSuccessViewModel(RegisterSuccessViewModel_Factory.newInstance());
    }

    /**
     * There is no coordinator or router method for this screen in this class. Only the view model
     * is built here, new on each call.
     */
    private EmailVerificationViewModel emailVerificationViewModel() {
      return injectEmailVerificationViewModel(EmailVerificationViewModel_Factory.newInstance());
    }

    private ResetPasswordCoordinator resetPasswordCoordinator() {
      return injectResetPasswordCoordinator(ResetPasswordCoordinator_Factory.newInstance());
    }

    private ResetPasswordRouter resetPasswordRouter() {
      return injectResetPasswordRouter(ResetPasswordRouter_Factory.newInstance());
    }

    private ResetPasswordViewModel resetPasswordViewModel() {
      return injectResetPasswordViewModel(ResetPasswordViewModel_Factory.newInstance());
    }

    private BagRootCoordinator bagRootCoordinator() {
      return injectBagRootCoordinator(BagRootCoordinator_Factory.newInstance());
    }

    private BagRootRouter bagRootRouter() {
      return injectBagRootRouter(BagRootRouter_Factory.newInstance());
    }

    private BagRootViewModel bagRootViewModel() {
      return injectBagRootViewModel(BagRootViewModel_Factory.newInstance());
    }

    /**
     * Built per call like the others. Product detail info and option view models are not shared
     * between callers.
     */
    private ProductDetailInfoViewModel productDetailInfoViewModel() {
      return injectProductDetailInfoViewModel(ProductDetailInfoViewModel_Factory.newInstance());
    }

    private ProductOptionViewModel productOptionViewModel() {
      return injectProductOptionViewModel(ProductOptionViewModel_Factory.newInstance());
    }
  }
}
