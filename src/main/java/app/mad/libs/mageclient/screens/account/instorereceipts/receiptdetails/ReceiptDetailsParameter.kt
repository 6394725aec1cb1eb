/*
 * Parcelable navigation parameter that names a receipt by its order number and may also carry the
 * order itself. Only orderNumber is written to the parcel, so a parameter rebuilt from a parcel
 * always has a null order.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails

import android.os.Parcel
import android.os.Parcelable

import app.mad.libs.domain.entities.customer.InStoreOrder
import app.mad.libs.mageclient.extensions.android.readStringOrThrow
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

class ReceiptDetailsParameter(val orderNumber: String, val order: InStoreOrder? = null) : ViewControllerParam {

    /**
     * Takes the number from the order and keeps the order alongside it.
     */
    constructor(order: InStoreOrder) : this(order.number, order)

    /**
     * Two parameters with the same number share an identifier, whether or not they carry an order.
     */
    override fun identifier(): String = orderNumber

    /**
     * Reads back the single string that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(parcel.readStringOrThrow()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReceiptDetailsParameter> {
        override fun createFromParcel(parcel: Parcel): ReceiptDetailsParameter {
            return ReceiptDetailsParameter(parcel)
        }

        override fun newArray(size: Int): Array<ReceiptDetailsParameter?> {
            return arrayOfNulls(size)
        }
    }
}
