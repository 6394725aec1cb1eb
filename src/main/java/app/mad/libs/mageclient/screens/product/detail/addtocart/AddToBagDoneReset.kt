/*
 * Pushes false into the add-to-bag activity subject, ignoring the Boolean it receives.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

import io.reactivex.subjects.BehaviorSubject

internal class AddToBagDoneReset(private val addToBagActivity: BehaviorSubject<in Boolean>) :
    Function1<Boolean, Unit> {
  override fun invoke(value: Boolean) {
    addToBagActivity.onNext(false)
  }

}
