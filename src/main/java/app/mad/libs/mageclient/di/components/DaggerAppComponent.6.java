package app.mad.libs.mageclient.di.components;

import app.mad.libs.domain.usecases.B2BUseCase;
import app.mad.libs.domain.usecases.BiometricsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.ContentUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;
import app.mad.libs.mageclient.MainActivity;
import app.mad.libs.mageclient.MainActivity_MembersInjector;
import app.mad.libs.mageclient.contextual.ContextualResultManager;
import app.mad.libs.mageclient.contextual.activity.ActivityProvider;
import app.mad.libs.mageclient.contextual.facebook.FacebookAuthService;
import app.mad.libs.mageclient.contextual.google.GoogleAuthService;
import app.mad.libs.mageclient.di.modules.division.ContextualModule;
import app.mad.libs.mageclient.di.modules.division.ContextualModule_ProvidesRemoteConfigServiceFactory;
import app.mad.libs.mageclient.screens.account.AccountCoordinator;
import app.mad.libs.mageclient.screens.account.AccountCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.AccountRootViewController;
import app.mad.libs.mageclient.screens.account.AccountRootViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.AccountRouter;
import app.mad.libs.mageclient.screens.account.AccountRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.AccountViewModel;
import app.mad.libs.mageclient.screens.account.AccountViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary.RegistrySummaryViewController;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.SelectGiftRegistryViewController;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.card.SelectRegistryInfoCard;
import app.mad.libs.mageclient.screens.account.livechat.LiveChatViewController;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.InsuranceOptionsViewController;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails.InsuranceOptionDetailsViewController;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime.BuyAirtimeViewController;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp.BuyAirtimeOTPViewController;
import app.mad.libs.mageclient.screens.bag.guestprompt.BagGuestPromptViewController;
import app.mad.libs.mageclient.screens.bag.payment.paymentotp.PaymentOTPViewController;
import app.mad.libs.mageclient.screens.product.detail.bundle.AddBundleToBagViewController;
import app.mad.libs.mageclient.screens.product.detail.bundle.ProductBundleView;
import app.mad.libs.mageclient.screens.product.detail.giftvoucher.GiftVoucherInfoView;
import app.mad.libs.mageclient.screens.product.detail.instalmentCalculator.InstalmentCalculatorViewController;
import app.mad.libs.mageclient.screens.scantopay.otp.ScanToPayOTPCompletionViewController;
import app.mad.libs.mageclient.screens.scantopay.otp.ScanToPayOTPViewController;
import app.mad.libs.mageclient.screens.shop.ShopRootCoordinator;
import app.mad.libs.mageclient.screens.shop.ShopRootCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.shop.ShopRootRouter;
import app.mad.libs.mageclient.screens.shop.ShopRootRouter_MembersInjector;
import app.mad.libs.mageclient.screens.signin.forgotpassword.ForgotPasswordCoordinator;
import app.mad.libs.mageclient.screens.signin.forgotpassword.ForgotPasswordCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.signin.forgotpassword.ForgotPasswordRouter;
import app.mad.libs.mageclient.screens.signin.forgotpassword.ForgotPasswordRouter_MembersInjector;
import app.mad.libs.mageclient.screens.signin.forgotpassword.ForgotPasswordViewController;
import app.mad.libs.mageclient.screens.signin.forgotpassword.ForgotPasswordViewController_MembersInjector;
import app.mad.libs.mageclient.screens.signin.forgotpassword.ForgotPasswordViewModel;
import app.mad.libs.mageclient.screens.signin.forgotpassword.ForgotPasswordViewModel_ForgotPasswordViewModelProvider_MembersInjector;
import app.mad.libs.mageclient.screens.signin.forgotpasswordsent.ForgotPasswordSentCoordinator;
import app.mad.libs.mageclient.screens.signin.forgotpasswordsent.ForgotPasswordSentCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.signin.forgotpasswordsent.ForgotPasswordSentRouter;
import app.mad.libs.mageclient.screens.signin.forgotpasswordsent.ForgotPasswordSentRouter_MembersInjector;
import app.mad.libs.mageclient.screens.signin.forgotpasswordsent.ForgotPasswordSentViewController;
import app.mad.libs.mageclient.screens.signin.forgotpasswordsent.ForgotPasswordSentViewController_MembersInjector;
import app.mad.libs.mageclient.screens.signin.forgotpasswordsent.ForgotPasswordSentViewModel;
import app.mad.libs.mageclient.screens.signin.forgotpasswordsent.ForgotPasswordSentViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.signin.register.RegisterCoordinator;
import app.mad.libs.mageclient.screens.signin.register.RegisterCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.signin.register.RegisterRouter;
import app.mad.libs.mageclient.screens.signin.register.RegisterRouter_MembersInjector;
import app.mad.libs.mageclient.screens.signin.register.RegisterViewController;
import app.mad.libs.mageclient.screens.signin.register.RegisterViewController_MembersInjector;
import app.mad.libs.mageclient.screens.signin.register.RegisterViewModel;
import app.mad.libs.mageclient.screens.signin.register.RegisterViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.signin.signin.SignInCoordinator;
import app.mad.libs.mageclient.screens.signin.signin.SignInCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.signin.signin.SignInRouter;
import app.mad.libs.mageclient.screens.signin.signin.SignInRouter_MembersInjector;
import app.mad.libs.mageclient.screens.signin.signin.SignInViewController;
import app.mad.libs.mageclient.screens.signin.signin.SignInViewController_MembersInjector;
import app.mad.libs.mageclient.screens.signin.signin.SignInViewModel;
import app.mad.libs.mageclient.screens.signin.signin.SignInViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.signin.signinoptions.SignInOptionsCoordinator;
import app.mad.libs.mageclient.screens.signin.signinoptions.SignInOptionsCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.signin.signinoptions.SignInOptionsRouter;
import app.mad.libs.mageclient.screens.signin.signinoptions.SignInOptionsRouter_MembersInjector;
import app.mad.libs.mageclient.screens.signin.signinoptions.SignInOptionsViewController;
import app.mad.libs.mageclient.screens.signin.signinoptions.SignInOptionsViewController_MembersInjector;
import app.mad.libs.mageclient.screens.signin.signinoptions.SignInOptionsViewModel;
import app.mad.libs.mageclient.screens.signin.signinoptions.SignInOptionsViewModel_MembersInjector;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;
import app.mad.libs.mageclient.service.deeplink.DivisionalDeeplinkUseCaseProvider;
import app.mad.libs.mageclient.shared.content.routing.ContentCoordinator;
import app.mad.libs.mageclient.shared.content.routing.ContentCoordinator_MembersInjector;
import app.mad.libs.mageclient.shared.content.viewcontroller.cms.CMSContentWebviewViewController;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holder for the Dagger component implementations. StoreComponentImpl below wires the sign-in,
 * register, forgot-password, account and shop screens, plus MainActivity, from providers it holds
 * itself and providers on its parent AppComponentImpl.
 */
