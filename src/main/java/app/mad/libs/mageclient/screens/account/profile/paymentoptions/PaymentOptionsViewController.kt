/*
 * Shows the user's saved payment cards in a vertical list and lets them delete one after a
 * confirmation dialog. On viewReady it builds the view model's input from a single creation event
 * and the stream of confirmed deletions, calls transform once, and binds the three output streams
 * to the screen. Card lists refresh the adapter and the empty-state view, errors show an overlay,
 * and connectivity changes toggle an edge banner. Injection in inflateView must happen before
 * viewReady, and every subscription is added to disposeBag.
 */
package app.mad.libs.mageclient.screens.account.profile.paymentoptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentToken
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.shared.dialog.DialogForResult
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle
import io.reactivex.Observable
import javax.inject.Inject
import za.callelix.mrp.util.setVisibilityFromBoolean

class PaymentOptionsViewController : ViewModelController() {

    val header: TextView by bindView(R.id.profile_payment_option_header)
    val recycler: RecyclerView by bindView(R.id.profile_payment_option_recycler)
    val activity: ActivityOverlay by bindView(R.id.profile_payment_activity)
    val errorView: OverlayErrorView by bindView(R.id.error_view)
    val noCards: LinearLayout by bindView(R.id.no_cards_view)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    @Inject lateinit var viewModel: PaymentOptionsViewModel
    /**
     * Created with the controller and handed to the recycler in viewReady; its delete taps feed
     * the input and its cards are replaced on each emission.
     */
    val adapter: PaymentOptionsAdapter = PaymentOptionsAdapter()

    /**
     * Injecting here fills viewModel before viewReady reads it; without it the lateinit access
     * would throw.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        component.inject(this)
        return AppBarFrameContainer.inflate(R.layout.profile_payment_options, container, false)
            .withTitle("Payment Options")
    }

    override fun viewReady() {
        super.viewReady()
        recycler.layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        recycler.adapter = adapter

        // Asks for confirmation and emits the card only when the user confirms the deletion
        val cardToDelete: (SavedPaymentToken) -> Observable<SavedPaymentToken> = { savedPaymentToken ->
            val cardType = when (savedPaymentToken.type.toLowerCase()) {
                "visa", "vi", "001" -> "VISA"
                "mastercard", "mc", "002" -> "MASTERCARD"
                else -> "CARD"
            }
            val message = "Are you sure you want to delete $cardType **** ${savedPaymentToken.lastDigits} from your list of saved cards?"
            DialogForResult
                .showDialog(context!!, DialogForResult.Config("Delete Card", message, "Delete", "Cancel"))
                .filter { it is DialogForResult.Result.Positive }
                .map { savedPaymentToken }.toObservable()
        }

        // Emits once, so the view model is asked for the initial card list a single time per view.
        val createView: Observable<Unit> = Observable.just(Unit)
        // Each delete tap goes through cardToDelete, so only cards the user confirmed reach the
        // view model; a Cancel result is filtered out and emits nothing.
        val input = PaymentOptionsViewModel.Input(createView, adapter.deleteItem().flatMapSafe(cardToDelete))
        val output = viewModel.transform(input, disposeBag)

        // For example, an empty list hides the spinner and shows the no-cards view while the
        // adapter is cleared.
        output.cards.drive(
            onNext = {
                activity.hide()
                noCards.setVisibilityFromBoolean(it.isEmpty())
                adapter.updateCards(it)
            }).disposedBy(disposeBag)

        output.errors.drive(
            onNext = {
                activity.hide()
                errorView.show(it)
            }).disposedBy(disposeBag)

        // A false value shows the connection banner and true hides it, since the flag is inverted
        // before toggle.
        output.connected.drive(onNext = {
            connectionErrorView.toggle(!it)
        }).disposedBy(disposeBag)
    }
}
