/*
 * Navigation parameter that carries an order number and, optionally, the order itself. Only the
 * number is written to a parcel, so an instance rebuilt from a parcel always has a null order. A
 * screen using it must then look the order up by number.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails

import android.os.Parcel
import android.os.Parcelable
import app.mad.libs.domain.entities.customer.Order
import app.mad.libs.mageclient.extensions.android.readStringOrThrow
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

class OrderDetailsParameter(val orderNumber: String, val order: Order? = null) : ViewControllerParam {

    constructor(order: Order) : this(order.number, order)

    /**
     * This restores just the number; the order falls back to its null default.
     */
    constructor(parcel: Parcel) : this(parcel.readStringOrThrow())

    /**
     * Two parameters for the same order number share this identifier, whether or not they hold the
     * order.
     */
    override fun identifier(): String {
        return orderNumber
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, which Android's Parcelable mechanism looks for when
     * rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<OrderDetailsParameter> {
        override fun createFromParcel(parcel: Parcel): OrderDetailsParameter {
            return OrderDetailsParameter(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetailsParameter?> {
            return arrayOfNulls(size)
        }
    }
}
