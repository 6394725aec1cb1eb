/*
 * Decides what happens when the user continues from delivery. If the shared pop-up flag is true, a
 * confirm dialog about removing assembly assistance is shown. Its outcome, true only for a
 * positive answer, is bound into subject, and that subscription is held in disposeBag. Otherwise
 * it routes straight to payment.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.rx.bindTo
import app.mad.libs.mageclient.shared.dialog.DialogForResult

import io.reactivex.subjects.BehaviorSubject

import kotlin.jvm.internal.Ref

internal class ShowRemovePopUpOrPayment(
    private val shouldShowPopUp: Ref.ObjectRef<BehaviorSubject<Boolean>>,
    private val input: BagDeliveryViewModel.Input,
    private val subject: BehaviorSubject<Boolean>,
    private val disposeBag: DisposeBag,
    private val model: BagDeliveryViewModel
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // A flag subject with no value yet counts as not true and goes to payment.
        if (shouldShowPopUp.element.value == true) {
            DialogForResult
                .showDialog(
                    input.context,
                    DialogForResult.Config(
                        "Remove Assembly",
                        "Remove Assembly Assistance from cart?",
                        "Confirm",
                        "Cancel"
                    )
                )
                .map(IsPositiveResult)
                .toObservable()
                .bindTo(subject, disposeBag)
        } else {
            model.router.goTo(BagDeliveryRoute.BagPayment)
        }
    }
}
