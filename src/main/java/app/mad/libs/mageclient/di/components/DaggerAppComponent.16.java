package app.mad.libs.mageclient.di.components;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.ContentUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.DeepLinkingUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;
import app.mad.libs.mageclient.contextual.facebook.FacebookAuthService;
import app.mad.libs.mageclient.contextual.google.GoogleAuthService;
import app.mad.libs.mageclient.di.modules.division.DivisionModule;
import app.mad.libs.mageclient.di.modules.division.DivisionModule_ProvidesCurrentDivisionFactory;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary.RegistrySummaryCoordinator;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary.RegistrySummaryCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary.RegistrySummaryRouter;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary.RegistrySummaryRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary.RegistrySummaryViewController;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary.RegistrySummaryViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary.RegistrySummaryViewModel;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary.RegistrySummaryViewModel_RegistrySummaryViewModelProvider_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.SelectGiftRegistryCoordinator;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.SelectGiftRegistryCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.SelectGiftRegistryRouter;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.SelectGiftRegistryRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.livechat.LiveChatViewController;
import app.mad.libs.mageclient.screens.account.livechat.LiveChatViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.livechat.LiveChatViewModel;
import app.mad.libs.mageclient.screens.account.livechat.LiveChatViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.InsuranceOptionsRouteCoordinator;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.InsuranceOptionsRouteCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.InsuranceOptionsRouter;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.InsuranceOptionsRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.InsuranceOptionsViewController;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.InsuranceOptionsViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.InsuranceOptionsViewModel;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.InsuranceOptionsViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails.InsuranceOptionDetailsViewController;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails.InsuranceOptionDetailsViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails.InsuranceOptionDetailsViewModel;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails.InsuranceOptionDetailsViewModel_InsuranceOptionDetailsViewModelProvider_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails.InsuranceOptionsDetailsRouteCoordinator;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails.InsuranceOptionsDetailsRouteCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails.InsuranceOptionsDetailsRouter;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails.InsuranceOptionsDetailsRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime.BuyAirtimeCoordinator;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime.BuyAirtimeCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime.BuyAirtimeRouter;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime.BuyAirtimeRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime.BuyAirtimeViewController;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime.BuyAirtimeViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime.BuyAirtimeViewModel;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime.BuyAirtimeViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp.BuyAirtimeOTPViewController;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp.BuyAirtimeOTPViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp.BuyAirtimeOTPViewModelProvider;
import app.mad.libs.mageclient.screens.bag.guestprompt.BagGuestPromptCoordinator;
import app.mad.libs.mageclient.screens.bag.guestprompt.BagGuestPromptCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.bag.guestprompt.BagGuestPromptRouter;
import app.mad.libs.mageclient.screens.bag.guestprompt.BagGuestPromptRouter_MembersInjector;
import app.mad.libs.mageclient.screens.bag.guestprompt.BagGuestPromptViewController;
import app.mad.libs.mageclient.screens.bag.guestprompt.BagGuestPromptViewController_MembersInjector;
import app.mad.libs.mageclient.screens.bag.guestprompt.BagGuestPromptViewModel;
import app.mad.libs.mageclient.screens.bag.guestprompt.BagGuestPromptViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.giftvoucher.GiftVoucherInfoView;
import app.mad.libs.mageclient.screens.product.detail.giftvoucher.GiftVoucherInfoViewModel;
import app.mad.libs.mageclient.screens.product.detail.giftvoucher.GiftVoucherInfoViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.product.detail.giftvoucher.GiftVoucherInfoView_MembersInjector;
import app.mad.libs.mageclient.service.deeplink.DivisionalDeeplinkUseCaseProvider;
import app.mad.libs.mageclient.service.deeplink.DivisionalDeeplinkUseCaseProvider_MembersInjector;
import app.mad.libs.mageclient.shared.content.pager.page.RootContentViewController;
import app.mad.libs.mageclient.shared.content.pager.page.RootContentViewController_MembersInjector;
import app.mad.libs.mageclient.shared.content.viewcontroller.cms.CMSContentWebviewViewController;
import app.mad.libs.mageclient.shared.content.viewcontroller.cms.CMSContentWebviewViewController_MembersInjector;
import app.mad.libs.mageclient.shared.content.viewcontroller.cms.CMSContentWebviewViewModel;
import app.mad.libs.mageclient.shared.content.viewcontroller.cms.CMSContentWebviewViewModel_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the injection wiring for the app's screens. Each screen's members are filled in this
 * order: coordinator, then router, then view model, then view controller.
 */
