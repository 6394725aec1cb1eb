/*
 * Supplies the platform's Dagger bindings from a Context and a PlatformConfig passed in at
 * construction. Most repositories receive the one singleton ApolloClientProvider, while a few,
 * such as search, visual search and settings, are built without it. Settings form a chain:
 * SharedPreferencesProvider is wrapped by LocalSettingsProvider, which then feeds HeaderProvider
 * and the biometric service. The customer, product and cart repositories share a single
 * NostoClient. Every binding except the Context is @Singleton, so each of those factory methods
 * runs at most once per component and its result is reused by every consumer.
 */
package app.mad.libs.mageplatform.di

import android.content.Context

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageplatform.PlatformConfig
import app.mad.libs.mageplatform.network.ApolloAuthInterceptor
import app.mad.libs.mageplatform.network.ApolloClientProvider
import app.mad.libs.mageplatform.network.RxApolloClient
import app.mad.libs.mageplatform.network.header.HeaderProvider
import app.mad.libs.mageplatform.repositories.b2b.B2BRepository
import app.mad.libs.mageplatform.repositories.b2b.providers.B2BRepositoryGraphQLProvider
import app.mad.libs.mageplatform.repositories.cart.CartRepository
import app.mad.libs.mageplatform.repositories.cart.providers.CartRepositoryGraphQLProvider
import app.mad.libs.mageplatform.repositories.catalog.CategoriesRepository
import app.mad.libs.mageplatform.repositories.catalog.ProductsRepository
import app.mad.libs.mageplatform.repositories.catalog.providers.CategoriesRepositoryGraphQLProvider
import app.mad.libs.mageplatform.repositories.catalog.providers.ProductsRepositoryGraphQLProvider
import app.mad.libs.mageplatform.repositories.content.ContentRepository
import app.mad.libs.mageplatform.repositories.content.providers.ContentRepositoryGraphQLProvider
import app.mad.libs.mageplatform.repositories.customer.CustomersRepository
import app.mad.libs.mageplatform.repositories.customer.fingerprint.BiometricAuthServiceImpl
import app.mad.libs.mageplatform.repositories.customer.fingerprint.BiometricService
import app.mad.libs.mageplatform.repositories.customer.providers.CustomersRepositoryGraphQLProvider
import app.mad.libs.mageplatform.repositories.deeplinking.DeepLinkingGraphQLProvider
import app.mad.libs.mageplatform.repositories.deeplinking.DeepLinkingRepository
import app.mad.libs.mageplatform.repositories.giftregistry.GiftRegistryRepository
import app.mad.libs.mageplatform.repositories.giftregistry.providers.GiftRegistryGraphQLProvider
import app.mad.libs.mageplatform.repositories.instore.InStoreRepository
import app.mad.libs.mageplatform.repositories.instore.providers.InStoreRepositoryGraphQLProvider
import app.mad.libs.mageplatform.repositories.integration.IntegrationRepository
import app.mad.libs.mageplatform.repositories.integration.providers.IntegrationRepositoryGraphQLProvider
import app.mad.libs.mageplatform.repositories.mrpmoney.MrpMoneyRepository
import app.mad.libs.mageplatform.repositories.mrpmoney.providers.MrpMoneyRepositoryGraphQLProvider
import app.mad.libs.mageplatform.repositories.search.SearchRepository
import app.mad.libs.mageplatform.repositories.search.providers.SearchKlevuProvider
import app.mad.libs.mageplatform.repositories.settings.LocalSettingsProvider
import app.mad.libs.mageplatform.repositories.settings.SettingsProvider
import app.mad.libs.mageplatform.repositories.settings.SettingsRepository
import app.mad.libs.mageplatform.repositories.settings.SharedPreferencesProvider
import app.mad.libs.mageplatform.repositories.stores.FindInStoreRepository
import app.mad.libs.mageplatform.repositories.stores.StoresRepository
import app.mad.libs.mageplatform.repositories.stores.providers.FindInStoreGraphQLProvider
import app.mad.libs.mageplatform.repositories.stores.providers.StoresGraphQLProvider
import app.mad.libs.mageplatform.repositories.visualsearch.VisualSearchRepository
import app.mad.libs.mageplatform.repositories.visualsearch.providers.VisualSearchRepositoryRestProvider
import app.mad.libs.mageplatform.repositories.wishlist.WishlistRepository
import app.mad.libs.mageplatform.repositories.wishlist.providers.WishlistRepositoryGraphQLProvider
import app.mad.libs.mageplatform.usecases.MrpMoneyUseCase
import app.mad.libs.mageplatform.util.connectivity.InternetConnectivityReceiver
import app.mad.libs.mageplatform.util.validation.ValidatorFactory
import app.mad.libs.mageplatform.util.validation.ValidatorFactoryType

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import za.com.renlenia.visenzeclient.visenze.VisenzeAPI
import za.renlenia.com.nosto.NostoClient

