/*
 * Builds the guest sign-in prompt shown from the bag and connects its buttons to a view model.
 * inflateView injects the dependencies and inflates the layout, so it has to run before viewReady,
 * which reads the lateinit view model. viewReady turns every button's clicks into the view model's
 * Input and calls transform with the controller's disposeBag. It then drives the outputs back onto
 * the views: the fingerprint icon, two error banners and the activity overlay. Every subscription
 * is added to that same disposeBag.
 */
package app.mad.libs.mageclient.screens.bag.guestprompt

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInActivity
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState
import app.mad.libs.mageclient.screens.signin.signinoptions.SignInOptionsView
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.error.EdgeErrorView
import com.jakewharton.rxbinding3.view.clicks
import javax.inject.Inject

class BagGuestPromptViewController : ViewModelController() {

    @Inject lateinit var bagGuestPromptViewModel: BagGuestPromptViewModel

    private val edgeError: EdgeErrorView by bindView(R.id.welcome_view_edge_error)
    private val activityOverlay: ActivityOverlay by bindView(R.id.sign_in_options_activity_overlay)
    private val welcomeViewBackButton: AppCompatImageView by bindView(R.id.guest_sign_in_back_button)
    private val signInOptionsView: SignInOptionsView by bindView(R.id.guest_sign_in_options)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection has to happen here, because viewReady reads the lateinit
        // bagGuestPromptViewModel and would throw if it were still unset.
        component.inject(this)
        return inflater.inflate(R.layout.bag_guest_prompt, container, false)
    }

    override fun viewReady() {
        super.viewReady()

        // This prompt change only happens when the shared checkout state reports the guest flow,
        // and it is applied before any click streams are wired.
        if (ClientSideCheckoutState.isGuestCheckoutFlow()) signInOptionsView.setGiftVoucherSignInPrompt()

        val input = BagGuestPromptViewModel.Input(
            signInClick = signInOptionsView.signInButton.clicks(),
            signUpClick = signInOptionsView.signUpButton.clicks(),
            facebookClick = signInOptionsView.facebookButton.clicks().map { activity },
            googleClick = signInOptionsView.googleButton.clicks().map { activity },
            backClick = welcomeViewBackButton.clicks(),
            biometricsClick = signInOptionsView.fingerprintIcon.clicks(),
            signInAsGuest = signInOptionsView.signInAsGuestButton.clicks())

        val output = bagGuestPromptViewModel.transform(input, disposeBag)

        // GONE is used instead of INVISIBLE, so a hidden fingerprint icon takes up no layout
        // space.
        output.biometricsVisible.drive { signInOptionsView.fingerprintIcon.setVisibility(if (it) VISIBLE else GONE) }
            .disposedBy(disposeBag)

        output.error.drive { edgeError.show(it) }.disposedBy(disposeBag)

        // Connectivity has its own banner, separate from the general error view: a false value
        // shows a fixed message, and a true value hides it again.
        output.connected.drive { connected ->
            if (!connected) connectionErrorView.show("Please check your internet connection and try again.")
            else connectionErrorView.hide()
        }.disposedBy(disposeBag)

        activityOverlay.bindInActivity(output.activity, disposeBag)
    }
}
