/*
 * Shows the image to crop and wires it to a view model: the parameter from the arguments picks the
 * view model, the crop view's crop events go in as input, and the outputs drive the displayed
 * bitmap and the connection error view. All subscriptions are tied to disposeBag.
 */
package app.mad.libs.mageclient.screens.visualsearch.crop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mad.libs.cropimageview.views.CropImageView
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.error.EdgeErrorView
import javax.inject.Inject

class VisualSearchCropViewController(args: Bundle) : ViewModelController(args) {

    @Inject lateinit var viewModelProvider: VisualSearchCropViewModelProvider

    constructor(param: VisualSearchCropParameter) : this(bundleParam(param))

    private val cropImageView: CropImageView by bindView(R.id.visual_search_crop_image_view)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection has to happen before viewReady, which reads the lateinit viewModelProvider.
        component.inject(this)
        return inflater.inflate(R.layout.visual_search_crop, container, false)
    }

    override fun viewReady() {
        super.viewReady()

        // The !! throws if the arguments hold no parameter under this key.
        val param = args.getParcelable<VisualSearchCropParameter>("VisualSearchCropParameter")!!

        val output = viewModelProvider.viewModel(param).transform(
            VisualSearchCropViewModel.Input(cropImageView.imageCropObservable), disposeBag
        )

        output.imageForEditing.drive { cropImageView.bitmap = it }.disposedBy(disposeBag)
        // The flag is negated, so a false connected value passes true to the error view.
        output.connected.drive { connectionErrorView.toggle(!it) }.disposedBy(disposeBag)
    }

    override var translucentTopBar: Boolean = true
}
