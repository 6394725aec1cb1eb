/*
 * Pushes false into the add-to-bag activity subject on any error, ignoring the Throwable.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

import io.reactivex.subjects.BehaviorSubject

internal class AddToBagErrorReset(private val addToBagActivity: BehaviorSubject<in Boolean>) :
    Function1<Throwable, Unit> {
  override fun invoke(e: Throwable) {
    addToBagActivity.onNext(false)
  }
}
