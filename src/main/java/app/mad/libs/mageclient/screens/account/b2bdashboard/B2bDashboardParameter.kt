/*
 * Carries the B2B card number into the dashboard controller through a Parcel and uses that same
 * number as the parameter's identifier.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard

import android.os.Parcel
import android.os.Parcelable

import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

class B2bDashboardParameter(val b2bCardNumber: String) : ViewControllerParam {
    override fun identifier(): String = b2bCardNumber

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(b2bCardNumber)
    }

    /**
     * Reads back the single string written by writeToParcel; a null read becomes an empty card
     * number instead of throwing.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: ""
    )

    companion object CREATOR : Parcelable.Creator<B2bDashboardParameter> {
        override fun createFromParcel(parcel: Parcel): B2bDashboardParameter {
            return B2bDashboardParameter(parcel)
        }

        override fun newArray(size: Int): Array<B2bDashboardParameter?> {
            return arrayOfNulls(size)
        }
    }
}
