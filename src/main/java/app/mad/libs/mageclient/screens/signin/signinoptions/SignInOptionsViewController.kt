/*
 * Injects its view model while inflating the sign_in_options layout. Once the view is ready, it
 * turns the back, sign-in, sign-up, Facebook, Google and fingerprint clicks into the view model's
 * Input. It then renders the returned outputs: fingerprint icon visibility, edge errors, a
 * connectivity banner and an activity overlay. Every subscription is added to disposeBag, the same
 * bag handed to transform.
 */
package app.mad.libs.mageclient.screens.signin.signinoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInActivity
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.error.EdgeErrorView
import com.jakewharton.rxbinding3.view.clicks
import javax.inject.Inject

class SignInOptionsViewController : ViewModelController {

    @Inject
    lateinit var signInOptionsViewModel: SignInOptionsViewModel

    private val edgeError: EdgeErrorView by bindView(R.id.welcome_view_edge_error)
    private val activityOverlay: ActivityOverlay by bindView(R.id.sign_in_options_activity_overlay)
    private val welcomeViewBackButton: AppCompatImageView by bindView(R.id.welcome_view_back_button)
    private val signInOptionsView: SignInOptionsView by bindView(R.id.welcome_view)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)


    constructor()

    constructor(args: Bundle) : super(args)

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // viewReady reads signInOptionsViewModel, which stays uninitialised until this call.
        component.inject(this)
        return inflater.inflate(R.layout.sign_in_options, container, false)
    }

    override fun viewReady() {
        super.viewReady()
        val clickBack = welcomeViewBackButton.clicks()
        val clickSignIn = signInOptionsView.signInButton.clicks()
        val clickSignUp = signInOptionsView.signUpButton.clicks()
        val clickFacebook = signInOptionsView.facebookButton.clicks()
        val clickGoogle = signInOptionsView.googleButton.clicks()
        val clickFingerprint = signInOptionsView.fingerprintIcon.clicks()

        // Arguments follow the Input constructor order, so back goes fifth after Google, not first
        // as the locals are declared.
        val inputs = SignInOptionsViewModel.Input(clickSignIn, clickSignUp, clickFacebook, clickGoogle, clickBack, clickFingerprint)
        val outputs = signInOptionsViewModel.transform(inputs, disposeBag)

        // False uses GONE, which removes the icon from the layout instead of leaving blank space.
        outputs.biometricsVisible
            .drive { signInOptionsView.fingerprintIcon.visibility = if (it) View.VISIBLE else View.GONE }
            .disposedBy(disposeBag)

        outputs.error
            .drive { edgeError.show(it) }
            .disposedBy(disposeBag)

        outputs.connected
            .drive {
                // Each emission updates the banner: false shows the fixed message and true hides
                // it again.
                if (!it) {
                    connectionErrorView.show("Please check your internet connection and try again.")
                } else {
                   connectionErrorView.hide()
                }
            }
            .disposedBy(disposeBag)

        // The overlay follows outputs.activity through a helper that is given the same disposeBag.
        activityOverlay.bindInActivity(outputs.activity, disposeBag)
    }
}
