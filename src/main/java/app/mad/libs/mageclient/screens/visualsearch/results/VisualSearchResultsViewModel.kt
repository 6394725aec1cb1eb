/*
 * Drives the visual search results screen. It loads the stored image, searches on it only when the
 * view is fresh, and searches again whenever a hotspot is tapped. Both search streams are shared
 * and merged into products, sort options and filter options. Failures from either search are
 * gathered by one ErrorTracker and shown as strings. Back and product taps go straight to the
 * router, held by the dispose bag.
 */
package app.mad.libs.mageclient.screens.visualsearch.results

import android.util.DisplayMetrics
import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.usecases.VisualSearchUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.product.listing.ProductListingViewModel.OptionalItem
import app.mad.libs.mageclient.shared.product.data.PagedList
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductFilterGroup
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductFilterItem
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductSortItem
import app.mad.libs.mageclient.util.ImageRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class VisualSearchResultsViewModel(
  private val param: VisualSearchResultsParameter,
  private val imageRepository: ImageRepository,
  private val visualSearchUseCase: VisualSearchUseCase,
  private val router: VisualSearchResultsRouter
) : ViewModel<VisualSearchResultsViewModel.Input, VisualSearchResultsViewModel.Output> {

  data class Input(val freshView: Observable<Boolean>,
                   val displayMetrics: DisplayMetrics,
                   val backButtonAction: Observable<Unit>,
                   val skuSelected: Observable<ProductDetailParameter>,
                   val filterSelected: Observable<Unit>,
                   val sortSelected: Observable<ProductSortItem>,
                   val hotspotSelected: Observable<VisualSearchResultHotspot>,
                   val previousImageObjects: Observable<List<VisualSearchResultHotspot>>)

  class Output(val uploadImage: Observable<VisualSearchResultImage>,
               val products: Observable<PagedList<Category.CategoryProduct>>,
               val imageObjects: Observable<List<VisualSearchResultHotspot>>,
               val error: Observable<String>,
               val sortOptions: Observable<List<ProductSortItem>>,
               val filterOptions: Observable<List<ProductFilterGroup>>)

  override fun transform(input: Input, disposeBag: DisposeBag): Output {
    /**
     * Shared because both the upload search and the restore path below subscribe to it.
     */
    val freshView = input.freshView.share()
    val tracker = ErrorTracker()

    val uploadImage = imageRepository.getImage(param.imageId)
        .map { bitmap ->
          // Scrollable when the image, scaled to screen width, is at least 420dp tall
          val isScrollable = input.displayMetrics.let {
            // Compares the image's height at screen width with 420dp in pixels; e.g. a 1080px-wide
            // screen at 480dpi showing an 800x1000 bitmap gives 1080*1.25=1350 >= 420*3=1260, so
            // it scrolls.
            it.widthPixels * (bitmap.height.toFloat() / bitmap.width) >= 420 * (it.densityDpi.toFloat() / 160)
          }
          // The third field is filled only later, in imageObjects, with the id the search returns.
          VisualSearchResultImage(bitmap, isScrollable, "")
        }.toObservable()

    input.backButtonAction.drive {
      router.goBack()
    }.disposedBy(disposeBag)

    input.skuSelected.drive {
      router.goTo(VisualSearchResultsRoute.ShowProduct(it))
    }.disposedBy(disposeBag)

    /**
     * Emits only if freshView has already produced a value when the image arrives, and only when
     * that value is true, so a restored view does not search again.
     */
    val newUploads = uploadImage.withLatestFrom(freshView) { image, fresh -> image to fresh }.filter { it.second }

    // Search response for new uploads
    val searchResults = newUploads.flatMapSafe {
      // Errors are recorded on the tracker and then replaced by an empty stream, so one failed
      // search does not end the outer stream.
      visualSearchUseCase.searchByImage(it.first.bitmap).toObservable().trackError(tracker)
          .onErrorResumeNext(Observable.empty())
          .subscribeOn(Schedulers.io())
    }.share()

    // Search response for tapping a new hotspot
    val hotspotResults = input.hotspotSelected.flatMapSafe {
      // Reuses the id that an earlier search attached to the hotspot's image, together with the
      // bitmap and the tapped object.
      visualSearchUseCase.searchById(it.image.visenzeImageId, it.image.bitmap, it.imageObject).toObservable().trackError(tracker)
          .onErrorResumeNext(Observable.empty())
          .subscribeOn(Schedulers.io())
    }.share()

    /**
     * Each response becomes one PagedList with no further pages implied. Both streams are merged,
     * so whichever search answered last sets the shown list.
     */
    val products = searchResults.map { PagedList(it.products, 1, null, it.products.size, it.products.size) }
        .mergeWith(hotspotResults.map { PagedList(it.products, 1, null, it.products.size, it.products.size) })

    /**
     * Responses with no sort orders emit nothing, so the last non-null options stay on screen.
     */
    val sortOptions = searchResults.map { OptionalItem(it.availableSortOrders?.map { ProductSortItem(it) }) }
        .filter { it.item != null }
        .map { it.item!! }
        .mergeWith(hotspotResults.map { OptionalItem(it.availableSortOrders?.map { ProductSortItem(it) }) }
            .filter { it.item != null }
            .map { it.item!! })

    /**
     * The same null-dropping applies to filters. Each label serves as both group fields, and each
     * key/value pair becomes an item under that label.
     */
    val filterOptions = searchResults.map {
      OptionalItem(it.availableFilters?.map { filterOption ->
        ProductFilterGroup(filterOption.label ?: "",
                filterOption.label ?: "",
                filterOption.values.map { ProductFilterItem(it.value, it.key, filterOption.label ?: "", false, null) })
      })
    }.filter { it.item != null }
        .map { it.item!! }
        .mergeWith(hotspotResults.map {
          OptionalItem(it.availableFilters?.map { filterOption ->
            ProductFilterGroup(filterOption.label ?: "",
                    filterOption.label ?: "",
                    filterOption.values.map { ProductFilterItem(it.value, it.key, filterOption.label ?: "", false, null) })
          })
        }
            .filter { it.item != null }
            .map { it.item!! })

    /**
     * Hotspots come only from upload searches, not from hotspot searches. Each pairs the displayed
     * bitmap and scroll flag with the response's image id. When the view is not fresh, the
     * previously supplied objects are used instead.
     */
    val imageObjects = searchResults
        .withLatestFrom(uploadImage) { image, displayedImage ->
          image.imageObjects.map { VisualSearchResultHotspot(VisualSearchResultImage(displayedImage.bitmap, displayedImage.isScrollable, image.imageId), it) }
        }
        .mergeWith(freshView.filter { !it }.flatMapSafe { input.previousImageObjects })

    /**
     * Each tracked error reaches the view as its toString() text.
     */
    val error = tracker.observe().map { it.toString() }

    return Output(uploadImage, products, imageObjects, error, sortOptions, filterOptions)
  }
}
