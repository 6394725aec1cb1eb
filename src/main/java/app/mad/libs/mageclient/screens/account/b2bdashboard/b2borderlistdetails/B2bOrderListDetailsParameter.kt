/*
 * Carries the order list id to the details screen and lets Android save and restore it through a
 * Parcel; the id also serves as the parameter's identifier.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails

import android.os.Parcel
import android.os.Parcelable
import app.mad.libs.mageclient.extensions.android.readStringOrThrow
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

class B2bOrderListDetailsParameter(
        val orderListId: String
) : ViewControllerParam {

    override fun identifier(): String = "$orderListId"

    /**
     * Reads back the single string written by writeToParcel; if fields are added, both must read
     * and write them in the same order.
     */
    constructor(parcel: Parcel) : this(parcel.readStringOrThrow())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderListId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<B2bOrderListDetailsParameter> {
        override fun createFromParcel(parcel: Parcel): B2bOrderListDetailsParameter {
            return B2bOrderListDetailsParameter(parcel)
        }

        override fun newArray(size: Int): Array<B2bOrderListDetailsParameter?> {
            return arrayOfNulls(size)
        }
    }
}
