/*
 * Carries an order number as a screen parameter that can be saved to a Parcel as one string and
 * rebuilt by CREATOR. The order number also serves as the parameter's identifier.
 */
package app.mad.libs.mageclient.screens.account.vas.voucherHistory.voucherDetail

import android.os.Parcel
import android.os.Parcelable

import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

class VoucherDetailParam(
    val orderNumber: String
) : ViewControllerParam {

    constructor(parcel: Parcel) : this(parcel.readString() ?: "") {
        // parcel.readString() can return null, so an empty string is used instead.
    }

    /**
     * Writes only the order number, matching the single readString in the Parcel constructor; the
     * two must stay in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNumber)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<VoucherDetailParam> {
        override fun createFromParcel(parcel: Parcel) = VoucherDetailParam(parcel)
        override fun newArray(size: Int) = arrayOfNulls<VoucherDetailParam>(size)
    }

    /**
     * Two parameters with the same order number give the same identifier.
     */
    override fun identifier() = orderNumber
}