/**
 * Both constructor values stay fixed for the component's life. providesContext and
 * providesPlatformConfig hand these same objects to any provider that takes them as parameters, so
 * a method gets one object whether it reads platformConfig as a parameter or as the field.
 */
@Module
class PlatformModule(
        val context: Context,
        val platformConfig: PlatformConfig
)  {

    /**
     * The context parameter is resolved through providesContext, so it is the module's own
     * context. The preferences-backed store built here is the root of the settings chain.
     */
    @Provides
    @Singleton
    fun providesSettingsProvider(context: Context) : SettingsProvider {
        return SharedPreferencesProvider(context)
    }

    @Provides
    @Singleton
    fun providesIntegrationRepository(apolloClientProvider: ApolloClientProvider): IntegrationRepository {
        return IntegrationRepositoryGraphQLProvider(apolloClientProvider)
    }

    /**
     * Takes both ApolloClientProvider and RxApolloClient. It also gets the same NostoClient
     * instance that the products and cart repositories receive, so all three work through one
     * NostoClient object.
     */
    @Provides
    @Singleton
    fun providesCustomerRepository(apolloClientProvider: ApolloClientProvider,
                                   rxApolloClient: RxApolloClient,
                                   nostoClient: NostoClient): CustomersRepository {
        return CustomersRepositoryGraphQLProvider(
                apolloClientProvider,
                rxApolloClient,
                nostoClient
        )
    }

    /**
     * Wraps the SettingsProvider from providesSettingsProvider. HeaderProvider and the biometric
     * service both depend on this repository, so Dagger creates it before either of them.
     */
    @Provides
    @Singleton
    fun providesSettingsRepository(settings: SettingsProvider) : SettingsRepository {
        return LocalSettingsProvider(settings)
    }

    @Provides
    @Singleton
    fun providesMrpMoneyRepository(apolloClientProvider: ApolloClientProvider): MrpMoneyRepository {
        return MrpMoneyRepositoryGraphQLProvider(apolloClientProvider)
    }

    /**
     * Gets the shared NostoClient along with the Apollo provider.
     */
    @Provides
    @Singleton
    fun providesProductsRepository(apolloClientProvider: ApolloClientProvider, nostoClient: NostoClient): ProductsRepository {
        return ProductsRepositoryGraphQLProvider(apolloClientProvider, nostoClient)
    }

    /**
     * Dagger resolves the platformConfig parameter through providesPlatformConfig, so it is the
     * same object as the module field.
     */
    @Provides
    @Singleton
    fun providesCategoriesRepository(apolloClientProvider: ApolloClientProvider,
                                     platformConfig: PlatformConfig): CategoriesRepository {
        return CategoriesRepositoryGraphQLProvider(apolloClientProvider, platformConfig)
    }

    /**
     * Depends on the concrete MrpMoneyUseCase from the platform usecases package, not on the
     * domain interface bound in UseCaseModule. It also takes the CustomersRepository singleton
     * above.
     */
    @Provides
    @Singleton
    fun providesValidatorFactoryType(customersRepository: CustomersRepository,
                                     mrpMoneyUseCase: MrpMoneyUseCase): ValidatorFactoryType {
        return ValidatorFactory(customersRepository, mrpMoneyUseCase)
    }

    /**
     * Being a singleton, one receiver built on the module's context is shared by every consumer.
     */
    @Provides
    @Singleton
    fun providesInternetConnectivityReceiver(context: Context): InternetConnectivityReceiver
            = InternetConnectivityReceiver(context)

    @Provides
    fun providesContext() = context

    /**
     * A single Apollo client provider is shared by every GraphQL repository here, so its base URL
     * and auth interceptor apply to all of them. When features is null, null rather than false is
     * passed for enableGetBasedApolloQueries.
     */
    @Provides
    @Singleton
    fun providesApolloClientProvider(context: Context, interceptor: ApolloAuthInterceptor): ApolloClientProvider =
            ApolloClientProvider(
                    platformConfig.baseUrl,
                    context,
                    interceptor,
                    enableGetBasedApolloQueries = platformConfig.features?.enableGetBasedApolloQueries
            )

    /**
     * Built from VisenzeAPI and the context rather than the Apollo client. The VisenzeAPI comes
     * from providesVisenzeAPI below.
     */
    @Provides
    @Singleton
    fun providesVisualSearchRepository(visenzeAPI: VisenzeAPI, context: Context) : VisualSearchRepository
            = VisualSearchRepositoryRestProvider(visenzeAPI, context)

    @Provides
    @Singleton
    fun providesStoreRepository(apolloClientProvider: ApolloClientProvider)
            : StoresRepository = StoresGraphQLProvider(apolloClientProvider)

    @Provides
    @Singleton
    fun providesFindInStoreRepository(apolloClientProvider: ApolloClientProvider)
            : FindInStoreRepository = FindInStoreGraphQLProvider(apolloClientProvider)

    /**
     * Only the division from the injected config is passed in, not the whole PlatformConfig.
     */
    @Provides
    @Singleton
    fun providesWishlistRepository(apolloClientProvider: ApolloClientProvider,
                                   platformConfig: PlatformConfig)
            : WishlistRepository = WishlistRepositoryGraphQLProvider(apolloClientProvider, platformConfig.division)

    /**
     * Built from configuration alone, with no Apollo client or context.
     */
    @Provides
    @Singleton
    fun providesSearchRepository(platformConfig: PlatformConfig)
            : SearchRepository = SearchKlevuProvider(platformConfig = platformConfig)

    /**
     * Reads the division from the module field instead of a parameter, which is the same object.
     * It shares the one NostoClient with the customers and products repositories.
     */
    @Provides
    @Singleton
    fun providesCartRepository(apolloClientProvider: ApolloClientProvider,
                               nostoClient: NostoClient) : CartRepository =
            CartRepositoryGraphQLProvider(apolloClientProvider, platformConfig.division, nostoClient)

    /**
     * Bound to InStoreRepository, so consumers inject that interface and never see this provider
     * class.
     */
    @Provides
    @Singleton
    fun providesPayInStoreRepository(apolloClientProvider: ApolloClientProvider) : InStoreRepository =
            InStoreRepositoryGraphQLProvider(apolloClientProvider)

    /**
     * Unlike the wishlist and cart repositories, this one receives the whole PlatformConfig, taken
     * from the module field.
     */
    @Provides
    @Singleton
    fun providesContentRepository(apolloClientProvider: ApolloClientProvider): ContentRepository =
            ContentRepositoryGraphQLProvider(apolloClientProvider, platformConfig)

    @Provides
    @Singleton
    fun providesB2BRepository(apolloClientProvider: ApolloClientProvider) : B2BRepository =
            B2BRepositoryGraphQLProvider(apolloClientProvider)

    @Provides
    @Singleton
    fun providesGiftRegistryRepository(apolloClientProvider: ApolloClientProvider) : GiftRegistryRepository =
            GiftRegistryGraphQLProvider(apolloClientProvider)

    @Provides
    @Singleton
    fun providesDeepLinkingRepository(apolloClientProvider: ApolloClientProvider)
            : DeepLinkingRepository = DeepLinkingGraphQLProvider(apolloClientProvider)

    @Provides
    @Singleton
    fun providesVisenzeAPI(platformConfig: PlatformConfig) : VisenzeAPI
        = VisenzeAPI.instance(platformConfig.visenzeConfig)

    /**
     * Combines the stored settings from the SettingsRepository singleton with the fixed
     * PlatformConfig.
     */
    @Provides
    @Singleton
    fun providesHeaderProvider(settingsRepository: SettingsRepository) : HeaderProvider
            = HeaderProvider(settingsRepository, platformConfig)

    /**
     * Exposes the config supplied to the constructor. Every method above that takes a
     * PlatformConfig parameter receives exactly this object.
     */
    @Provides
    @Singleton
    fun providesPlatformConfig() : PlatformConfig = platformConfig

    /**
     * Lets classes inject Division directly. It is the same value the wishlist and cart
     * repositories receive.
     */
    @Provides
    @Singleton
    fun providesDivision() : Division = platformConfig.division

    /**
     * Uses the module's context field and the SettingsRepository singleton, so it shares one
     * repository instance with HeaderProvider.
     */
    @Provides
    @Singleton
    fun providesFingerprintAuthService(settingsRepository: SettingsRepository): BiometricService
        = BiometricAuthServiceImpl(context, settingsRepository)

    /**
     * Built from the module's context and the config's nostoConfig. As a singleton, this instance
     * is the one shared by the customer, product and cart repositories.
     */
    @Provides
    @Singleton
    fun providesNostoClient() : NostoClient = NostoClient.instance(context, platformConfig.nostoConfig)
}
