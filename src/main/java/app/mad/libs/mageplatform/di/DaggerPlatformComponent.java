/*
 * Builds the platform layer's object graph with Dagger. A Builder collects a PlatformModule and an
 * optional UseCaseModule, and build() creates a private component whose initialize method links
 * every Provider field to the providers it depends on, without creating any graph object yet.
 * Objects are made only when inject pulls seventeen use cases into a PlatformProvider; each get
 * walks down through use case factories, repositories and the shared Apollo, settings and context
 * providers. Providers wrapped in DoubleCheck hand out one instance per component, while unwrapped
 * ones call their factory again on each get. Fields must be assigned in dependency order, because
 * each create call captures the value a field holds at that moment.
 */
package app.mad.libs.mageplatform.di;

import android.content.Context;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.BiometricsUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.mageplatform.PlatformConfig;
import app.mad.libs.mageplatform.PlatformProvider;
import app.mad.libs.mageplatform.PlatformProvider_MembersInjector;
import app.mad.libs.mageplatform.network.ApolloAuthInterceptor;
import app.mad.libs.mageplatform.network.ApolloAuthInterceptor_Factory;
import app.mad.libs.mageplatform.network.ApolloClientProvider;
import app.mad.libs.mageplatform.network.RxApolloClient;
import app.mad.libs.mageplatform.network.RxApolloClient_Factory;
import app.mad.libs.mageplatform.network.header.HeaderProvider;
import app.mad.libs.mageplatform.repositories.b2b.B2BRepository;
import app.mad.libs.mageplatform.repositories.cart.CartRepository;
import app.mad.libs.mageplatform.repositories.catalog.CategoriesRepository;
import app.mad.libs.mageplatform.repositories.catalog.ProductsRepository;
import app.mad.libs.mageplatform.repositories.content.ContentRepository;
import app.mad.libs.mageplatform.repositories.customer.CustomersRepository;
import app.mad.libs.mageplatform.repositories.customer.fingerprint.BiometricService;
import app.mad.libs.mageplatform.repositories.deeplinking.DeepLinkingRepository;
import app.mad.libs.mageplatform.repositories.giftregistry.GiftRegistryRepository;
import app.mad.libs.mageplatform.repositories.instore.InStoreRepository;
import app.mad.libs.mageplatform.repositories.integration.IntegrationRepository;
import app.mad.libs.mageplatform.repositories.integration.providers.IntegrationRepositoryGraphQLProvider;
import app.mad.libs.mageplatform.repositories.integration.providers.IntegrationRepositoryGraphQLProvider_Factory;
import app.mad.libs.mageplatform.repositories.mrpmoney.MrpMoneyRepository;
import app.mad.libs.mageplatform.repositories.search.SearchRepository;
import app.mad.libs.mageplatform.repositories.settings.SettingsProvider;
import app.mad.libs.mageplatform.repositories.settings.SettingsRepository;
import app.mad.libs.mageplatform.repositories.stores.FindInStoreRepository;
import app.mad.libs.mageplatform.repositories.stores.StoresRepository;
import app.mad.libs.mageplatform.repositories.visualsearch.VisualSearchRepository;
import app.mad.libs.mageplatform.repositories.wishlist.WishlistRepository;
import app.mad.libs.mageplatform.usecases.B2BUseCase;
import app.mad.libs.mageplatform.usecases.B2BUseCase_Factory;
import app.mad.libs.mageplatform.usecases.BiometricUseCase;
import app.mad.libs.mageplatform.usecases.BiometricUseCase_Factory;
import app.mad.libs.mageplatform.usecases.CartsUseCase;
import app.mad.libs.mageplatform.usecases.CartsUseCase_Factory;
import app.mad.libs.mageplatform.usecases.CatalogUseCase;
import app.mad.libs.mageplatform.usecases.CatalogUseCase_Factory;
import app.mad.libs.mageplatform.usecases.CheckoutUseCase;
import app.mad.libs.mageplatform.usecases.CheckoutUseCase_Factory;
import app.mad.libs.mageplatform.usecases.ConnectivityUseCase;
import app.mad.libs.mageplatform.usecases.ConnectivityUseCase_Factory;
import app.mad.libs.mageplatform.usecases.ContentUseCase;
import app.mad.libs.mageplatform.usecases.ContentUseCase_Factory;
import app.mad.libs.mageplatform.usecases.CustomersUseCase_Factory;
import app.mad.libs.mageplatform.usecases.DeepLinkingUseCase;
import app.mad.libs.mageplatform.usecases.DeepLinkingUseCase_Factory;
import app.mad.libs.mageplatform.usecases.GiftRegistryUseCase;
import app.mad.libs.mageplatform.usecases.GiftRegistryUseCase_Factory;
import app.mad.libs.mageplatform.usecases.MrpMoneyUseCase;
import app.mad.libs.mageplatform.usecases.MrpMoneyUseCase_Factory;
import app.mad.libs.mageplatform.usecases.PayInStoreUseCase;
import app.mad.libs.mageplatform.usecases.PayInStoreUseCase_Factory;
import app.mad.libs.mageplatform.usecases.SearchUseCase;
import app.mad.libs.mageplatform.usecases.SearchUseCase_Factory;
import app.mad.libs.mageplatform.usecases.StoresUseCase;
import app.mad.libs.mageplatform.usecases.StoresUseCase_Factory;
import app.mad.libs.mageplatform.usecases.ValidationUseCase;
import app.mad.libs.mageplatform.usecases.ValidationUseCase_Factory;
import app.mad.libs.mageplatform.usecases.VisualSearchUseCase;
import app.mad.libs.mageplatform.usecases.VisualSearchUseCase_Factory;
import app.mad.libs.mageplatform.usecases.WishlistUseCase;
import app.mad.libs.mageplatform.usecases.WishlistUseCase_Factory;
import app.mad.libs.mageplatform.util.connectivity.InternetConnectivityReceiver;
import app.mad.libs.mageplatform.util.validation.ValidatorFactoryType;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.com.renlenia.visenzeclient.visenze.VisenzeAPI;
import za.renlenia.com.nosto.NostoClient;

