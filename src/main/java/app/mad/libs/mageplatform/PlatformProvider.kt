/*
 * Supplies domain use cases to callers of the UseCaseProvider interface, backed by a Dagger graph
 * built from a Context and a PlatformConfig. The constructor's init block builds the component and
 * injects every use case field. Each make method then returns the field it maps to. Injection runs
 * inside construction, so a fully constructed provider has its fields assigned before any make
 * method can be called.
 */
package app.mad.libs.mageplatform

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
import app.mad.libs.mageplatform.di.DaggerPlatformComponent
import app.mad.libs.mageplatform.di.PlatformComponent
import app.mad.libs.mageplatform.di.PlatformModule

import javax.inject.Inject

/**
 * Both constructor parameters are used only to build PlatformModule in init and are not kept as
 * properties.
 */
class PlatformProvider(context: Context, platformConfig: PlatformConfig) : UseCaseProvider {

    @Inject
    lateinit var deepLinkingUseCase: DeepLinkingUseCase

    @Inject
    lateinit var visualSearchUseCase: VisualSearchUseCase

    @Inject
    lateinit var wishlistUseCase: WishlistUseCase

    /**
     * Backs makeCartsUseCase despite the differing name.
     */
    @Inject
    lateinit var cartsFeatures: CartsUseCase

    @Inject
    lateinit var biometricsUseCase: BiometricsUseCase

    @Inject
    lateinit var customersUseCase: CustomersUseCase

    @Inject
    lateinit var catalogUseCase: CatalogUseCase

    @Inject
    lateinit var validationUseCase: ValidationUseCase

    @Inject
    lateinit var connectivityUseCase: ConnectivityUseCase

    @Inject
    lateinit var mrpMoneyUseCase: MrpMoneyUseCase

    @Inject
    lateinit var storesUseCase: StoresUseCase

    @Inject
    lateinit var checkoutUseCase: CheckoutUseCase

    @Inject
    lateinit var payInStoreUseCase: PayInStoreUseCase

    @Inject
    lateinit var searchUseCase: SearchUseCase

    /**
     * Backs makeContentUseCase; the field name is spelled this way.
     */
    @Inject
    lateinit var conentUseCase: ContentUseCase

    @Inject
    lateinit var b2bUseCase: B2BUseCase

    @Inject
    lateinit var giftRegistryUseCase: GiftRegistryUseCase


    /**
     * Runs during construction, before any make method can be reached, so the lateinit fields are
     * assigned by the time callers get the provider.
     */
    init {
        // A new component is built for each PlatformProvider instance, so two providers get
        // separate graphs.
        val component: PlatformComponent = DaggerPlatformComponent.builder()
            .platformModule(PlatformModule(context, platformConfig)).build()
        // Assigns every @Inject field above; if this throws, construction fails and no provider is
        // returned.
        component.inject(this)
    }

    /**
     * Returns the stored field rather than creating an object, so repeated calls on one provider
     * yield the same instance. The other make methods follow this pattern.
     */
    override fun makeCartsUseCase(): CartsUseCase {
        return cartsFeatures

    }

    override fun makeCatalogUseCase(): CatalogUseCase {
        return catalogUseCase
    }

    override fun makeCustomersUseCase(): CustomersUseCase {
        return customersUseCase
    }

    override fun makeValidationUseCase(): ValidationUseCase {
        return validationUseCase
    }


    override fun makeConnectivityUseCase(): ConnectivityUseCase {
        return connectivityUseCase
    }

    override fun makeMrpMoneyUseCase(): MrpMoneyUseCase {
        return mrpMoneyUseCase
    }

    override fun makeVisualSearchUseCase(): VisualSearchUseCase {
        return visualSearchUseCase
    }

    override fun makeStoresUseCase(): StoresUseCase {
        return storesUseCase
    }

    override fun makeWishlistUseCase(): WishlistUseCase {
        return wishlistUseCase
    }

    override fun makeCheckoutUseCase(): CheckoutUseCase {
        return checkoutUseCase
    }

    override fun makePayInStoreUseCase(): PayInStoreUseCase {
        return payInStoreUseCase
    }

    override fun makeSearchUseCase(): SearchUseCase {
        return searchUseCase
    }

    override fun makeContentUseCase(): ContentUseCase {
        return conentUseCase
    }

    override fun makeB2BUseCase(): B2BUseCase {
        return b2bUseCase
    }

    override fun makeGiftRegistryUseCase(): GiftRegistryUseCase {
        return giftRegistryUseCase
    }

    override fun makeBiometricUseCase(): BiometricsUseCase {
        return biometricsUseCase
    }

    /**
     * Follows the same stored-field pattern as the other make methods.
     */
    override fun makeDeepLinkingUseCase(): DeepLinkingUseCase {
       return deepLinkingUseCase
    }

}
