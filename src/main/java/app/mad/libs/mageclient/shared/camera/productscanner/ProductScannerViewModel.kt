/*
 * Turns each barcode into a SKU search on the IO scheduler and hands each search result to the
 * router as a ShowProduct route. An ErrorTracker and an ActivityIndicator record search failures
 * and in-progress state. The returned Output exposes these as a busy flag, error text and a
 * completion signal.
 */
package app.mad.libs.mageclient.shared.camera.productscanner

import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.switchMapSafe
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.product.detail.toProductParameter
import app.mad.libs.mageclient.service.catalog.DivisionalProductSearchService

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ProductScannerViewModel @Inject constructor() :
    ViewModel<ProductScannerViewModel.Input, ProductScannerViewModel.Output> {

    data class Input(
        val barcode: Observable<String>
    )

    data class Output(
        val activity: Observable<Boolean>,
        val error: Observable<String>,
        val processingComplete: Observable<Unit>
    )

    /**
     * Injected after construction; the drive block dereferences it, so it must be set before any
     * search result arrives.
     */
    @Inject
    lateinit var router: ProductScannerRouter

    @Inject
    lateinit var divisionalProductSearchService: DivisionalProductSearchService

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        val errorTracker = ErrorTracker()
        val activityIndicator = ActivityIndicator()

        input.barcode
            .switchMapSafe {
                val sku = it
                // Both trackers wrap each search, so its failures and in-progress time reach the
                // Output streams.
                divisionalProductSearchService.searchForSku(sku)
                    .subscribeOn(Schedulers.io())
                    .trackError(errorTracker)
                    .trackActivity(activityIndicator)
            }
            .drive {
                // The pair's first element is converted with toProductParameter, and its second
                // element is passed into the route unchanged.
                this.router.goTo((ProductScannerRoute.ShowProduct(it.first.toProductParameter(), it.second)))
            }.disposedBy(disposeBag)

        return Output(
            activity = activityIndicator.observe(),
            error = errorTracker.observe().map { it.message ?: "An error occurred" },
            processingComplete = Observable.merge(
                activityIndicator.observe().filter { false }.map { Unit },
                errorTracker.observe().map { Unit
                }
            )
        )
    }
}
