/*
 * Shows the business sign-up landing screen, with a splash image, an apply button and a connection
 * error banner. Once the view is ready, it sends a single start signal and the button's clicks to
 * the view model. It then shows or hides the error banner from the view model's connectivity
 * stream. Navigation on click happens in the view model, not here.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.mageclient.util.scene7.Scene7Image
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import javax.inject.Inject

class B2bLandingViewController : ViewModelController() {

    private val splashImage: AppCompatImageView by bindView(R.id.b2b_splash_image)
    private val applyNowButton: StandardButton by bindView(R.id.apply_now_button)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    @Inject
    protected lateinit var viewModel: B2bLandingViewModel

    override fun inflateView(
            inflater: LayoutInflater,
            container: ViewGroup,
            component: StoreComponent
    ): View {
        // Injection happens here, before viewReady runs, so viewModel is set by the time transform
        // is called.
        component.inject(this)
        return AppBarFrameContainer
                .inflate(R.layout.b2b_landing, container, false)
                .withTitle("You're the Business")
    }

    override fun viewReady() {
        super.viewReady()

        // Emits one Unit at once as the start signal.
        val viewStarted = Observable.just(Unit)
        val applyClicked = applyNowButton.clicks()

        val transformInput = B2bLandingViewModel.Input(
                viewStarted = viewStarted,
                applyClicked = applyClicked
        )

        // Only the connected output is used here. The banner is shown when connected is false, and
        // the subscription ends with the dispose bag.
        viewModel.transform(transformInput, disposeBag)
                .connected
                .drive { connected -> connectionErrorView.toggle(!connected) }
                .disposedBy(disposeBag)

        // The image URL joins the Scene7 base, path and space constants with a fixed asset name
        // and a width of 1000.
        Glide.with(splashImage.context)
                .load(
                        "${Scene7Image.SCENE_7_BASE_URL}" +
                        "${Scene7Image.SCENE_7_IMAGE_SINGLE}" +
                        "${Scene7Image.SCENE_7_IMAGE_SPACE}" +
                        "b2b-benefits-app-new-min?wid=1000")
                .into(splashImage)
    }
}