/**
 * The type holds no state of its own; builder() is its only entry point.
 */
public final class DaggerPlatformComponent {
  /**
   * Private so the type cannot be instantiated; every component is made through Builder.
   */
  private DaggerPlatformComponent() {
  }

  /**
   * Each call returns a fresh Builder. Components built from separate builders share no cached
   * instances, though they share module objects if the same ones are passed in.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the wired graph behind the PlatformComponent interface. Each instance owns its own
   * DoubleCheck caches, so a single instance here means one per component, not one per process.
   */
  private static final class PlatformComponentImpl implements PlatformComponent {

    /**
     * Most use cases come as a pair of fields: one creates the concrete mageplatform class without
     * caching, and the other, typed with the domain interface, holds the cached UseCaseModule
     * binding that is actually injected.
     */
    private Provider<B2BUseCase> b2BUseCaseProvider;

    private Provider<CartsUseCase> cartsUseCaseProvider;

    private Provider<Context> providesContextProvider;

    private Provider<ValidationUseCase> validationUseCaseProvider;

    private Provider<IntegrationRepositoryGraphQLProvider> integrationRepositoryGraphQLProvider;

    private Provider<CatalogUseCase> catalogUseCaseProvider;

    private Provider<PayInStoreUseCase> payInStoreUseCaseProvider;

    private Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider;

    /**
     * Domain-typed and cached. It is built from payInStoreUseCaseProvider through UseCaseModule,
     * and it is the value PlatformProvider receives.
     */
    private Provider<app.mad.libs.domain.usecases.PayInStoreUseCase> payInStoreUseCaseProvider2;

    private Provider<WishlistRepository> providesWishlistRepositoryProvider;

    private Provider<StoresUseCase> storesUseCaseProvider;

    private Provider<HeaderProvider> providesHeaderProvider;

    private Provider<VisualSearchUseCase> visualSearchUseCaseProvider;

