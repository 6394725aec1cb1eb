/*
 * Shows the profile menu screen and wires it to ProfileViewModel. viewReady packs a start signal,
 * the four menu button click streams and the error overlay's OK presses into an Input. It then
 * binds the Output streams for busy state, customer data, errors and connectivity back to the
 * views. Every subscription is added to disposeBag, which ties its lifetime to that bag.
 * inflateView must run before viewReady because it performs the injection that viewModel needs.
 */
package app.mad.libs.mageclient.screens.account.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.okPressed
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.button.StandardMenuItem
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.util.BitmapUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import javax.inject.Inject

class ProfileViewController : ViewModelController() {

    /**
     * component.inject in inflateView sets this field, so reading it earlier throws.
     */
    @Inject
    protected lateinit var viewModel: ProfileViewModel

    private val busyOverlay: ActivityOverlay by bindView(R.id.activity_overlay)
    private val profilePicture: AppCompatImageView by bindView(R.id.profile_picture)
    private val profilePicturePlaceholderText: AppCompatTextView by bindView(R.id.profile_picture_placeholder_text)
    private val userDetailsButton: StandardMenuItem by bindView(R.id.user_details_button)
    private val addressBookButton: StandardMenuItem by bindView(R.id.address_book_button)
    private val resetPasswordButton: StandardMenuItem by bindView(R.id.reset_password_button)
    private val paymentOptionsButton: StandardMenuItem by bindView(R.id.payment_options_button)
    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    override fun inflateView(
            inflater: LayoutInflater,
            container: ViewGroup,
            component: StoreComponent
    ): View {
        // Injection happens before the layout is inflated so that viewModel is ready by the time
        // viewReady uses it.
        component.inject(this)
        return AppBarFrameContainer.inflate(R.layout.profile_screen, container, false)
    }

    override fun viewReady() {
        super.viewReady()
        // viewStarted emits a single Unit at once, so the view model gets exactly one start signal
        // each time viewReady runs.
        val input = ProfileViewModel.Input(
            viewStarted = Observable.just(Unit),
            userDetailsAction = userDetailsButton.clicks(),
            addressBookAction = addressBookButton.clicks(),
            resetPasswordAction = resetPasswordButton.clicks(),
            errorOkPressed = errorOverlay.okPressed(),
            paymentOptionsAction = paymentOptionsButton.clicks()
        )
        // disposeBag is passed in so the view model can tie its own work to the controller's
        // lifetime.
        val output = viewModel.transform(input, disposeBag)

        // Only true shows the overlay and false is ignored. The customer and error handlers below
        // do the hiding.
        output.isBusy
            .drive(onNext = { if (it) busyOverlay.show() })
            .disposedBy(disposeBag)

        output.customer
            .drive(onNext = {
                busyOverlay.hide()
                val displayTitle = "${it.firstname ?: ""} ${it.lastname ?: ""}"
                val placeholderText = "${it.firstname?.firstOrNull() ?: ""}${it.lastname?.firstOrNull() ?: ""}"
                (view as AppBarFrameContainer).setTitle(displayTitle)
                profilePicturePlaceholderText.text = placeholderText
                val options = RequestOptions()
                    .transform(BitmapUtil.CircleBitmapTransform(profilePicture.context))
                Glide.with(profilePicture.context)
                    .load("")
                    .apply(options)
                    .into(profilePicture)
            })
            .disposedBy(disposeBag)

        // The busy overlay is hidden first so the spinner does not stay over the error overlay.
        output.errors.drive(onNext = {
            busyOverlay.hide()
            errorOverlay.show(it)
        }).disposedBy(disposeBag)

        // false shows a fixed message on the edge error view and true hides it, so the banner
        // follows every change in connectivity.
        output.connected
            .drive(onNext = {
                if (!it)
                    connectionErrorView.show("Please check your internet connection and try again.")
                else
                    connectionErrorView.hide()
            })
            .disposedBy(disposeBag)
    }
}
