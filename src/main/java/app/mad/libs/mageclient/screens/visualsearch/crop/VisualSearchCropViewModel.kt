/*
 * Drives the crop screen: it loads the stored image named by the parameter for editing, reports
 * connectivity, and turns crop-view events into navigation. Cancel events route back. Crop events
 * save the cropped bitmap and route to CropImage with whatever saveImage returns. Both
 * subscriptions are added to the caller's dispose bag.
 */
package app.mad.libs.mageclient.screens.visualsearch.crop

import android.graphics.Bitmap

import app.mad.libs.cropimageview.models.ImageCropUpdate
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.util.ImageRepository

import io.reactivex.Observable

class VisualSearchCropViewModel(
    private val param: VisualSearchCropParameter,
    private val imageRepository: ImageRepository,
    private val router: VisualSearchCropRouter,
    private val connectivity: ConnectivityUseCase
) : ViewModel<VisualSearchCropViewModel.Input, VisualSearchCropViewModel.Output> {

    data class Input(
        val imageUpdate: Observable<ImageCropUpdate>
    )

    data class Output(
        val imageForEditing: Observable<Bitmap>,
        val connected: Observable<Boolean>
    )

    override fun transform(input: Input, disposeBag: DisposeBag) = Output(
        connected = connectivity.isConnected(),
        imageForEditing = imageRepository.getImage(param.imageId).flatMapObservable { Observable.just(it) }
    ).also { output ->
        with(disposeBag) {
            input.imageUpdate.ofType(ImageCropUpdate.Cancel::class.java)
                .drive { router.goBack() }
                .disposedBy(this)

            // Each crop event saves its bitmap inside map, so the save runs synchronously on the
            // emitting thread before navigation.
            input.imageUpdate
                .ofType(ImageCropUpdate.Crop::class.java)
                .map { it.croppedBitmap }
                .map { imageRepository.saveImage(it) }
                .drive { router.goTo(VisualSearchCropRoute.CropImage(it)) }
                .disposedBy(this)
        }
    }
}