    private Provider<app.mad.libs.domain.usecases.B2BUseCase> b2bUsecaseProvider;

    /**
     * Concrete mageplatform customers factory, not cached. It differs from customerUseCaseProvider
     * only by one letter and by its type, so check the declared type before using either one.
     */
    private Provider<app.mad.libs.mageplatform.usecases.CustomersUseCase> customersUseCaseProvider;

    private Provider<BiometricService> providesFingerprintAuthServiceProvider;

    private Provider<app.mad.libs.domain.usecases.ValidationUseCase> validationUseCaseProvider2;

    private Provider<CartRepository> providesCartRepositoryProvider;

    private Provider<DeepLinkingUseCase> deepLinkingUseCaseProvider;

    private Provider<app.mad.libs.domain.usecases.StoresUseCase> storesUseCaseProvider2;

    private Provider<ProductsRepository> providesProductsRepositoryProvider;

    private Provider<CustomersRepository> providesCustomerRepositoryProvider;

    private Provider<app.mad.libs.domain.usecases.ConnectivityUseCase> connectivityUseCaseProvider2;

    private Provider<PlatformConfig> providesPlatformConfigProvider;

    private Provider<app.mad.libs.domain.usecases.WishlistUseCase> wishlistUseCaseProvider2;

    private Provider<ContentRepository> providesContentRepositoryProvider;

    private Provider<ContentUseCase> contentUseCaseProvider;

    /**
     * Domain-typed, cached customers binding. CartsUseCase takes this field, so carts reuse the
     * injected customers instance instead of asking the concrete factory again.
     */
    private Provider<CustomersUseCase> customerUseCaseProvider;

    private Provider<app.mad.libs.domain.usecases.GiftRegistryUseCase> giftRegistryUseCaseProvider2;

    private Provider<app.mad.libs.domain.usecases.ContentUseCase> contentUseCaseProvider2;

    private Provider<CheckoutUseCase> checkoutUseCaseProvider;

    private Provider<WishlistUseCase> wishlistUseCaseProvider;

    private Provider<InStoreRepository> providesPayInStoreRepositoryProvider;

    private Provider<SearchUseCase> searchUseCaseProvider;

    private Provider<InternetConnectivityReceiver> providesInternetConnectivityReceiverProvider;

    private Provider<ValidatorFactoryType> providesValidatorFactoryTypeProvider;

    private Provider<MrpMoneyRepository> providesMrpMoneyRepositoryProvider;

    private Provider<Division> providesDivisionProvider;

    private Provider<ApolloAuthInterceptor> apolloAuthInterceptorProvider;

    /**
     * Cached, so every repository that takes it in this component shares one ApolloClientProvider.
     */
    private Provider<ApolloClientProvider> providesApolloClientProvider;

    private Provider<app.mad.libs.domain.usecases.VisualSearchUseCase> visualSearchUseCaseProvider2;

    private Provider<CategoriesRepository> providesCategoriesRepositoryProvider;

    private Provider<BiometricUseCase> biometricUseCaseProvider;

    private Provider<app.mad.libs.domain.usecases.MrpMoneyUseCase> mrpMoneyUseCaseProvider2;

    private Provider<app.mad.libs.domain.usecases.CatalogUseCase> catalogUseCaseProvider2;

    private Provider<DeepLinkingRepository> providesDeepLinkingRepositoryProvider;

    private Provider<SettingsProvider> providesSettingsProvider;

    private Provider<VisualSearchRepository> providesVisualSearchRepositoryProvider;

    private Provider<VisenzeAPI> providesVisenzeAPIProvider;

    private Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

    private Provider<app.mad.libs.domain.usecases.DeepLinkingUseCase> deepLinkingUseCaseProvider2;

    private Provider<app.mad.libs.domain.usecases.CartsUseCase> cartsUseCaseProvider2;

    /**
     * Cached and widely shared: the header provider, auth interceptor, Rx client, fingerprint
     * service and the customers, carts and search use cases all read this field.
     */
    private Provider<SettingsRepository> providesSettingsRepositoryProvider;

