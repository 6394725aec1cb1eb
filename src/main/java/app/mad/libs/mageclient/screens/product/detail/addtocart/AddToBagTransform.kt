/*
 * Runs one add-to-bag attempt for a cart summary paired with a chosen configuration. It raises the
 * activity flag, records the configuration in the shared addedProduct holder, and calls
 * addProductToCart on the io scheduler. Completion becomes a single true that
 * AddToBagSuccessHandler handles. Any failure goes to AddToBagErrorHandler, which rechecks the
 * cart instead of ending the stream with an error.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.catalog.ProductConfiguration
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.trackError
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlin.jvm.internal.Ref

internal class AddToBagTransform(
  private val addToBagActivity: BehaviorSubject<Boolean?>,
  private val addedProduct: Ref.ObjectRef<ProductDetailBagViewModel.ProductToBagConfiguration?>,
  private val viewModel: ProductDetailBagViewModel,
  private val errorTracker: ErrorTracker,
  private val addToBagSuccess: PublishSubject<Unit>,
  private val insufficientQtyError: PublishSubject<Unit>
) : Function1<Pair<Cart.Summary, ProductDetailBagViewModel.ProductToBagConfiguration>,
    Observable<Boolean>> {
  override fun invoke(it: Pair<Cart.Summary, ProductDetailBagViewModel.ProductToBagConfiguration>): Observable<Boolean> {
    addToBagActivity.onNext(true)

    // Cart total before the add; the error path compares a fresh total against it, so 3 before and
    // 4 after counts as success.
    val cartQty = it.first.totalQuantity
    val configuration = it.second
    val productConfiguration = ProductConfiguration.WithOptions(
        configuration.parent,
        configuration.qty,
        configuration.optionUids
    )
    addedProduct.element = configuration
    // trackError is applied before onErrorResumeNext, so it sees the original failure before the
    // recovery observable replaces it.
    return viewModel.cartsUseCase
        .addProductToCart(productConfiguration)
        .subscribeOn(Schedulers.io())
        .trackError(errorTracker)
        .andThen(Observable.just(true))
        .doOnNext(AddToBagSuccessHandler(
            addToBagActivity,
            addToBagSuccess,
            viewModel,
            productConfiguration,
            configuration)::invoke
        )
        .onErrorResumeNext(
            Function<Throwable, ObservableSource<out Boolean>> {
              AddToBagErrorHandler(
                  viewModel,
                  cartQty,
                  insufficientQtyError,
                  addToBagSuccess,
                  addToBagActivity
              )
                  .invoke(it)
            })
  }

}
