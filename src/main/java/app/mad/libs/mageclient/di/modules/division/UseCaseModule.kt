/*
 * Each use case comes from one make call on the UseCaseProvider and is cached by StoreScope. All
 * consumers inside a store component share that instance, and a new store component gets fresh
 * ones. The deeplink service is the only unscoped binding here; it is built from two of these
 * cached use cases plus a Context.
 */
package app.mad.libs.mageclient.di.modules.division

import android.content.Context

import app.mad.libs.domain.usecases.B2BUseCase
import app.mad.libs.domain.usecases.BiometricsUseCase
import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.domain.usecases.CatalogUseCase
import app.mad.libs.domain.usecases.CheckoutUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.ContentUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.DeepLinkingUseCase
import app.mad.libs.domain.usecases.GiftRegistryUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.domain.usecases.PayInStoreUseCase
import app.mad.libs.domain.usecases.SearchUseCase
import app.mad.libs.domain.usecases.StoresUseCase
import app.mad.libs.domain.usecases.ValidationUseCase
import app.mad.libs.domain.usecases.VisualSearchUseCase
import app.mad.libs.domain.usecases.WishlistUseCase
import app.mad.libs.domain.usecases.provider.UseCaseProvider
import app.mad.libs.mageclient.di.scope.StoreScope
import app.mad.libs.mageclient.service.deeplink.DeeplinkService
import app.mad.libs.mageclient.service.deeplink.DeeplinkServiceImpl

import dagger.Module
import dagger.Provides

/**
 * Provides the use cases created by the given [UseCaseProvider].
 */
@Module
class UseCaseModule(
    val platformProvider: UseCaseProvider,
    val context: Context
) {

    /**
     * CustomersUseCase is also injected into AnalyticsService and DeeplinkService. Store scope
     * makes them share this one instance.
     */
    @StoreScope
    @Provides
    fun providesCustomerUseCase(): CustomersUseCase = platformProvider.makeCustomersUseCase()

    @StoreScope
    @Provides
    fun providesValidationUseCase(): ValidationUseCase = platformProvider.makeValidationUseCase()

    /**
     * The function name differs from the type, but Dagger matches bindings on return type only, so
     * this binds CatalogUseCase.
     */
    @StoreScope
    @Provides
    fun providesCatalogUserCase(): CatalogUseCase = platformProvider.makeCatalogUseCase()

    @StoreScope
    @Provides
    fun providesConnectivityUseCase(): ConnectivityUseCase =
        platformProvider.makeConnectivityUseCase()

    @StoreScope
    @Provides
    fun providesMRPMoneyUseCase(): MrpMoneyUseCase = platformProvider.makeMrpMoneyUseCase()

    @StoreScope
    @Provides
    fun providesStoresUseCase(): StoresUseCase = platformProvider.makeStoresUseCase()

    @StoreScope
    @Provides
    fun providesVisualSearchUseCase(): VisualSearchUseCase =
        platformProvider.makeVisualSearchUseCase()

    @StoreScope
    @Provides
    fun providesCartUseCase(): CartsUseCase = platformProvider.makeCartsUseCase()

    @StoreScope
    @Provides
    fun providesSearchUseCase(): SearchUseCase = platformProvider.makeSearchUseCase()

    @StoreScope
    @Provides
    fun providesWishlistUseCase(): WishlistUseCase = platformProvider.makeWishlistUseCase()

    @StoreScope
    @Provides
    fun providesCheckoutUseCase(): CheckoutUseCase = platformProvider.makeCheckoutUseCase()

    @StoreScope
    @Provides
    fun providesPayInStoreUseCase(): PayInStoreUseCase = platformProvider.makePayInStoreUseCase()

    @StoreScope
    @Provides
    fun providesContentUseCase(): ContentUseCase = platformProvider.makeContentUseCase()

    @StoreScope
    @Provides
    fun providesB2BUseCase(): B2BUseCase = platformProvider.makeB2BUseCase()

    @StoreScope
    @Provides
    fun providesGiftRegistryUseCase(): GiftRegistryUseCase =
        platformProvider.makeGiftRegistryUseCase()

    @StoreScope
    @Provides
    fun providesBiometricsUseCase(): BiometricsUseCase = platformProvider.makeBiometricUseCase()

    /**
     * This use case is cached like the others, so each new DeeplinkService built below reuses the
     * same DeepLinkingUseCase.
     */
    @StoreScope
    @Provides
    fun providesDeepLinkingUseCase(): DeepLinkingUseCase = platformProvider.makeDeepLinkingUseCase()

    /**
     * A new DeeplinkServiceImpl is built on every injection. The Context parameter shadows the
     * module's context property, so the Context bound in the graph is passed, not the one given to
     * this module's constructor.
     */
    @Provides
    fun providesDeeplinkService(
        deepLinkingUseCase: DeepLinkingUseCase,
        customersUseCase: CustomersUseCase,
        context: Context
    ): DeeplinkService =
        DeeplinkServiceImpl(deepLinkingUseCase, customersUseCase, context)
}