    private Provider<GiftRegistryRepository> providesGiftRegistryRepositoryProvider;

    private Provider<ConnectivityUseCase> connectivityUseCaseProvider;

    private Provider<B2BRepository> providesB2BRepositoryProvider;

    /**
     * Not wrapped in DoubleCheck. Its only consumer here is the customer repository factory, which
     * is cached.
     */
    private Provider<RxApolloClient> rxApolloClientProvider;

    private Provider<app.mad.libs.domain.usecases.CheckoutUseCase> checkoutUseCaseProvider2;

    private Provider<NostoClient> providesNostoClientProvider;

    private Provider<StoresRepository> providesStoreRepositoryProvider;

    private Provider<BiometricsUseCase> biometricsUseCaseProvider;

    private Provider<app.mad.libs.domain.usecases.SearchUseCase> searchUseCaseProvider2;

    private Provider<SearchRepository> providesSearchRepositoryProvider;

    private Provider<FindInStoreRepository> providesFindInStoreRepositoryProvider;

    private Provider<IntegrationRepository> providesIntegrationRepositoryProvider;

    private final PlatformComponentImpl platformComponentImpl = this;

    /**
     * Only Builder.build calls this, and only after it has checked that platformModule is set.
     */
    private PlatformComponentImpl(PlatformModule platformModuleParam,
        UseCaseModule useCaseModuleParam) {

      // Wiring happens once, here; no module method runs until something calls get.
      initialize(platformModuleParam, useCaseModuleParam);

    }

