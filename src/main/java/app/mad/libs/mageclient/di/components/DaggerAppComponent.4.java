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
import app.mad.libs.mageclient.contextual.ContextualResultManager_Factory;
import app.mad.libs.mageclient.contextual.activity.ActivityProvider;
import app.mad.libs.mageclient.contextual.activity.ActivityProvider_Factory;
import app.mad.libs.mageclient.contextual.facebook.FacebookAuthService;
import app.mad.libs.mageclient.contextual.facebook.FacebookAuthService_Factory;
import app.mad.libs.mageclient.contextual.google.GoogleAuthService;
import app.mad.libs.mageclient.di.modules.division.ContextualModule;
import app.mad.libs.mageclient.di.modules.division.ContextualModule_ProvidesGoogleLoginServiceFactory;
import app.mad.libs.mageclient.di.modules.division.DivisionModule;
import app.mad.libs.mageclient.di.modules.division.DivisionModule_ProvidesCurrentDivisionFactory;
import app.mad.libs.mageclient.di.modules.division.DivisionModule_ProvidesKlevuAnalyticsServiceFactory;
import app.mad.libs.mageclient.di.modules.division.DivisionModule_ProvidesNostoAnalyticsProviderFactory;
import app.mad.libs.mageclient.di.modules.division.ServiceModule;
import app.mad.libs.mageclient.di.modules.division.ServiceModule_ProvidesAnalyticsServiceFactory;
import app.mad.libs.mageclient.di.modules.division.UseCaseModule;
import app.mad.libs.mageclient.di.modules.division.UseCaseModule_ProvidesB2BUseCaseFactory;
import app.mad.libs.mageclient.di.modules.division.UseCaseModule_ProvidesBiometricsUseCaseFactory;
import app.mad.libs.mageclient.di.modules.division.UseCaseModule_ProvidesCartUseCaseFactory;
import app.mad.libs.mageclient.di.modules.division.UseCaseModule_ProvidesCatalogUserCaseFactory;
import app.mad.libs.mageclient.di.modules.division.UseCaseModule_ProvidesCheckoutUseCaseFactory;
import app.mad.libs.mageclient.di.modules.division.UseCaseModule_ProvidesConnectivityUseCaseFactory;
import app.mad.libs.mageclient.di.modules.division.UseCaseModule_ProvidesContentUseCaseFactory;
import app.mad.libs.mageclient.di.modules.division.UseCaseModule_ProvidesCustomerUseCaseFactory;
import app.mad.libs.mageclient.di.modules.division.UseCaseModule_ProvidesDeepLinkingUseCaseFactory;
import app.mad.libs.mageclient.di.modules.division.UseCaseModule_ProvidesGiftRegistryUseCaseFactory;
import app.mad.libs.mageclient.di.modules.division.UseCaseModule_ProvidesMRPMoneyUseCaseFactory;
import app.mad.libs.mageclient.di.modules.division.UseCaseModule_ProvidesPayInStoreUseCaseFactory;
import app.mad.libs.mageclient.di.modules.division.UseCaseModule_ProvidesSearchUseCaseFactory;
import app.mad.libs.mageclient.di.modules.division.UseCaseModule_ProvidesStoresUseCaseFactory;
import app.mad.libs.mageclient.di.modules.division.UseCaseModule_ProvidesValidationUseCaseFactory;
import app.mad.libs.mageclient.di.modules.division.UseCaseModule_ProvidesVisualSearchUseCaseFactory;
import app.mad.libs.mageclient.di.modules.division.UseCaseModule_ProvidesWishlistUseCaseFactory;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.SelectGiftRegistryCoordinator;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.SelectGiftRegistryCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.SelectGiftRegistryRouter;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.SelectGiftRegistryRouter_Factory;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.SelectGiftRegistryViewModel;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.SelectGiftRegistryViewModel_Factory;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.card.SelectRegistryInfoCardViewModel;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.card.SelectRegistryInfoCardViewModel_Factory;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp.BuyAirtimeOTPCoordinator;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp.BuyAirtimeOTPCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp.BuyAirtimeOTPRouter;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp.BuyAirtimeOTPRouter_Factory;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp.BuyAirtimeOTPViewModelProvider;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp.BuyAirtimeOTPViewModelProvider_Factory;
import app.mad.libs.mageclient.screens.bag.payment.paymentotp.PaymentOTPCoordinator;
import app.mad.libs.mageclient.screens.bag.payment.paymentotp.PaymentOTPCoordinator_Factory;
import app.mad.libs.mageclient.screens.bag.payment.paymentotp.PaymentOTPRouter;
import app.mad.libs.mageclient.screens.bag.payment.paymentotp.PaymentOTPRouter_Factory;
import app.mad.libs.mageclient.screens.bag.payment.paymentotp.PaymentOTPViewModel;
import app.mad.libs.mageclient.screens.bag.payment.paymentotp.PaymentOTPViewModel_Factory;
import app.mad.libs.mageclient.screens.product.detail.bundle.AddBundleToBagViewModel;
import app.mad.libs.mageclient.screens.product.detail.bundle.AddBundleToBagViewModel_Factory;
import app.mad.libs.mageclient.screens.product.detail.bundle.ProductBundleCoordinator;
import app.mad.libs.mageclient.screens.product.detail.bundle.ProductBundleCoordinator_Factory;
import app.mad.libs.mageclient.screens.product.detail.bundle.ProductBundleRouter;
import app.mad.libs.mageclient.screens.product.detail.bundle.ProductBundleRouter_Factory;
import app.mad.libs.mageclient.screens.product.detail.bundle.ProductBundleViewModel;
import app.mad.libs.mageclient.screens.product.detail.bundle.ProductBundleViewModel_Factory;
import app.mad.libs.mageclient.screens.product.detail.instalmentCalculator.InstalmentCalculatorCoordinator;
import app.mad.libs.mageclient.screens.product.detail.instalmentCalculator.InstalmentCalculatorCoordinator_Factory;
import app.mad.libs.mageclient.screens.product.detail.instalmentCalculator.InstalmentCalculatorRouter;
import app.mad.libs.mageclient.screens.product.detail.instalmentCalculator.InstalmentCalculatorRouter_Factory;
import app.mad.libs.mageclient.screens.product.detail.instalmentCalculator.InstalmentCalculatorViewModel;
import app.mad.libs.mageclient.screens.product.detail.instalmentCalculator.InstalmentCalculatorViewModel_Factory;
import app.mad.libs.mageclient.screens.product.listing.ProductListingCoordinator;
import app.mad.libs.mageclient.screens.product.listing.ProductListingCoordinator_Factory;
import app.mad.libs.mageclient.screens.product.listing.ProductListingRouter;
import app.mad.libs.mageclient.screens.product.listing.ProductListingRouter_Factory;
import app.mad.libs.mageclient.screens.product.listing.ProductListingViewModel;
import app.mad.libs.mageclient.screens.product.listing.ProductListingViewModel_ProductListingViewModelProvider_Factory;
import app.mad.libs.mageclient.screens.scantopay.otp.ScanToPayOTPCompletionViewModel;
import app.mad.libs.mageclient.screens.scantopay.otp.ScanToPayOTPCompletionViewModel_Factory;
import app.mad.libs.mageclient.screens.scantopay.otp.ScanToPayOTPViewModel;
import app.mad.libs.mageclient.screens.scantopay.otp.ScanToPayOTPViewModel_Factory;
import app.mad.libs.mageclient.screens.signin.mrpmoneyotp.MrpMoneyOTPCoordinator;
import app.mad.libs.mageclient.screens.signin.mrpmoneyotp.MrpMoneyOTPCoordinator_Factory;
import app.mad.libs.mageclient.screens.signin.mrpmoneyotp.MrpMoneyOTPRouter;
import app.mad.libs.mageclient.screens.signin.mrpmoneyotp.MrpMoneyOTPRouter_Factory;
import app.mad.libs.mageclient.screens.signin.mrpmoneyotp.MrpMoneyOTPViewModelProvider;
import app.mad.libs.mageclient.screens.signin.mrpmoneyotp.MrpMoneyOTPViewModelProvider_Factory;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;
import app.mad.libs.mageclient.service.analytics.providers.KlevuAnalyticsProvider;
import app.mad.libs.mageclient.service.analytics.providers.NostoAnalyticsProvider;
import app.mad.libs.mageclient.shared.location.LocationService;
import app.mad.libs.mageclient.shared.location.LocationService_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root holder for the app graph. The store subcomponent below reads several of its providers
 * (application context, Firebase analytics, router, PDP transition) through appComponentImpl while
 * wiring itself.
 */