public final class DaggerAppComponent {
  /**
   * Every injectX method sets members on an instance it did not create and returns that same
   * instance, so a caller can inject and use it in one expression.
   */
  private static final class StoreComponentImpl implements StoreComponent {
    /**
     * The Provider fields are not final and have no initializer, so they are null until assigned.
     * An inject method that calls get() on one before that throws NullPointerException.
     */
    private Provider<FacebookAuthService> facebookAuthServiceProvider;

    private Provider<GoogleAuthService> providesGoogleLoginServiceProvider;

    private Provider<CustomersUseCase> providesCustomerUseCaseProvider;

    private Provider<CartsUseCase> providesCartUseCaseProvider;

    private Provider<ConnectivityUseCase> providesConnectivityUseCaseProvider;

    private Provider<DeepLinkingUseCase> providesDeepLinkingUseCaseProvider;

    private Provider<MrpMoneyUseCase> providesMRPMoneyUseCaseProvider;

    private Provider<GiftRegistryUseCase> providesGiftRegistryUseCaseProvider;

    private Provider<ContentUseCase> providesContentUseCaseProvider;

    private Provider<ValidationUseCase> providesValidationUseCaseProvider;

    /**
     * The OTP controller receives the object this provider yields, not a view model itself.
     * Building the view model is left to that object.
     */
    private Provider<BuyAirtimeOTPViewModelProvider> buyAirtimeOTPViewModelProvider;

    /**
     * Parent component. The screen coordinators take their router service from it, so navigation
     * is not wired in this class.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Passed straight to the division factory on each CMS view model injection. No Provider caches
     * the division here.
     */
    private final DivisionModule divisionModule;