    /**
     * Each statement passes the current values of earlier fields into a factory. If a statement
     * were moved above the one that assigns its dependency, it would capture null and fail on the
     * first get, not here.
     */
    private void initialize(final PlatformModule platformModuleParam,
        final UseCaseModule useCaseModuleParam) {
      // Not cached, so each get asks the module again. The settings provider, connectivity
      // receiver, Apollo client provider and visual search repository read the context through
      // this field.
      this.providesContextProvider = PlatformModule_ProvidesContextFactory.create(platformModuleParam);
      // Start of the settings chain: settings provider, then settings repository, then header
      // provider, each depending on the one before it.
      this.providesSettingsProvider = DoubleCheck.provider(PlatformModule_ProvidesSettingsProviderFactory.create(platformModuleParam, providesContextProvider));
      this.providesSettingsRepositoryProvider = DoubleCheck.provider(PlatformModule_ProvidesSettingsRepositoryFactory.create(platformModuleParam, providesSettingsProvider));
      this.providesHeaderProvider = DoubleCheck.provider(PlatformModule_ProvidesHeaderProviderFactory.create(platformModuleParam, providesSettingsRepositoryProvider));
      // The interceptor needs both the settings repository and the header provider, so both must
      // already be assigned.
      this.apolloAuthInterceptorProvider = DoubleCheck.provider(ApolloAuthInterceptor_Factory.create(providesSettingsRepositoryProvider, providesHeaderProvider));
      // The first get on any Apollo-backed repository builds this whole chain in order: context,
      // settings provider, settings repository, header provider, interceptor, and then the client.
      this.providesApolloClientProvider = DoubleCheck.provider(PlatformModule_ProvidesApolloClientProviderFactory.create(platformModuleParam, providesContextProvider, apolloAuthInterceptorProvider));
      this.providesIntegrationRepositoryProvider = DoubleCheck.provider(PlatformModule_ProvidesIntegrationRepositoryFactory.create(platformModuleParam, providesApolloClientProvider));
      this.providesInternetConnectivityReceiverProvider = DoubleCheck.provider(PlatformModule_ProvidesInternetConnectivityReceiverFactory.create(platformModuleParam, providesContextProvider));
      // Unwrapped; it is consumed only by the Rx client on the next statement.
      this.integrationRepositoryGraphQLProvider = IntegrationRepositoryGraphQLProvider_Factory.create(providesApolloClientProvider);
      // Combines the connectivity receiver, the GraphQL provider and the settings repository.
      this.rxApolloClientProvider = RxApolloClient_Factory.create(providesInternetConnectivityReceiverProvider, integrationRepositoryGraphQLProvider, providesSettingsRepositoryProvider);
      // Depends on the module alone; the customer, products and cart repositories share this
      // cached client.
      this.providesNostoClientProvider = DoubleCheck.provider(PlatformModule_ProvidesNostoClientFactory.create(platformModuleParam));
      // Besides the customers use case, this cached repository feeds the validator factory, the
      // validation use case and checkout.
      this.providesCustomerRepositoryProvider = DoubleCheck.provider(PlatformModule_ProvidesCustomerRepositoryFactory.create(platformModuleParam, providesApolloClientProvider, rxApolloClientProvider, providesNostoClientProvider));
      this.providesPayInStoreRepositoryProvider = DoubleCheck.provider(PlatformModule_ProvidesPayInStoreRepositoryFactory.create(platformModuleParam, providesApolloClientProvider));
      this.providesFingerprintAuthServiceProvider = DoubleCheck.provider(PlatformModule_ProvidesFingerprintAuthServiceFactory.create(platformModuleParam, providesSettingsRepositoryProvider));
      // Concrete customers use case with five dependencies, all cached, so repeated gets reuse the
      // same repositories and service.
      this.customersUseCaseProvider = CustomersUseCase_Factory.create(providesIntegrationRepositoryProvider, providesCustomerRepositoryProvider, providesSettingsRepositoryProvider, providesPayInStoreRepositoryProvider, providesFingerprintAuthServiceProvider);
      // UseCaseModule maps the concrete class to the domain type, and DoubleCheck caches the
      // result for carts and inject.
      this.customerUseCaseProvider = DoubleCheck.provider(UseCaseModule_CustomerUseCaseFactory.create(useCaseModuleParam, customersUseCaseProvider));
      this.providesProductsRepositoryProvider = DoubleCheck.provider(PlatformModule_ProvidesProductsRepositoryFactory.create(platformModuleParam, providesApolloClientProvider, providesNostoClientProvider));
      // Cached config read by the categories, wishlist and search repositories, the Visenze API
      // and the search use case.
      this.providesPlatformConfigProvider = DoubleCheck.provider(PlatformModule_ProvidesPlatformConfigFactory.create(platformModuleParam));
      this.providesCategoriesRepositoryProvider = DoubleCheck.provider(PlatformModule_ProvidesCategoriesRepositoryFactory.create(platformModuleParam, providesApolloClientProvider, providesPlatformConfigProvider));
      this.providesContentRepositoryProvider = DoubleCheck.provider(PlatformModule_ProvidesContentRepositoryFactory.create(platformModuleParam, providesApolloClientProvider));
      // Cached division shared by the catalog, carts and gift registry use cases.
      this.providesDivisionProvider = DoubleCheck.provider(PlatformModule_ProvidesDivisionFactory.create(platformModuleParam));
      this.catalogUseCaseProvider = CatalogUseCase_Factory.create(providesProductsRepositoryProvider, providesCategoriesRepositoryProvider, providesContentRepositoryProvider, providesDivisionProvider);
      this.catalogUseCaseProvider2 = DoubleCheck.provider(UseCaseModule_CatalogUseCaseFactory.create(useCaseModuleParam, catalogUseCaseProvider));
      this.providesCartRepositoryProvider = DoubleCheck.provider(PlatformModule_ProvidesCartRepositoryFactory.create(platformModuleParam, providesApolloClientProvider, providesNostoClientProvider));
      this.providesWishlistRepositoryProvider = DoubleCheck.provider(PlatformModule_ProvidesWishlistRepositoryFactory.create(platformModuleParam, providesApolloClientProvider, providesPlatformConfigProvider));
      // Unwrapped wishlist factory used in two places: directly by carts and, later, through the
      // cached wishlistUseCaseProvider2. Carts therefore do not go through the cached wishlist
      // binding.
      this.wishlistUseCaseProvider = WishlistUseCase_Factory.create(providesWishlistRepositoryProvider);
      // Depends on the cached customers binding, so it must come after customerUseCaseProvider is
      // set.
      this.cartsUseCaseProvider = CartsUseCase_Factory.create(providesDivisionProvider, providesCartRepositoryProvider, providesSettingsRepositoryProvider, customerUseCaseProvider, wishlistUseCaseProvider);
      this.cartsUseCaseProvider2 = DoubleCheck.provider(UseCaseModule_CartsUseCaseFactory.create(useCaseModuleParam, cartsUseCaseProvider));
      this.providesMrpMoneyRepositoryProvider = DoubleCheck.provider(PlatformModule_ProvidesMrpMoneyRepositoryFactory.create(platformModuleParam, providesApolloClientProvider));
      // Unwrapped; the validator factory, the validation use case and the cached MrpMoney binding
      // each get it from this factory.
      this.mrpMoneyUseCaseProvider = MrpMoneyUseCase_Factory.create(providesMrpMoneyRepositoryProvider, providesCartRepositoryProvider);
      // Needs the customer repository and MrpMoney, which is why both are assigned before this
      // statement.
      this.providesValidatorFactoryTypeProvider = DoubleCheck.provider(PlatformModule_ProvidesValidatorFactoryTypeFactory.create(platformModuleParam, providesCustomerRepositoryProvider, mrpMoneyUseCaseProvider));
      this.validationUseCaseProvider = ValidationUseCase_Factory.create(providesValidatorFactoryTypeProvider, providesCustomerRepositoryProvider, mrpMoneyUseCaseProvider);
      this.validationUseCaseProvider2 = DoubleCheck.provider(UseCaseModule_ValidationUseCaseFactory.create(useCaseModuleParam, validationUseCaseProvider));
      // Connectivity use case wraps the cached receiver that the Rx client also uses.
      this.connectivityUseCaseProvider = ConnectivityUseCase_Factory.create(providesInternetConnectivityReceiverProvider);
      this.connectivityUseCaseProvider2 = DoubleCheck.provider(UseCaseModule_ConnectivityUseCaseFactory.create(useCaseModuleParam, connectivityUseCaseProvider));
      this.mrpMoneyUseCaseProvider2 = DoubleCheck.provider(UseCaseModule_MrpMoneyUseCaseFactory.create(useCaseModuleParam, mrpMoneyUseCaseProvider));
      // Visenze API is built from the platform config only.
      this.providesVisenzeAPIProvider = DoubleCheck.provider(PlatformModule_ProvidesVisenzeAPIFactory.create(platformModuleParam, providesPlatformConfigProvider));
      // Visual search repository needs the Visenze API and the uncached context.
      this.providesVisualSearchRepositoryProvider = DoubleCheck.provider(PlatformModule_ProvidesVisualSearchRepositoryFactory.create(platformModuleParam, providesVisenzeAPIProvider, providesContextProvider));
      this.visualSearchUseCaseProvider = VisualSearchUseCase_Factory.create(providesVisualSearchRepositoryProvider);
      this.visualSearchUseCaseProvider2 = DoubleCheck.provider(UseCaseModule_VisualSearchUseCaseFactory.create(useCaseModuleParam, visualSearchUseCaseProvider));
      this.providesStoreRepositoryProvider = DoubleCheck.provider(PlatformModule_ProvidesStoreRepositoryFactory.create(platformModuleParam, providesApolloClientProvider));
      this.providesFindInStoreRepositoryProvider = DoubleCheck.provider(PlatformModule_ProvidesFindInStoreRepositoryFactory.create(platformModuleParam, providesApolloClientProvider));
      // Store repository is shared here and with checkout; the find-in-store repository is used
      // only here.
      this.storesUseCaseProvider = StoresUseCase_Factory.create(providesStoreRepositoryProvider, providesFindInStoreRepositoryProvider);
      this.storesUseCaseProvider2 = DoubleCheck.provider(UseCaseModule_StoresUseCaseFactory.create(useCaseModuleParam, storesUseCaseProvider));
      this.providesSearchRepositoryProvider = DoubleCheck.provider(PlatformModule_ProvidesSearchRepositoryFactory.create(platformModuleParam, providesPlatformConfigProvider));
      // Search takes config and settings directly as well as through its repository.
      this.searchUseCaseProvider = SearchUseCase_Factory.create(providesSearchRepositoryProvider, providesPlatformConfigProvider, providesSettingsRepositoryProvider);
      this.searchUseCaseProvider2 = DoubleCheck.provider(UseCaseModule_SearchUseCaseFactory.create(useCaseModuleParam, searchUseCaseProvider));
      this.wishlistUseCaseProvider2 = DoubleCheck.provider(UseCaseModule_WishlistUseCaseFactory.create(useCaseModuleParam, wishlistUseCaseProvider));
      // Checkout takes the cached carts binding, so carts must be wired first.
      this.checkoutUseCaseProvider = CheckoutUseCase_Factory.create(cartsUseCaseProvider2, providesCartRepositoryProvider, providesCustomerRepositoryProvider, providesMrpMoneyRepositoryProvider, providesStoreRepositoryProvider);
      this.checkoutUseCaseProvider2 = DoubleCheck.provider(UseCaseModule_CheckoutUseCaseFactory.create(useCaseModuleParam, checkoutUseCaseProvider));
      // Pay-in-store takes the cached checkout binding, which forces the order carts, then
      // checkout, then pay-in-store.
      this.payInStoreUseCaseProvider = PayInStoreUseCase_Factory.create(checkoutUseCaseProvider2, providesPayInStoreRepositoryProvider);
      this.payInStoreUseCaseProvider2 = DoubleCheck.provider(UseCaseModule_PayInStoreUseCaseFactory.create(useCaseModuleParam, payInStoreUseCaseProvider));
      this.contentUseCaseProvider = ContentUseCase_Factory.create(providesContentRepositoryProvider);
      this.contentUseCaseProvider2 = DoubleCheck.provider(UseCaseModule_ContentUseCaseFactory.create(useCaseModuleParam, contentUseCaseProvider));
      // B2B chain: cached repository, unwrapped concrete use case, cached domain binding.
      this.providesB2BRepositoryProvider = DoubleCheck.provider(PlatformModule_ProvidesB2BRepositoryFactory.create(platformModuleParam, providesApolloClientProvider));
      this.b2BUseCaseProvider = B2BUseCase_Factory.create(providesB2BRepositoryProvider);
      this.b2bUsecaseProvider = DoubleCheck.provider(UseCaseModule_B2bUsecaseFactory.create(useCaseModuleParam, b2BUseCaseProvider));
      this.providesGiftRegistryRepositoryProvider = DoubleCheck.provider(PlatformModule_ProvidesGiftRegistryRepositoryFactory.create(platformModuleParam, providesApolloClientProvider));
      // Gift registry also reads the shared division.
      this.giftRegistryUseCaseProvider = GiftRegistryUseCase_Factory.create(providesGiftRegistryRepositoryProvider, providesDivisionProvider);
      this.giftRegistryUseCaseProvider2 = DoubleCheck.provider(UseCaseModule_GiftRegistryUseCaseFactory.create(useCaseModuleParam, giftRegistryUseCaseProvider));
      // Uses the same cached fingerprint service as the customers use case, so biometrics and
      // customers share one service.
      this.biometricUseCaseProvider = BiometricUseCase_Factory.create(providesFingerprintAuthServiceProvider);
      this.biometricsUseCaseProvider = DoubleCheck.provider(UseCaseModule_BiometricsUseCaseFactory.create(useCaseModuleParam, biometricUseCaseProvider));
      // Deep-linking chain follows the same three-step pattern as B2B.
      this.providesDeepLinkingRepositoryProvider = DoubleCheck.provider(PlatformModule_ProvidesDeepLinkingRepositoryFactory.create(platformModuleParam, providesApolloClientProvider));
      this.deepLinkingUseCaseProvider = DeepLinkingUseCase_Factory.create(providesDeepLinkingRepositoryProvider);
      this.deepLinkingUseCaseProvider2 = DoubleCheck.provider(UseCaseModule_DeepLinkingUseCaseFactory.create(useCaseModuleParam, deepLinkingUseCaseProvider));
    }

