/*
 * A Parcelable parameter tells the camera view controller which mode to open in, visual search or
 * scan-to-pay. The mode is written to the parcel as a fixed string key and mapped back to the mode
 * when read. The companion object acts as the Parcelable CREATOR and also offers a factory for
 * each mode.
 */
package app.mad.libs.mageclient.shared.camera

import android.os.Parcel
import android.os.Parcelable
import app.mad.libs.mageclient.extensions.android.readStringOrThrow
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

class AppCameraParameter(
        val mode: AppCameraViewController.Mode
) : ViewControllerParam {

    // Unknown values fall back to visual search
    constructor(parcel: Parcel) : this(when (parcel.readStringOrThrow()) {
        "visualsearch" -> AppCameraViewController.Mode.VisualSearch
        "scantopay" -> AppCameraViewController.Mode.ScanToPay
        else -> AppCameraViewController.Mode.VisualSearch
    })

    /**
     * Two parameters with the same mode's tabType share an identifier.
     */
    override fun identifier(): String {
        return mode.tabType.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // These key strings must match the ones the parcel constructor reads, or the mode falls
        // back to VisualSearch after a round trip.
        val string =  when(mode) {
            is AppCameraViewController.Mode.VisualSearch -> "visualsearch"
            is AppCameraViewController.Mode.ScanToPay -> "scantopay"
        }
        dest.writeString(string)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AppCameraParameter> {
        override fun createFromParcel(parcel: Parcel) = AppCameraParameter(parcel)

        override fun newArray(size: Int): Array<AppCameraParameter?> = arrayOfNulls(size)
        fun visualSearch() = AppCameraParameter(AppCameraViewController.Mode.VisualSearch)
        fun scanToPay() = AppCameraParameter(AppCameraViewController.Mode.ScanToPay)

    }

}
