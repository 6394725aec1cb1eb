/*
 * Turns a product's SKU, the user's location and changes to location permission into lists of
 * stores that stock the product, and turns store clicks into navigation. Both fetch paths read
 * only the first emitted location for each SKU and tag their requests on one shared activity
 * indicator, which becomes the busy flag. Store clicks are shared, so the router subscription and
 * the output stream see the same events.
 */
package app.mad.libs.mageclient.screens.product.detail.findinstore

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.location.Coordinates
import app.mad.libs.domain.entities.store.AvailableStore
import app.mad.libs.domain.usecases.StoresUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.trackActivity

import io.reactivex.Observable

import javax.inject.Inject

class ProductDetailFindInStoreViewModel @Inject constructor() : ViewModel<ProductDetailFindInStoreViewModel.Input, ProductDetailFindInStoreViewModel.Output> {

    data class Input(
            val associatedSku: Observable<String>,
            val storeClicked: Observable<StoreIdentifier>,
            val locationPermissionGranted: Observable<Boolean>,
            val currentLocation: Observable<Coordinates>)

    data class Output(
            val availableStores: Observable<List<AvailableStore>>,
            val storeAvailabilityClicked: Observable<StoreIdentifier>,
            val isBusy: Observable<Boolean>)

    @Inject protected lateinit var router: FindInStoreRouter
    @Inject protected lateinit var storeUseCase: StoresUseCase
    @Inject protected lateinit var division: Division

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val activityIndicator = ActivityIndicator()
        // Each permission emission re-runs the fetch for every SKU emission, whether granted is
        // true or false; the granted value itself is not read.
        val storesByLocationPermissionChange =
                input.locationPermissionGranted.flatMapSafe { granted ->
                    input.associatedSku.flatMapSafe { sku ->
                        input.currentLocation.take(1).flatMapSafe { coordinates ->
                            storeUseCase.getStoreBySkuAndLocation(division, sku, coordinates).toObservable().trackActivity(activityIndicator)
                        }
                    }
                }

        // Fetches for each SKU emission without waiting for any permission change.
        val storesListUpdate =
                input.associatedSku.flatMapSafe { sku ->
                    input.currentLocation.take(1).flatMapSafe { coordinates ->
                        storeUseCase.getStoreBySkuAndLocation(division, sku, coordinates).toObservable().trackActivity(activityIndicator)
                    }
                }

        // share() gives the router subscription below and the output's subscriber one upstream
        // subscription to the click events.
        val sharedClickSource = input.storeClicked.share()
        sharedClickSource.drive { sender ->
            router.goTo(FindInStoreRoute.Store(sender.storeId))
        }.disposedBy(disposeBag)

        // Results from both paths are merged, so the output emits once for each completed fetch
        // from either path.
        val storesToDisplay = storesListUpdate.mergeWith(storesByLocationPermissionChange)
        val isBusy = activityIndicator.observe()

        return Output(storesToDisplay, sharedClickSource, isBusy)
    }
}