public final class DaggerAppComponent {

/**
 * Subcomponent implementation. Store-level bindings (use cases, auth services, analytics) come
 * from its own Provider fields. Router, cart summary, active divisions and push utility bindings
 * are read from appComponentImpl, so those follow the parent's scope, not this one's.
 */
private static final class StoreComponentImpl implements StoreComponent {
  /**
   * These Provider fields are not final and are read only when an inject method runs. Each get()
   * asks the provider again, so whether two screens share an instance depends on how each provider
   * is scoped, not on this class.
   */
  private Provider<ActivityProvider> activityProvider;

  private Provider<ContextualResultManager> contextualResultManagerProvider;

  private Provider<FacebookAuthService> facebookAuthServiceProvider;

  private Provider<AnalyticsService> providesAnalyticsServiceProvider;

  private Provider<B2BUseCase> providesB2BUseCaseProvider;

  private Provider<BiometricsUseCase> providesBiometricsUseCaseProvider;

  private Provider<ConnectivityUseCase> providesConnectivityUseCaseProvider;

  private Provider<ContentUseCase> providesContentUseCaseProvider;

  private Provider<CustomersUseCase> providesCustomerUseCaseProvider;

  private Provider<GoogleAuthService> providesGoogleLoginServiceProvider;

  private Provider<MrpMoneyUseCase> providesMRPMoneyUseCaseProvider;

