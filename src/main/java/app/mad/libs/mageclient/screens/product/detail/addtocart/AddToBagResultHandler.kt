/*
 * Turns the cart check made after a failure into at most one event and a Boolean result.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

import io.reactivex.subjects.PublishSubject
import kotlin.jvm.internal.Ref

internal class AddToBagResultHandler(
  private val qtyError: Ref.BooleanRef,
  private val insufficientQtyError: PublishSubject<Unit>,
  private val addToBagSuccess: PublishSubject<Unit>
) : Function1<Boolean, Boolean> {
  override fun invoke(success: Boolean): Boolean {
    if (!success && qtyError.element) {
      insufficientQtyError.onNext(Unit)
    }
    if (success) {
      addToBagSuccess.onNext(Unit)
    }
    // Example: success false with qtyError set emits insufficientQtyError and returns true; with
    // both false, nothing is emitted and it returns false.
    return (success || qtyError.element)
  }

}
