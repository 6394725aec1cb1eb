/*
 * Shows the select-payment-method screen, with one radio list of card methods and one of EFT
 * methods. inflateView injects the view model and builds the layout inside an app bar titled
 * "Select Payment Method" with a "Next" button. viewReady then packs the UI events into the view
 * model's Input, passes them to transform, and binds the Output streams back to the two lists and
 * the connection error view. All subscriptions go into the shared disposeBag.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.bar.AppToolBar
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.checkbox.PaymentMethod
import app.mad.libs.uicomponents.checkbox.RadioGroupPaymentMethod
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withRightButton
import app.mad.libs.uicomponents.layout.withTitle

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import javax.inject.Inject

class MrpMoneySelectPayMethodViewController : ViewModelController() {

    private val appBar by bindView<AppToolBar>(R.id.app_bar)
    internal val cardsRecycler by bindView<RadioGroupPaymentMethod>(R.id.cards_recycler)
    internal val eftRecycler by bindView<RadioGroupPaymentMethod>(R.id.eft_recycler)
    private val payButton by bindView<StandardButton>(R.id.pay_button)

    private val connectionErrorView by bindView<EdgeErrorView>(R.id.edge_error)

    @Inject
    protected lateinit var viewModel: MrpMoneySelectPayMethodViewModel

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection must run here, before viewReady, because the lateinit viewModel would throw if
        // it were read while still unset.
        component.inject(this)
        return AppBarFrameContainer.inflate(R.layout.mrp_money_select_pay_method, container, false)
                .withTitle("Select Payment Method")
                .withRightButton("Next", true)
    }

    override fun viewReady() {
        super.viewReady()

        // Selecting an option in one list clears the selection in the other
        val updatedSelectionObservable = Observable.create<PaymentMethod> { emitter ->
            cardsRecycler.setOnOptionClicked { selection, _ ->
                eftRecycler.clearSelection()
                emitter.onNext(selection)
            }

            eftRecycler.setOnOptionClicked { selection, _ ->
                cardsRecycler.clearSelection()
                emitter.onNext(selection)
            }
        }

        // viewReady fires a single Unit. context!! throws if the controller has no context at this
        // point.
        val input = MrpMoneySelectPayMethodViewModel.Input(
                viewReady = Observable.just(Unit),
                context = context!!,
                nextClicked = appBar.appBarRightButton.clicks(),
                paymentOptionSelected = updatedSelectionObservable
        )

        // Passing disposeBag lets the view model's own subscriptions end together with this
        // view's.
        val output = viewModel.transform(input, disposeBag)

        output.cardMethods
                .drive {
                    // Each emission replaces the whole option list.
                    cardsRecycler.setOptions(it)
                }
                .disposedBy(disposeBag)

        output.eftMethods
                .drive {
                    eftRecycler.setOptions(it)
                }
                .disposedBy(disposeBag)

        output.connected
                .drive {
                    // The connected flag is negated, so the error view is passed true when there
                    // is no connection.
                    connectionErrorView.toggle(!it)
                }
                .disposedBy(disposeBag)
    }

}
