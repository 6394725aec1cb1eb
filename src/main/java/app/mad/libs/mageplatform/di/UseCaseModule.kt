/*
 * Maps each domain use-case interface to its implementation in the platform's usecases package, so
 * code that depends only on the domain layer can inject these interfaces from the
 * PlatformComponent graph. Every method is a pass-through: Dagger supplies the concrete object,
 * and the method returns it typed as the interface and scoped @Singleton.
 */
package app.mad.libs.mageplatform.di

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
import app.mad.libs.mageplatform.usecases.BiometricUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Implementations are written with fully qualified names because the imported domain interfaces
 * share their simple names. Biometrics is the one case where the names differ, so it uses the
 * imported BiometricUseCase.
 */
@Module
class UseCaseModule {

    @Provides
    @Singleton
    fun customerUseCase(customersUseCase: app.mad.libs.mageplatform.usecases.CustomersUseCase): CustomersUseCase = customersUseCase
    @Provides
    @Singleton
    fun catalogUseCase(catalogUseCase: app.mad.libs.mageplatform.usecases.CatalogUseCase): CatalogUseCase = catalogUseCase
    @Provides
    @Singleton
    fun cartsUseCase(cartsUseCase: app.mad.libs.mageplatform.usecases.CartsUseCase): CartsUseCase = cartsUseCase
    @Provides
    @Singleton
    fun validationUseCase(validationUseCase: app.mad.libs.mageplatform.usecases.ValidationUseCase): ValidationUseCase = validationUseCase
    @Provides
    @Singleton
    fun connectivityUseCase(connectivityUseCase: app.mad.libs.mageplatform.usecases.ConnectivityUseCase): ConnectivityUseCase = connectivityUseCase
    /**
     * Code that injects the concrete MrpMoneyUseCase, such as the validator factory in
     * PlatformModule, bypasses this binding.
     */
    @Provides
    @Singleton
    fun mrpMoneyUseCase(mrpMoneyUseCase: app.mad.libs.mageplatform.usecases.MrpMoneyUseCase): MrpMoneyUseCase = mrpMoneyUseCase
    @Provides
    @Singleton
    fun visualSearchUseCase(visualSearchUseCase: app.mad.libs.mageplatform.usecases.VisualSearchUseCase): VisualSearchUseCase = visualSearchUseCase
    @Provides
    @Singleton
    fun storesUseCase(storesUseCase: app.mad.libs.mageplatform.usecases.StoresUseCase): StoresUseCase = storesUseCase
    @Provides
    @Singleton
    fun wishlistUseCase(wishlistUseCase: app.mad.libs.mageplatform.usecases.WishlistUseCase): WishlistUseCase = wishlistUseCase
    @Provides
    @Singleton
    fun searchUseCase(searchUseCase: app.mad.libs.mageplatform.usecases.SearchUseCase): SearchUseCase = searchUseCase
    @Provides
    @Singleton
    fun checkoutUseCase(checkoutUseCase: app.mad.libs.mageplatform.usecases.CheckoutUseCase): CheckoutUseCase = checkoutUseCase
    @Provides
    @Singleton
    fun payInStoreUseCase(payInStoreUseCase: app.mad.libs.mageplatform.usecases.PayInStoreUseCase): PayInStoreUseCase = payInStoreUseCase
    @Provides
    @Singleton
    fun contentUseCase(contentUseCase: app.mad.libs.mageplatform.usecases.ContentUseCase): ContentUseCase = contentUseCase
    /**
     * Dagger matches bindings by type, so the differing case in the method name b2bUsecase and the
     * parameter b2BUseCase has no effect.
     */
    @Provides
    @Singleton
    fun b2bUsecase(b2BUseCase: app.mad.libs.mageplatform.usecases.B2BUseCase): B2BUseCase = b2BUseCase
    @Provides
    @Singleton
    fun giftRegistryUseCase(giftRegistryUseCase: app.mad.libs.mageplatform.usecases.GiftRegistryUseCase): GiftRegistryUseCase = giftRegistryUseCase
    /**
     * Binds the singular-named BiometricUseCase implementation to the plural-named domain
     * interface.
     */
    @Provides
    @Singleton
    fun biometricsUseCase(biometricUseCase: BiometricUseCase): BiometricsUseCase = biometricUseCase
    /**
     * Each domain interface needs a method of this shape. If one is missing, the component fails
     * to compile once something requests that interface.
     */
    @Provides
    @Singleton
    fun deepLinkingUseCase(deepLinkingUseCase: app.mad.libs.mageplatform.usecases.DeepLinkingUseCase): DeepLinkingUseCase = deepLinkingUseCase
}