  private Provider<ValidationUseCase> providesValidationUseCaseProvider;

  /**
   * Parent component. Every appComponentImpl.*Provider read below goes through this reference, so
   * it must be set before any inject call.
   */
  private final AppComponentImpl appComponentImpl;

  /**
   * Passed straight to the remote-config factory method, which is called directly rather than
   * through a cached Provider.
   */
  private final ContextualModule contextualModule;

  /**
   * Each public inject override only forwards to the matching private inject method. Adding a
   * target type to StoreComponent needs both an override here and its member-injection method.
   */
  @Override
  public void inject(BuyAirtimeViewController target) {
    injectBuyAirtimeViewController(target);
  }

  @Override
  public void inject(BuyAirtimeOTPViewController target) {
    injectBuyAirtimeOTPViewController(target);
  }

  @Override
  public void inject(RegistrySummaryViewController target) {
    injectRegistrySummaryViewController(target);
  }

  @Override
  public void inject(BagGuestPromptViewController target) {
    injectBagGuestPromptViewController(target);
  }

  @Override
  public void inject(LiveChatViewController target) {
    injectLiveChatViewController(target);
  }

  @Override
  public void inject(InsuranceOptionsViewController target) {
    injectInsuranceOptionsViewController(target);
  }

  @Override
  public void inject(InsuranceOptionDetailsViewController target) {
    injectInsuranceOptionDetailsViewController(target);
  }

  @Override
  public void inject(GiftVoucherInfoView target) {
    injectGiftVoucherInfoView(target);
  }

  @Override
  public void inject(DivisionalDeeplinkUseCaseProvider target) {
    injectDivisionalDeeplinkUseCaseProvider(target);
  }

  @Override
  public void inject(CMSContentWebviewViewController target) {
    injectCMSContentWebviewViewController(target);
  }

  @Override
  public void inject(SelectGiftRegistryViewController target) {
    injectSelectGiftRegistryViewController(target);
  }

  @Override
  public void inject(SelectRegistryInfoCard target) {
    injectSelectRegistryInfoCard(target);
  }

  @Override
  public void inject(PaymentOTPViewController target) {
    injectPaymentOTPViewController(target);
  }

  @Override
  public void inject(ScanToPayOTPViewController target) {
    injectScanToPayOTPViewController(target);
  }

  @Override
  public void inject(ScanToPayOTPCompletionViewController target) {
    injectScanToPayOTPCompletionViewController(target);
  }

  @Override
  public void inject(ProductBundleView target) {
    injectProductBundleView(target);
  }

  @Override
  public void inject(AddBundleToBagViewController target) {
    injectAddBundleToBagViewController(target);
  }

  @Override
  public void inject(InstalmentCalculatorViewController target) {
    injectInstalmentCalculatorViewController(target);
  }

  /**
   * Coordinators at the bottom of each screen chain receive the app-level router service from the
   * parent component, so navigation from every flow goes through the parent's router binding.
   */
  private SignInCoordinator injectSignInCoordinator(SignInCoordinator instance) {
    SignInCoordinator_MembersInjector.injectRouterService(instance, this.appComponentImpl.providesRouterProvider.get());
    return instance;
  }

  /**
   * Routers get their coordinator from a factory method on this class rather than a field. Each
   * call therefore builds or fetches through that method's own rules.
   */
  private SignInRouter injectSignInRouter(SignInRouter instance) {
    SignInRouter_MembersInjector.injectCoordinator(instance, signInCoordinator());
    return instance;
  }

  /**
   * The members are set in call order on the instance that was passed in, and the same object is
   * returned. The router is set last. Its chain builds router, then coordinator, then the app
   * router service.
   */
  private SignInViewModel injectSignInViewModel(SignInViewModel instance) {
    SignInViewModel_MembersInjector.injectCustomers(instance, this.providesCustomerUseCaseProvider.get());
    SignInViewModel_MembersInjector.injectConnectivity(instance, this.providesConnectivityUseCaseProvider.get());
    SignInViewModel_MembersInjector.injectBiometricsUseCase(instance, this.providesBiometricsUseCaseProvider.get());
    SignInViewModel_MembersInjector.injectAnalyticsService(instance, this.providesAnalyticsServiceProvider.get());
    SignInViewModel_MembersInjector.injectRouter(instance, signInRouter());
    return instance;
  }

