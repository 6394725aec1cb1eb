/*
 * Factory boundary between callers and the domain layer: code that needs a use case asks a
 * provider for it instead of building one. The implementation behind each interface can then
 * change per platform without touching callers. At this level the provider holds no state and
 * needs no call order. Each make method stands alone and returns only the interface type, so
 * callers depend on nothing but the contracts in app.mad.libs.domain.usecases.
 */
package app.mad.libs.domain.usecases.provider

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

/**
 * Hands out one instance of each use case for a division's platform.
 */
interface UseCaseProvider {
    /**
     * Adding a use case means declaring its make method here and implementing it in every
     * provider, or those classes stop compiling.
     */
    fun makeCartsUseCase(): CartsUseCase
    fun makeCatalogUseCase(): CatalogUseCase
    fun makeCustomersUseCase(): CustomersUseCase
    fun makeValidationUseCase(): ValidationUseCase
    fun makeConnectivityUseCase(): ConnectivityUseCase
    fun makeMrpMoneyUseCase(): MrpMoneyUseCase
    fun makeVisualSearchUseCase(): VisualSearchUseCase
    fun makeStoresUseCase(): StoresUseCase
    fun makeWishlistUseCase(): WishlistUseCase
    fun makeCheckoutUseCase(): CheckoutUseCase
    fun makePayInStoreUseCase(): PayInStoreUseCase
    fun makeSearchUseCase(): SearchUseCase
    fun makeContentUseCase(): ContentUseCase
    fun makeB2BUseCase(): B2BUseCase
    fun makeGiftRegistryUseCase(): GiftRegistryUseCase
    fun makeBiometricUseCase(): BiometricsUseCase
    fun makeDeepLinkingUseCase(): DeepLinkingUseCase
}
