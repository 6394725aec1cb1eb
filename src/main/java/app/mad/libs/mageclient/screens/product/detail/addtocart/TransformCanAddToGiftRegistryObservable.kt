/*
 * Turns a has-registry flag into the gift registries to offer: the owned registries, fetched
 * through the view model's use case with the stored sign-in state, when true.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

import app.mad.libs.domain.entities.giftregistry.GiftRegistry
import io.reactivex.Single

internal class TransformCanAddToGiftRegistryObservable(private val viewModel: ProductDetailBagViewModel, private val isSignedIn: Boolean) : (Boolean) -> Single<List<GiftRegistry>> {
    override fun invoke(hasRegistry: Boolean): Single<List<GiftRegistry>> {
        return when (hasRegistry) {
            true -> viewModel.giftRegistryUseCase.getOwnedRegistries(true, isSignedIn)
            // Without a registry, no lookup is made and an empty list is emitted at once.
            false -> Single.just(listOf())
        }
    }
}