  /**
   * The view controller gets a fully injected view model, so one injection call pulls in the whole
   * view model, router and coordinator chain.
   */
  private SignInViewController injectSignInViewController(SignInViewController instance) {
    SignInViewController_MembersInjector.injectViewModel(instance, signInViewModel());
    return instance;
  }

  private RegisterCoordinator injectRegisterCoordinator(RegisterCoordinator instance) {
    RegisterCoordinator_MembersInjector.injectRouterService(instance, this.appComponentImpl.providesRouterProvider.get());
    return instance;
  }

  private RegisterRouter injectRegisterRouter(RegisterRouter instance) {
    RegisterRouter_MembersInjector.injectCoordinator(instance, registerCoordinator());
    return instance;
  }

  private RegisterViewModel injectRegisterViewModel(RegisterViewModel instance) {
    RegisterViewModel_MembersInjector.injectConnectivity(instance, this.providesConnectivityUseCaseProvider.get());
    RegisterViewModel_MembersInjector.injectValidation(instance, this.providesValidationUseCaseProvider.get());
    RegisterViewModel_MembersInjector.injectCustomers(instance, this.providesCustomerUseCaseProvider.get());
    RegisterViewModel_MembersInjector.injectBiometricsUseCase(instance, this.providesBiometricsUseCaseProvider.get());
    RegisterViewModel_MembersInjector.injectAnalyticsService(instance, this.providesAnalyticsServiceProvider.get());
    RegisterViewModel_MembersInjector.injectRouter(instance, registerRouter());
    return instance;
  }

  private RegisterViewController injectRegisterViewController(RegisterViewController instance) {
    RegisterViewController_MembersInjector.injectViewModel(instance, registerViewModel());
    return instance;
  }

  /**
   * MainActivity mixes eager and deferred dependencies. Everything is fetched now except the
   * contextual result manager, which is wrapped in a Lazy.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectRouterProviderService(instance, this.appComponentImpl.providesRouterServiceProvider.get());
    // DoubleCheck.lazy defers the first get() on contextualResultManagerProvider until the
    // activity first reads the Lazy. That Lazy then keeps returning the same instance, even if the
    // provider is unscoped.
    MainActivity_MembersInjector.injectContextualResultManager(instance, DoubleCheck.lazy(this.contextualResultManagerProvider));
    MainActivity_MembersInjector.injectActivityProvider(instance, this.activityProvider.get());
    MainActivity_MembersInjector.injectDeeplinkService(instance, deeplinkService());
    // The factory method is invoked directly on each MainActivity injection. With no Provider in
    // between, nothing here caches the result across injections.
    MainActivity_MembersInjector.injectRemoteConfigService(instance, ContextualModule_ProvidesRemoteConfigServiceFactory.providesRemoteConfigService(this.contextualModule));
    MainActivity_MembersInjector.injectCartSummaryService(instance, this.appComponentImpl.providesCartSummaryServiceProvider.get());
    MainActivity_MembersInjector.injectPushWooshUtility(instance, this.appComponentImpl.providesPushWooshUtilityProvider.get());
    return instance;
  }

  private SignInOptionsCoordinator injectSignInOptionsCoordinator(SignInOptionsCoordinator instance) {
    SignInOptionsCoordinator_MembersInjector.injectRouterService(instance, this.appComponentImpl.providesRouterProvider.get());
    return instance;
  }

  private SignInOptionsRouter injectSignInOptionsRouter(SignInOptionsRouter instance) {
    SignInOptionsRouter_MembersInjector.injectCoordinator(instance, signInOptionsCoordinator());
    return instance;
  }

  /**
   * The Google and Facebook auth services are deferred. Neither is created unless the view model
   * reads its Lazy, so opening the options screen does not build an unused sign-in service.
   */
  private SignInOptionsViewModel injectSignInOptionsViewModel(SignInOptionsViewModel instance) {
    SignInOptionsViewModel_MembersInjector.injectRouter(instance, signInOptionsRouter());
    // Each injection wraps the provider in a new Lazy. Caching holds per Lazy, so two view model
    // instances may each trigger their own provider get().
    SignInOptionsViewModel_MembersInjector.injectLazyGoogleAuthService(instance, DoubleCheck.lazy(this.providesGoogleLoginServiceProvider));
    SignInOptionsViewModel_MembersInjector.injectLazyFacebookAuthService(instance, DoubleCheck.lazy(this.facebookAuthServiceProvider));
    SignInOptionsViewModel_MembersInjector.injectCustomers(instance, this.providesCustomerUseCaseProvider.get());
    SignInOptionsViewModel_MembersInjector.injectConnectivityUseCase(instance, this.providesConnectivityUseCaseProvider.get());
    return instance;
  }