public final class DaggerAppComponent {
  /**
   * Subcomponent that wires its providers once, in initialize. The app-level providers it reads
   * must already be assigned on appComponentImpl when initialize runs, because each factory keeps
   * the Provider reference it was given at creation.
   */
  private static final class StoreComponentImpl implements StoreComponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Fields wrapped with DoubleCheck in initialize hold one instance for the life of this
     * component. The others call their factory again on every get().
     */
    private Provider<CustomersUseCase> providesCustomerUseCaseProvider;

    private Provider<ConnectivityUseCase> providesConnectivityUseCaseProvider;

    private Provider<BiometricsUseCase> providesBiometricsUseCaseProvider;

    private Provider<Division> providesCurrentDivisionProvider;

    private Provider<NostoAnalyticsProvider> providesNostoAnalyticsProvider;

    private Provider<KlevuAnalyticsProvider> providesKlevuAnalyticsServiceProvider;

    private Provider<AnalyticsService> providesAnalyticsServiceProvider;

    private Provider<ValidationUseCase> providesValidationUseCaseProvider;

    private Provider<ActivityProvider> activityProvider;

    private Provider<ContextualResultManager> contextualResultManagerProvider;

    private Provider<DeepLinkingUseCase> providesDeepLinkingUseCaseProvider;

