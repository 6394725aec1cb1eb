/*
 * Carries the image UUID that opens the results screen and makes it Parcelable, so it can be
 * written to and rebuilt from a Parcel.
 */
package app.mad.libs.mageclient.screens.visualsearch.results

import android.os.Parcel
import android.os.Parcelable

import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

import java.util.UUID

class VisualSearchResultsParameter(
    val imageId: UUID
) : ViewControllerParam {
    /**
     * Reads back the one value writeToParcel writes; both sides must change together.
     */
    constructor(parcel: Parcel) : this(parcel.readSerializable() as UUID)

    override fun identifier() = imageId.toString()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(imageId)
    }

    /**
     * Android looks up Parcelable creators by the field name CREATOR, so the companion keeps that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<VisualSearchResultsParameter> {
        override fun createFromParcel(parcel: Parcel): VisualSearchResultsParameter {
            return VisualSearchResultsParameter(parcel)
        }

        override fun newArray(size: Int): Array<VisualSearchResultsParameter?> {
            return arrayOfNulls(size)
        }
    }
}
