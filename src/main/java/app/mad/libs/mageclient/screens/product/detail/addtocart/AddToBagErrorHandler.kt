/*
 * Recovers from a failed add-to-bag call: it scans the error for a stock message, refetches the
 * cart summary, and checks whether the total quantity grew past the count taken before the add. It
 * then lets AddToBagResultHandler emit the matching event and clears the activity flag on either a
 * value or an error.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

import io.reactivex.ObservableSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlin.jvm.internal.Ref

internal class AddToBagErrorHandler(
  private val viewModel: ProductDetailBagViewModel,
  private val cartQty: Int,
  private val insufficientQtyError: PublishSubject<Unit>,
  private val addToBagSuccess: PublishSubject<Unit>,
  private val addToBagActivity: BehaviorSubject<in Boolean>
) : Function1<Throwable, ObservableSource<out Boolean>> {
  override fun invoke(it: Throwable): ObservableSource<out Boolean> {
    // Shared holder, so AddToBagResultHandler can read the scan result.
    val qtyError = Ref.BooleanRef()
    if (it is CompositeException) {
      for (t in it.exceptions) {
        // Only a CompositeException's inner messages are checked; any other Throwable leaves the
        // flag false.
        if (t.message?.contains("qty is not available") == true) {
          qtyError.element = true
          break
        }
      }
    }
    // The add may still have gone through; a grown cart quantity counts as success.
    return viewModel.cartsUseCase
        .getCartSummary(true)
        .toObservable()
        .map(CartQuantityExceeds(cartQty)::invoke)
        .map(AddToBagResultHandler(qtyError, insufficientQtyError, addToBagSuccess)::invoke)
        .doOnError(AddToBagErrorReset(addToBagActivity)::invoke)
        .doOnNext(AddToBagDoneReset(addToBagActivity)::invoke)
  }

}