    /**
     * Fills the PlatformProvider fields; the instance returned by the helper is not used.
     */
    @Override
    public void inject(PlatformProvider provider) {
      injectPlatformProvider(provider);
    }

    /**
     * Every provider read here is wrapped in DoubleCheck. Only the first inject on a component
     * builds objects, and later calls hand out the same seventeen instances. Example:
     * customerUseCaseProvider.get() calls the UseCaseModule factory, which asks the concrete
     * customers factory, which builds the integration repository, which builds the Apollo chain
     * down to the context.
     */
    private PlatformProvider injectPlatformProvider(PlatformProvider instance) {
      PlatformProvider_MembersInjector.injectCustomersUseCase(instance, customerUseCaseProvider.get());
      PlatformProvider_MembersInjector.injectCatalogUseCase(instance, catalogUseCaseProvider2.get());
      // The customers binding was cached by the first statement, so carts reuse it here.
      PlatformProvider_MembersInjector.injectCartsFeatures(instance, cartsUseCaseProvider2.get());
      PlatformProvider_MembersInjector.injectValidationUseCase(instance, validationUseCaseProvider2.get());
      PlatformProvider_MembersInjector.injectConnectivityUseCase(instance, connectivityUseCaseProvider2.get());
      PlatformProvider_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider2.get());
      PlatformProvider_MembersInjector.injectVisualSearchUseCase(instance, visualSearchUseCaseProvider2.get());
      PlatformProvider_MembersInjector.injectStoresUseCase(instance, storesUseCaseProvider2.get());
      PlatformProvider_MembersInjector.injectSearchUseCase(instance, searchUseCaseProvider2.get());
      PlatformProvider_MembersInjector.injectWishlistUseCase(instance, wishlistUseCaseProvider2.get());
      // Reuses the cached carts instance built a few statements earlier.
      PlatformProvider_MembersInjector.injectCheckoutUseCase(instance, checkoutUseCaseProvider2.get());
      // Reuses the cached checkout instance from the statement above.
      PlatformProvider_MembersInjector.injectPayInStoreUseCase(instance, payInStoreUseCaseProvider2.get());
      PlatformProvider_MembersInjector.injectConentUseCase(instance, contentUseCaseProvider2.get());
      PlatformProvider_MembersInjector.injectB2bUseCase(instance, b2bUsecaseProvider.get());
      PlatformProvider_MembersInjector.injectGiftRegistryUseCase(instance, giftRegistryUseCaseProvider2.get());
      // biometricsUseCaseProvider, without a suffix, is the domain-typed cached binding, not the
      // concrete factory.
      PlatformProvider_MembersInjector.injectBiometricsUseCase(instance, biometricsUseCaseProvider.get());
      PlatformProvider_MembersInjector.injectDeepLinkingUseCase(instance, deepLinkingUseCaseProvider2.get());
      return instance;
    }
  }

  /**
   * Holds the modules until build. platformModule is required, and useCaseModule falls back to a
   * default instance.
   */
  public static final class Builder {
    private PlatformModule platformModule;

    private UseCaseModule useCaseModule;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException here, at the call, not later at build.
     */
    public Builder platformModule(PlatformModule platformModule) {
      this.platformModule = Preconditions.checkNotNull(platformModule);
      return this;
    }

    /**
     * Same null rule as platformModule; leaving this unset is allowed.
     */
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    /**
     * Throws IllegalStateException if platformModule was never set. The builder keeps its fields,
     * so a second build returns an independent component that shares the same module objects.
     */
    public PlatformComponent build() {
      Preconditions.checkBuilderRequirement(platformModule, PlatformModule.class);
      if (useCaseModule == null) {
        // The default uses UseCaseModule's no-argument constructor.
        this.useCaseModule = new UseCaseModule();
      }
      return new PlatformComponentImpl(platformModule, useCaseModule);
    }
  }
}