    private Provider<GoogleAuthService> providesGoogleLoginServiceProvider;

    private Provider<MrpMoneyUseCase> providesMRPMoneyUseCaseProvider;

    private Provider<B2BUseCase> providesB2BUseCaseProvider;

    private Provider<FacebookAuthService> facebookAuthServiceProvider;

    private Provider<ContentUseCase> providesContentUseCaseProvider;

    private Provider<ProductListingRouter> productListingRouterProvider;

    private Provider<CatalogUseCase> providesCatalogUserCaseProvider;

    private Provider<ProductListingViewModel.ProductListingViewModelProvider> productListingViewModelProvider;

    private Provider<MrpMoneyOTPRouter> mrpMoneyOTPRouterProvider;

    private Provider<MrpMoneyOTPCoordinator> mrpMoneyOTPCoordinatorProvider;

    private Provider<MrpMoneyOTPViewModelProvider> mrpMoneyOTPViewModelProvider;

    private Provider<ProductListingCoordinator> productListingCoordinatorProvider;

    private Provider<WishlistUseCase> providesWishlistUseCaseProvider;

    private Provider<CheckoutUseCase> providesCheckoutUseCaseProvider;

    private Provider<CartsUseCase> providesCartUseCaseProvider;

    private Provider<StoresUseCase> providesStoresUseCaseProvider;

    private Provider<LocationService> locationServiceProvider;

    private Provider<VisualSearchUseCase> providesVisualSearchUseCaseProvider;

    private Provider<GiftRegistryUseCase> providesGiftRegistryUseCaseProvider;

    private Provider<PayInStoreUseCase> providesPayInStoreUseCaseProvider;

    private Provider<SearchUseCase> providesSearchUseCaseProvider;

    private Provider<BuyAirtimeOTPRouter> buyAirtimeOTPRouterProvider;

    private Provider<BuyAirtimeOTPCoordinator> buyAirtimeOTPCoordinatorProvider;

    private Provider<BuyAirtimeOTPViewModelProvider> buyAirtimeOTPViewModelProvider;

    /**
     * Each of these helpers returns a new object on every call and nothing is cached. The instance
     * is passed through its matching inject method before it is returned, so callers get it with
     * its members already set.
     */
    private SelectGiftRegistryCoordinator selectGiftRegistryCoordinator() {
      return injectSelectGiftRegistryCoordinator(SelectGiftRegistryCoordinator_Factory.newInstance());
    }

    private SelectGiftRegistryRouter selectGiftRegistryRouter() {
      return injectSelectGiftRegistryRouter(SelectGiftRegistryRouter_Factory.newInstance());
    }

    private SelectGiftRegistryViewModel selectGiftRegistryViewModel() {
      return injectSelectGiftRegistryViewModel(SelectGiftRegistryViewModel_Factory.newInstance());
    }

    private SelectRegistryInfoCardViewModel selectRegistryInfoCardViewModel() {
      return injectSelectRegistryInfoCardViewModel(SelectRegistryInfoCardViewModel_Factory.newInstance());
    }

    private PaymentOTPCoordinator paymentOTPCoordinator() {
      return injectPaymentOTPCoordinator(PaymentOTPCoordinator_Factory.newInstance());
    }

    private PaymentOTPRouter paymentOTPRouter() {
      return injectPaymentOTPRouter(PaymentOTPRouter_Factory.newInstance());
    }

    private PaymentOTPViewModel paymentOTPViewModel() {
      return injectPaymentOTPViewModel(PaymentOTPViewModel_Factory.newInstance());
    }

