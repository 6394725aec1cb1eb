/*
 * Shows the order tracking screen. It inflates the layout inside a titled app bar and injects the
 * view model. When the view is ready, it styles the sign-in prompt and sends one start event into
 * the view model. Only the connected stream of the resulting output is used here: it toggles the
 * edge error view. The subscription is added to disposeBag, so it ends with the controller.
 */
package app.mad.libs.mageclient.screens.account.myorders.ordertracking

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.input.StandardInputField
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle
import app.mad.libs.uicomponents.util.getColorResource
import androidx.appcompat.widget.AppCompatTextView
import io.reactivex.Observable
import javax.inject.Inject

class OrderTrackingViewController : ViewModelController() {

    @Inject protected lateinit var viewModel: OrderTrackingViewModel

    private val orderNumberInput by bindView<StandardInputField>(R.id.order_number_input)
    private val emailInput by bindView<StandardInputField>(R.id.email_input)
    private val trackButton by bindView<StandardButton>(R.id.track_button)
    private val trackLoginText by bindView<AppCompatTextView>(R.id.track_login_text)
    private val connectionErrorView by bindView<EdgeErrorView>(R.id.edge_error)

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection has to happen here, before viewReady reads the lateinit viewModel, which would
        // otherwise throw.
        component.inject(this)
        return AppBarFrameContainer.inflate(R.layout.order_tracking, container, false)
                .withTitle("Order Tracking")
    }

    override fun viewReady() {
        super.viewReady()

        showLoginText()

        // Observable.just(Unit) emits exactly once, signalling that the view has started.
        val input = OrderTrackingViewModel.Input(
                viewStarted = Observable.just(Unit)
        )

        // toggle receives the negated connection flag, so it gets true while there is no
        // connectivity and false once connected.
        viewModel.transform(input, disposeBag)
                .connected
                .drive { connectionErrorView.toggle(!it) }
                .disposedBy(disposeBag)
    }

    private fun showLoginText() {
        val fullText = "To view your order history sign in, or register."

        // Span ranges come from indexOf on the literal, with an exclusive end: "sign in" covers 27
        // to 34 and "register" covers 39 to 47. If the wording changes and a phrase disappears,
        // indexOf returns -1 and setSpan would throw.
        val signInStart = fullText.indexOf("sign in")
        val signInEnd = signInStart + "sign in".length

        val registerStart = fullText.indexOf("register")
        val registerEnd = registerStart + "register".length

        val ss = SpannableString(fullText)

        // Each clickable span keeps the default link drawing except for the underline.
        val signInClick = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Clears the underline that the base ClickableSpan drawing enables.
                ds.isUnderlineText = false
            }

            override fun onClick(view: View) {

            }
        }

        val registerClick = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

            override fun onClick(view: View) {
            }
        }

        // Each phrase gets a black ForegroundColorSpan over the same range as its click span.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from growing over text inserted at their edges.
        ss.setSpan(ForegroundColorSpan(trackLoginText.context.getColorResource(R.color.black)), signInStart, signInEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(signInClick, signInStart, signInEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(ForegroundColorSpan(trackLoginText.context.getColorResource(R.color.black)), registerStart, registerEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(registerClick, registerStart, registerEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        trackLoginText.text = ss
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it, onClick is
        // never called.
        trackLoginText.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the background LinkMovementMethod draws behind a pressed
        // link.
        trackLoginText.highlightColor = Color.TRANSPARENT
    }
}