  private SignInOptionsViewController injectSignInOptionsViewController(SignInOptionsViewController instance) {
    SignInOptionsViewController_MembersInjector.injectSignInOptionsViewModel(instance, signInOptionsViewModel());
    return instance;
  }

  private ForgotPasswordCoordinator injectForgotPasswordCoordinator(ForgotPasswordCoordinator instance) {
    ForgotPasswordCoordinator_MembersInjector.injectRouterService(instance,
        this.appComponentImpl.providesRouterProvider.get());
    return instance;
  }

  private ForgotPasswordRouter injectForgotPasswordRouter(ForgotPasswordRouter instance) {
    ForgotPasswordRouter_MembersInjector.injectCoordinator(instance,
        this.forgotPasswordCoordinator());
    return instance;
  }

  /**
   * This flow injects a nested ForgotPasswordViewModelProvider instead of the view model itself.
   * The view controller receives this provider object, and the view model is produced from it.
   */
  private ForgotPasswordViewModel.ForgotPasswordViewModelProvider injectForgotPasswordViewModelProvider(
      ForgotPasswordViewModel.ForgotPasswordViewModelProvider instance) {
    ForgotPasswordViewModel_ForgotPasswordViewModelProvider_MembersInjector.injectCustomers(instance,
        this.providesCustomerUseCaseProvider.get());
    ForgotPasswordViewModel_ForgotPasswordViewModelProvider_MembersInjector.injectConnectivity(instance,
        this.providesConnectivityUseCaseProvider.get());
    ForgotPasswordViewModel_ForgotPasswordViewModelProvider_MembersInjector.injectRouter(instance,
        this.forgotPasswordRouter());
    ForgotPasswordViewModel_ForgotPasswordViewModelProvider_MembersInjector.injectValidation(instance,
        this.providesValidationUseCaseProvider.get());
    return instance;
  }

  /**
   * The field set here is the view model provider built just above, not a view model instance.
   */
  private ForgotPasswordViewController injectForgotPasswordViewController(
      ForgotPasswordViewController instance) {
    ForgotPasswordViewController_MembersInjector.injectViewModelProvider(instance,
        this.forgotPasswordViewModelProvider());
    return instance;
  }

  private ForgotPasswordSentCoordinator injectForgotPasswordSentCoordinator(ForgotPasswordSentCoordinator instance) {
    ForgotPasswordSentCoordinator_MembersInjector.injectRouterService(instance,
        this.appComponentImpl.providesRouterProvider.get());
    return instance;
  }

  /**
   * The Sent router's coordinator member uses the setter named injectCoordinatorForgot. That name
   * must match the member-injector class, so renaming one side alone breaks this call.
   */
  private ForgotPasswordSentRouter injectForgotPasswordSentRouter(
      ForgotPasswordSentRouter instance) {
    ForgotPasswordSentRouter_MembersInjector.injectCoordinatorForgot(instance,
        this.forgotPasswordSentCoordinator());
    return instance;
  }

  private ForgotPasswordSentViewModel injectForgotPasswordSentViewModel(
      ForgotPasswordSentViewModel instance) {
    ForgotPasswordSentViewModel_MembersInjector.injectRouter(instance,
        this.forgotPasswordSentRouter());
    return instance;
  }