    private ScanToPayOTPViewModel scanToPayOTPViewModel() {
      return injectScanToPayOTPViewModel(ScanToPayOTPViewModel_Factory.newInstance());
    }

    private ScanToPayOTPCompletionViewModel scanToPayOTPCompletionViewModel() {
      return injectScanToPayOTPCompletionViewModel(ScanToPayOTPCompletionViewModel_Factory.newInstance());
    }

    private ProductBundleViewModel productBundleViewModel() {
      return injectProductBundleViewModel(ProductBundleViewModel_Factory.newInstance());
    }

    private ProductBundleCoordinator productBundleCoordinator() {
      return injectProductBundleCoordinator(ProductBundleCoordinator_Factory.newInstance());
    }

    private ProductBundleRouter productBundleRouter() {
      return injectProductBundleRouter(ProductBundleRouter_Factory.newInstance());
    }

    private AddBundleToBagViewModel addBundleToBagViewModel() {
      return injectAddBundleToBagViewModel(AddBundleToBagViewModel_Factory.newInstance());
    }

    private InstalmentCalculatorCoordinator instalmentCalculatorCoordinator() {
      return injectInstalmentCalculatorCoordinator(InstalmentCalculatorCoordinator_Factory.newInstance());
    }

    private InstalmentCalculatorRouter instalmentCalculatorRouter() {
      return injectInstalmentCalculatorRouter(InstalmentCalculatorRouter_Factory.newInstance());
    }

    private InstalmentCalculatorViewModel instalmentCalculatorViewModel() {
      return injectInstalmentCalculatorViewModel(InstalmentCalculatorViewModel_Factory.newInstance());
    }

