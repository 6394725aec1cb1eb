/*
 * Holds the find-a-store screen's arguments: an optional store location id, a view type and an
 * optional division. It makes them Parcelable by writing three strings in a fixed order and
 * reading them back in that same order.
 */
package app.mad.libs.mageclient.screens.map.findastore

import android.os.Parcel
import android.os.Parcelable
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

data class FindAStoreParameter(
    val storeLocationID: String? = null,
    val viewType: FindAStoreViewType = FindAStoreViewType.MRP,
    val division: Division? = null
) : ViewControllerParam {

    /**
     * Every parameter with a null id gets the same identifier, "no location".
     */
    override fun identifier() = storeLocationID ?: "no location"

    ////////
    // Parcelizable
    ////////
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        FindAStoreViewType.fromString(parcel.readString()) ?: FindAStoreViewType.MRP,
        parcel.readString()?.let { Division.fromCode(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeLocationID)
        parcel.writeString(viewType.stringId)
        parcel.writeString(division?.divisionCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FindAStoreParameter> {
        override fun createFromParcel(parcel: Parcel): FindAStoreParameter = FindAStoreParameter(parcel)
        override fun newArray(size: Int): Array<FindAStoreParameter?> = arrayOfNulls(size)
    }

}
