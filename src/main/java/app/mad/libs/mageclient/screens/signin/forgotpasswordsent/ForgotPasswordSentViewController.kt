/*
 * Shows the confirmation that a password reset was sent and passes the user's dismissal to the
 * view model. Inflation injects dependencies first. Then viewReady merges button clicks and back
 * presses into one stream, which the view model turns into navigation, with subscriptions held in
 * disposeBag.
 */
package app.mad.libs.mageclient.screens.signin.forgotpasswordsent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.StandardButton

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import javax.inject.Inject

class ForgotPasswordSentViewController: ViewModelController() {

    @Inject
    protected lateinit var viewModelForgot: ForgotPasswordSentViewModel

    private val passwordRecoveryGoBackButton: StandardButton by bindView(R.id.password_recovery_go_back_button)

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection must come before viewReady, because the view model field is lateinit and
        // transform would throw if it were unset.
        component.inject(this)
        return inflater.inflate(R.layout.forgot_sent, container, false)
    }

    override fun viewReady() {
        super.viewReady()

        val gotItClicks = Observable.merge(
                passwordRecoveryGoBackButton.clicks(),
                backPresses()
        )

        val input = ForgotPasswordSentViewModel.Input(
                gotItClicks
        )

        viewModelForgot.transform(input, disposeBag)

    }

}
