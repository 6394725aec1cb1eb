/*
 * Carries the id of the image to crop into the crop screen, and survives parcelling by writing the
 * UUID as a Serializable and reading it back through CREATOR.
 */
package app.mad.libs.mageclient.screens.visualsearch.crop

import android.os.Parcel
import android.os.Parcelable
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam
import java.util.UUID

class VisualSearchCropParameter(val imageId: UUID) : ViewControllerParam {

    override fun identifier(): String = imageId.toString()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the single Serializable that writeToParcel wrote; the cast fails if anything else was
     * written first.
     */
    constructor(parcel: Parcel) : this(parcel.readSerializable() as UUID)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(imageId)
    }

    companion object CREATOR : Parcelable.Creator<VisualSearchCropParameter> {
        override fun createFromParcel(parcel: Parcel): VisualSearchCropParameter {
            return VisualSearchCropParameter(parcel)
        }

        override fun newArray(size: Int): Array<VisualSearchCropParameter?> {
            return arrayOfNulls(size)
        }
    }

}