    /**
     * Initialization order matters. A factory reads the provider fields at create time, so any
     * field used as an argument must already be assigned above the line that uses it. Otherwise
     * null is captured.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final UseCaseModule useCaseModule,
        final ContextualModule contextualModule, final DivisionModule divisionModule,
        final ServiceModule serviceModule) {
      // Customer use case is shared by the analytics service and the MRP Money OTP view model
      // provider. Caching it here gives both the same instance.
      this.providesCustomerUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidesCustomerUseCaseFactory.create(useCaseModule));
      this.providesConnectivityUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidesConnectivityUseCaseFactory.create(useCaseModule));
      this.providesBiometricsUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidesBiometricsUseCaseFactory.create(useCaseModule));
      // Division is not cached, so every get() asks DivisionModule again. The product listing
      // coordinator, its view model provider and the analytics service each hold this provider
      // rather than a fixed value.
      this.providesCurrentDivisionProvider = DivisionModule_ProvidesCurrentDivisionFactory.create(divisionModule);
      // Nosto and Klevu providers are unscoped and take the application context from the parent
      // component. Only the analytics service that receives them below is cached.
      this.providesNostoAnalyticsProvider = DivisionModule_ProvidesNostoAnalyticsProviderFactory.create(divisionModule, appComponentImpl.providesApplicationContextProvider);
      this.providesKlevuAnalyticsServiceProvider = DivisionModule_ProvidesKlevuAnalyticsServiceFactory.create(divisionModule, appComponentImpl.providesApplicationContextProvider);
      // Must come after the division, customer, Nosto and Klevu providers are assigned, since all
      // five are captured here along with Firebase analytics from the parent.
      this.providesAnalyticsServiceProvider = DoubleCheck.provider(ServiceModule_ProvidesAnalyticsServiceFactory.create(serviceModule, providesCurrentDivisionProvider, providesCustomerUseCaseProvider, appComponentImpl.providesFirebaseAnaltyicsProvider, providesNostoAnalyticsProvider, providesKlevuAnalyticsServiceProvider));
      this.providesValidationUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidesValidationUseCaseFactory.create(useCaseModule));
      // Cached so that FacebookAuthService and ContextualResultManager receive the same
      // ActivityProvider.
      this.activityProvider = DoubleCheck.provider(ActivityProvider_Factory.create());
      // ContextualResultManager and FacebookAuthService depend on each other, so the manager is bound through a delegate.
      this.contextualResultManagerProvider = new DelegateFactory<ContextualResultManager>();
      // Receives the still-empty delegate. This works only because the delegate is filled in
      // before anything asks FacebookAuthService for an instance.
      this.facebookAuthServiceProvider = DoubleCheck.provider(FacebookAuthService_Factory.create(activityProvider, contextualResultManagerProvider));
      // Closes the cycle. The manager's cached provider is built with the Facebook provider, then
      // installed as the delegate's target. setDelegate may run only once per DelegateFactory.
      DelegateFactory.setDelegate(contextualResultManagerProvider, DoubleCheck.provider(ContextualResultManager_Factory.create(activityProvider, facebookAuthServiceProvider)));
      this.providesDeepLinkingUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidesDeepLinkingUseCaseFactory.create(useCaseModule));
      // Google login service is not cached and gets the delegate, which by now points at the
      // cached manager. Every Google service built here therefore shares one
      // ContextualResultManager.
      this.providesGoogleLoginServiceProvider = ContextualModule_ProvidesGoogleLoginServiceFactory.create(contextualModule, contextualResultManagerProvider);
      this.providesMRPMoneyUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidesMRPMoneyUseCaseFactory.create(useCaseModule));
      this.providesB2BUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidesB2BUseCaseFactory.create(useCaseModule));
      this.providesContentUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidesContentUseCaseFactory.create(useCaseModule));
      // Coordinator is assigned before the router because the router factory captures this
      // provider. The field declarations list them in the other order, and only this order of
      // assignment matters.
      this.productListingCoordinatorProvider = ProductListingCoordinator_Factory.create(appComponentImpl.providesRouterProvider, appComponentImpl.providesPDPTransitionProvider, providesCurrentDivisionProvider);
      // Router is unscoped, so each get() builds a new router around a new coordinator from the
      // unscoped factory above.
      this.productListingRouterProvider = ProductListingRouter_Factory.create(productListingCoordinatorProvider);
      this.providesCatalogUserCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidesCatalogUserCaseFactory.create(useCaseModule));
      // Needs the router, catalog, connectivity, analytics and division providers already
      // assigned. The result is cached, so the component keeps a single
      // ProductListingViewModelProvider.
      this.productListingViewModelProvider = DoubleCheck.provider(ProductListingViewModel_ProductListingViewModelProvider_Factory.create(productListingRouterProvider, providesCatalogUserCaseProvider, providesConnectivityUseCaseProvider, providesAnalyticsServiceProvider, providesCurrentDivisionProvider));
      // Same coordinator-then-router order as product listing. The coordinator depends only on the
      // parent's router provider.
      this.mrpMoneyOTPCoordinatorProvider = MrpMoneyOTPCoordinator_Factory.create(appComponentImpl.providesRouterProvider);
      this.mrpMoneyOTPRouterProvider = MrpMoneyOTPRouter_Factory.create(mrpMoneyOTPCoordinatorProvider);
      // Cached. It shares the connectivity, MRP Money and customer use case instances with the
      // rest of this component.
      this.mrpMoneyOTPViewModelProvider = DoubleCheck.provider(MrpMoneyOTPViewModelProvider_Factory.create(mrpMoneyOTPRouterProvider, providesConnectivityUseCaseProvider, providesMRPMoneyUseCaseProvider, providesCustomerUseCaseProvider));
      this.providesWishlistUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidesWishlistUseCaseFactory.create(useCaseModule));
      this.providesCheckoutUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidesCheckoutUseCaseFactory.create(useCaseModule));
      this.providesCartUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidesCartUseCaseFactory.create(useCaseModule));
      this.providesStoresUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidesStoresUseCaseFactory.create(useCaseModule));
      // LocationService has no inputs here. It is cached so that every consumer gets one instance
      // per component.
      this.locationServiceProvider = DoubleCheck.provider(LocationService_Factory.create());
      this.providesVisualSearchUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidesVisualSearchUseCaseFactory.create(useCaseModule));
      this.providesGiftRegistryUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidesGiftRegistryUseCaseFactory.create(useCaseModule));
      this.providesPayInStoreUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidesPayInStoreUseCaseFactory.create(useCaseModule));
      this.providesSearchUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidesSearchUseCaseFactory.create(useCaseModule));
      // Coordinator before router again, for the same capture reason. Both stay unscoped.
      this.buyAirtimeOTPCoordinatorProvider = BuyAirtimeOTPCoordinator_Factory.create(appComponentImpl.providesRouterProvider);
      this.buyAirtimeOTPRouterProvider = BuyAirtimeOTPRouter_Factory.create(buyAirtimeOTPCoordinatorProvider);
      // Reuses the cached MRP Money use case, so the MRP Money OTP and buy-airtime flows see the
      // same MrpMoneyUseCase instance.
      this.buyAirtimeOTPViewModelProvider = DoubleCheck.provider(BuyAirtimeOTPViewModelProvider_Factory.create(buyAirtimeOTPRouterProvider, providesConnectivityUseCaseProvider, providesMRPMoneyUseCaseProvider));
    }

  }
}
