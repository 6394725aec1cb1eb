/*
 * Carries an order list's id and name to the edit-list screen, packed into a Parcel so it can
 * travel inside a Bundle. The Parcel constructor and writeToParcel must keep the same field order:
 * id, then name.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist

import android.os.Parcel
import android.os.Parcelable

import app.mad.libs.mageclient.extensions.android.readStringOrThrow
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

class B2bEditListParameter(val orderListId: String, val orderListName: String) : ViewControllerParam {
    /**
     * Only the id identifies the parameter. The name takes no part.
     */
    override fun identifier(): String = orderListId.toString()

    constructor(parcel: Parcel) : this(
            parcel.readStringOrThrow(),
            parcel.readStringOrThrow()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderListId)
        parcel.writeString(orderListName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks this object up by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<B2bEditListParameter> {
        override fun createFromParcel(parcel: Parcel): B2bEditListParameter {
            return B2bEditListParameter(parcel)
        }

        override fun newArray(size: Int): Array<B2bEditListParameter?> {
            return arrayOfNulls(size)
        }
    }
}