    /**
     * The controller gets a view model provider from provider2(), not a view model, so it controls
     * when the view model is built.
     */
    private RootContentViewController injectRootContentViewController(RootContentViewController instance) {
      RootContentViewController_MembersInjector.injectViewModelProvider(instance, provider2());
      RootContentViewController_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    /**
     * The coordinator only needs the shared router service. It is the bottom of the Airtime chain,
     * so building it needs nothing else from this class.
     */
    private BuyAirtimeCoordinator injectBuyAirtimeCoordinator(BuyAirtimeCoordinator instance) {
      BuyAirtimeCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private BuyAirtimeRouter injectBuyAirtimeRouter(BuyAirtimeRouter instance) {
      // The router gets its coordinator from buyAirtimeCoordinator(), so the coordinator's router
      // service is already set when the router receives it.
      BuyAirtimeRouter_MembersInjector.injectCoordinator(instance, buyAirtimeCoordinator());
      return instance;
    }

    /**
     * Each use case is read from its Provider at injection time. Whether repeated injections share
     * one instance depends on how those providers are scoped.
     */
    private BuyAirtimeViewModel injectBuyAirtimeViewModel(BuyAirtimeViewModel instance) {
      BuyAirtimeViewModel_MembersInjector.injectRouter(instance, buyAirtimeRouter());
      BuyAirtimeViewModel_MembersInjector.injectValidation(instance, providesValidationUseCaseProvider.get());
      BuyAirtimeViewModel_MembersInjector.injectMrpMoneyUseCase(instance, providesMRPMoneyUseCaseProvider.get());
      BuyAirtimeViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private BuyAirtimeViewController injectBuyAirtimeViewController(BuyAirtimeViewController instance) {
      BuyAirtimeViewController_MembersInjector.injectViewModel(instance, buyAirtimeViewModel());
      return instance;
    }

    /**
     * The provider field is read with get() on every injection rather than built inline like the
     * other screens' view models.
     */
    private BuyAirtimeOTPViewController injectBuyAirtimeOTPViewController(
        BuyAirtimeOTPViewController instance) {
      BuyAirtimeOTPViewController_MembersInjector.injectViewModelProvider(instance, buyAirtimeOTPViewModelProvider.get());
      return instance;
    }

    private RegistrySummaryCoordinator injectRegistrySummaryCoordinator(
        RegistrySummaryCoordinator instance) {
      RegistrySummaryCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private RegistrySummaryRouter injectRegistrySummaryRouter(RegistrySummaryRouter instance) {
      RegistrySummaryRouter_MembersInjector.injectCoordinator(instance, registrySummaryCoordinator());
      return instance;
    }

    /**
     * This injects the nested provider type, not RegistrySummaryViewModel. The router and use
     * cases go to the provider, which then hands them to the view model it creates.
     */
    private RegistrySummaryViewModel.RegistrySummaryViewModelProvider injectRegistrySummaryViewModelProvider(
        RegistrySummaryViewModel.RegistrySummaryViewModelProvider instance) {
      RegistrySummaryViewModel_RegistrySummaryViewModelProvider_MembersInjector.injectRouter(instance, registrySummaryRouter());
      RegistrySummaryViewModel_RegistrySummaryViewModelProvider_MembersInjector.injectGiftRegistryUseCase(instance, providesGiftRegistryUseCaseProvider.get());
      RegistrySummaryViewModel_RegistrySummaryViewModelProvider_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private RegistrySummaryViewController injectRegistrySummaryViewController(
        RegistrySummaryViewController instance) {
      // The controller takes the nested provider from registrySummaryViewModelProvider(), so its
      // dependencies are already injected.
      RegistrySummaryViewController_MembersInjector.injectViewModelProvider(instance, registrySummaryViewModelProvider());
      return instance;
    }

    private BagGuestPromptCoordinator injectBagGuestPromptCoordinator(
        BagGuestPromptCoordinator instance) {
      BagGuestPromptCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private BagGuestPromptRouter injectBagGuestPromptRouter(BagGuestPromptRouter instance) {
      BagGuestPromptRouter_MembersInjector.injectCoordinator(instance, bagGuestPromptCoordinator());
      return instance;
    }

    /**
     * Unlike the eager get() calls, both auth services are wrapped in DoubleCheck.lazy. Neither is
     * built unless the view model calls get() on the Lazy. The first call builds it and later
     * calls return that same cached result.
     */
    private BagGuestPromptViewModel injectBagGuestPromptViewModel(BagGuestPromptViewModel instance) {
      BagGuestPromptViewModel_MembersInjector.injectRouter(instance, bagGuestPromptRouter());
      // If the user never starts a Google sign-in, the Google auth service is never built.
      BagGuestPromptViewModel_MembersInjector.injectLazyGoogleAuthService(instance, DoubleCheck.lazy(providesGoogleLoginServiceProvider));
      BagGuestPromptViewModel_MembersInjector.injectLazyFacebookAuthService(instance, DoubleCheck.lazy(facebookAuthServiceProvider));
      // Customers and connectivity are resolved immediately, unlike the two auth services above.
      BagGuestPromptViewModel_MembersInjector.injectCustomers(instance, providesCustomerUseCaseProvider.get());
      BagGuestPromptViewModel_MembersInjector.injectConnectivityUseCase(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private BagGuestPromptViewController injectBagGuestPromptViewController(
        BagGuestPromptViewController instance) {
      BagGuestPromptViewController_MembersInjector.injectBagGuestPromptViewModel(instance, bagGuestPromptViewModel());
      return instance;
    }

    /**
     * Live chat needs only connectivity. It has no router or coordinator, so it has no navigation
     * wiring in this class.
     */
    private LiveChatViewModel injectLiveChatViewModel(LiveChatViewModel instance) {
      LiveChatViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private LiveChatViewController injectLiveChatViewController(LiveChatViewController instance) {
      LiveChatViewController_MembersInjector.injectViewModel(instance, liveChatViewModel());
      return instance;
    }

    /**
     * This follows the same pattern as the Airtime and registry coordinators: only the router
     * service from the parent component is injected.
     */
    private InsuranceOptionsRouteCoordinator injectInsuranceOptionsRouteCoordinator(
        InsuranceOptionsRouteCoordinator instance) {
      InsuranceOptionsRouteCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private InsuranceOptionsRouter injectInsuranceOptionsRouter(InsuranceOptionsRouter instance) {
      InsuranceOptionsRouter_MembersInjector.injectCoordinator(instance, insuranceOptionsRouteCoordinator());
      return instance;
    }

    private InsuranceOptionsViewModel injectInsuranceOptionsViewModel(
        InsuranceOptionsViewModel instance) {
      InsuranceOptionsViewModel_MembersInjector.injectRouter(instance, insuranceOptionsRouter());
      InsuranceOptionsViewModel_MembersInjector.injectMrpMoneyUseCase(instance, providesMRPMoneyUseCaseProvider.get());
      InsuranceOptionsViewModel_MembersInjector.injectConnectivityUseCase(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private InsuranceOptionsViewController injectInsuranceOptionsViewController(
        InsuranceOptionsViewController instance) {
      InsuranceOptionsViewController_MembersInjector.injectViewModel(instance, insuranceOptionsViewModel());
      return instance;
    }

    private InsuranceOptionsDetailsRouteCoordinator injectInsuranceOptionsDetailsRouteCoordinator(
        InsuranceOptionsDetailsRouteCoordinator instance) {
      InsuranceOptionsDetailsRouteCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private InsuranceOptionsDetailsRouter injectInsuranceOptionsDetailsRouter(
        InsuranceOptionsDetailsRouter instance) {
      InsuranceOptionsDetailsRouter_MembersInjector.injectCoordinator(instance, insuranceOptionsDetailsRouteCoordinator());
      return instance;
    }

    /**
     * Again a nested provider type, not the view model. It needs the router and three use cases:
     * connectivity, money and customers.
     */
    private InsuranceOptionDetailsViewModel.InsuranceOptionDetailsViewModelProvider injectInsuranceOptionDetailsViewModelProvider(
        InsuranceOptionDetailsViewModel.InsuranceOptionDetailsViewModelProvider instance) {
      InsuranceOptionDetailsViewModel_InsuranceOptionDetailsViewModelProvider_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      InsuranceOptionDetailsViewModel_InsuranceOptionDetailsViewModelProvider_MembersInjector.injectMrpMoneyUseCase(instance, providesMRPMoneyUseCaseProvider.get());
      InsuranceOptionDetailsViewModel_InsuranceOptionDetailsViewModelProvider_MembersInjector.injectCustomersUseCase(instance, providesCustomerUseCaseProvider.get());
      // The details router comes from insuranceOptionsDetailsRouter(), not from the options-list
      // router above. The two screens navigate through separate coordinators.
      InsuranceOptionDetailsViewModel_InsuranceOptionDetailsViewModelProvider_MembersInjector.injectRouter(instance, insuranceOptionsDetailsRouter());
      return instance;
    }

    private InsuranceOptionDetailsViewController injectInsuranceOptionDetailsViewController(
        InsuranceOptionDetailsViewController instance) {
      // The controller holds the provider produced by insuranceOptionDetailsViewModelProvider(),
      // whose members are already injected.
      InsuranceOptionDetailsViewController_MembersInjector.injectViewModelProvider(instance, insuranceOptionDetailsViewModelProvider());
      return instance;
    }

    /**
     * This view model has no router or coordinator of its own. It reuses productDetailRouter(), so
     * its navigation goes through the product detail router.
     */
    private GiftVoucherInfoViewModel injectGiftVoucherInfoViewModel(
        GiftVoucherInfoViewModel instance) {
      GiftVoucherInfoViewModel_MembersInjector.injectCustomersUseCase(instance, providesCustomerUseCaseProvider.get());
      GiftVoucherInfoViewModel_MembersInjector.injectValidation(instance, providesValidationUseCaseProvider.get());
      GiftVoucherInfoViewModel_MembersInjector.injectRouter(instance, productDetailRouter());
      // The carts use case is the only place in this class where the cart Provider is read.
      GiftVoucherInfoViewModel_MembersInjector.injectCartsUseCase(instance, providesCartUseCaseProvider.get());
      return instance;
    }

    private GiftVoucherInfoView injectGiftVoucherInfoView(GiftVoucherInfoView instance) {
      GiftVoucherInfoView_MembersInjector.injectViewModel(instance, giftVoucherInfoViewModel());
      return instance;
    }

    /**
     * This is the only consumer here of the deep linking Provider. Only the use case is injected;
     * it has no router.
     */
    private DivisionalDeeplinkUseCaseProvider injectDivisionalDeeplinkUseCaseProvider(
        DivisionalDeeplinkUseCaseProvider instance) {
      DivisionalDeeplinkUseCaseProvider_MembersInjector.injectDeepLinkingUseCase(instance, providesDeepLinkingUseCaseProvider.get());
      return instance;
    }

    /**
     * The CMS view model takes its router from contentWebViewRouter(), not a dedicated coordinator
     * chain.
     */
    private CMSContentWebviewViewModel injectCMSContentWebviewViewModel(
        CMSContentWebviewViewModel instance) {
      CMSContentWebviewViewModel_MembersInjector.injectRouter(instance, contentWebViewRouter());
      // The division is taken from divisionModule each time a view model is injected.
      CMSContentWebviewViewModel_MembersInjector.injectDivision(instance, DivisionModule_ProvidesCurrentDivisionFactory.providesCurrentDivision(divisionModule));
      CMSContentWebviewViewModel_MembersInjector.injectContentUseCase(instance, providesContentUseCaseProvider.get());
      return instance;
    }

    private CMSContentWebviewViewController injectCMSContentWebviewViewController(
        CMSContentWebviewViewController instance) {
      // This is the only screen here whose inject method is named after the view model field, not
      // a plain viewModel member.
      CMSContentWebviewViewController_MembersInjector.injectContentWebviewViewModel(instance, cMSContentWebviewViewModel());
      return instance;
    }

    /**
     * This screen stops at coordinator and router. There is no view model or controller injection
     * for it in this class.
     */
    private SelectGiftRegistryCoordinator injectSelectGiftRegistryCoordinator(
        SelectGiftRegistryCoordinator instance) {
      SelectGiftRegistryCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private SelectGiftRegistryRouter injectSelectGiftRegistryRouter(
        SelectGiftRegistryRouter instance) {
      // The router is given the coordinator from selectGiftRegistryCoordinator(), whose router
      // service is already set.
      SelectGiftRegistryRouter_MembersInjector.injectCoordinator(instance, selectGiftRegistryCoordinator());
      return instance;
    }
  }
}