  private ForgotPasswordSentViewController injectForgotPasswordSentViewController(
      ForgotPasswordSentViewController instance) {
    ForgotPasswordSentViewController_MembersInjector.injectViewModelForgot(instance,
        this.forgotPasswordSentViewModel());
    return instance;
  }

  /**
   * The account coordinator gets the active divisions binding as well as the router service.
   */
  private AccountCoordinator injectAccountCoordinator(AccountCoordinator instance) {
    AccountCoordinator_MembersInjector.injectRouterProviderService(instance,
        this.appComponentImpl.providesRouterProvider.get());
    AccountCoordinator_MembersInjector.injectCurrentDivisionsProvider(instance,
        this.appComponentImpl.providesActiveDivisionsProvider.get());
    return instance;
  }

  /**
   * ContentCoordinator is wired by both AccountRouter and ShopRootRouter through
   * contentCoordinator(). Any change to its dependencies affects both flows.
   */
  private ContentCoordinator injectContentCoordinator(ContentCoordinator instance) {
    ContentCoordinator_MembersInjector.injectRouterService(instance,
        this.appComponentImpl.providesRouterProvider.get());
    ContentCoordinator_MembersInjector.injectActiveDivisions(instance,
        this.appComponentImpl.providesActiveDivisionsProvider.get());
    ContentCoordinator_MembersInjector.injectCustomersUseCase(instance,
        this.providesCustomerUseCaseProvider.get());
    return instance;
  }

  /**
   * AccountRouter holds two coordinators: its own flow coordinator and the shared content
   * coordinator.
   */
  private AccountRouter injectAccountRouter(AccountRouter instance) {
    AccountRouter_MembersInjector.injectCoordinator(instance, this.accountCoordinator());
    AccountRouter_MembersInjector.injectContentCoordinator(instance, this.contentCoordinator());
    return instance;
  }

  /**
   * AccountViewModel takes six dependencies. The router is set first, and constructing it builds
   * both coordinator chains before the use cases are fetched.
   */
  private AccountViewModel injectAccountViewModel(AccountViewModel instance) {
    AccountViewModel_MembersInjector.injectRouter(instance, this.accountRouter());
    AccountViewModel_MembersInjector.injectCustomersUseCase(instance, this.providesCustomerUseCaseProvider.get());
    AccountViewModel_MembersInjector.injectMrpMoneyUseCase(instance, this.providesMRPMoneyUseCaseProvider.get());
    AccountViewModel_MembersInjector.injectB2BUseCase(instance, this.providesB2BUseCaseProvider.get());
    AccountViewModel_MembersInjector.injectContentUseCase(instance, this.providesContentUseCaseProvider.get());
    AccountViewModel_MembersInjector.injectConnectivityUseCase(instance, this.providesConnectivityUseCaseProvider.get());
    return instance;
  }

  /**
   * The active divisions binding is fetched again here, separately from the one given to
   * AccountCoordinator. Whether both get the same object depends on the parent provider's scope.
   */
  private AccountRootViewController injectAccountRootViewController(
      AccountRootViewController instance) {
    AccountRootViewController_MembersInjector.injectViewModel(instance, this.accountViewModel());
    AccountRootViewController_MembersInjector.injectCurrentDivisionsProvider(instance, this.appComponentImpl.providesActiveDivisionsProvider.get());
    return instance;
  }

  private ShopRootCoordinator injectShopRootCoordinator(ShopRootCoordinator instance) {
    ShopRootCoordinator_MembersInjector.injectRouterService(instance,
        this.appComponentImpl.providesRouterProvider.get());
    return instance;
  }

  /**
   * ShopRootRouter has the same two-coordinator shape as AccountRouter: its own root coordinator
   * plus the shared content coordinator.
   */
  private ShopRootRouter injectShopRootRouter(ShopRootRouter instance) {
    ShopRootRouter_MembersInjector.injectCoordinator(instance, this.shopRootCoordinator());
    ShopRootRouter_MembersInjector.injectContentCoordinator(instance,
        this.contentCoordinator());
    return instance;
  }
}
}
