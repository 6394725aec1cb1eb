/*
 * Holds whether the link screen was opened from checkout and stores that flag in a parcel as a
 * single byte, so it survives Android's Parcelable round trip.
 */
package app.mad.libs.mageclient.screens.signin.linkmrpmoney

import android.os.Parcel
import android.os.Parcelable

import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

class LinkMRPMoneyViewParam(val isCheckout: Boolean) : ViewControllerParam {

    /**
     * Reads the byte that writeToParcel wrote, and any nonzero value becomes true.
     */
    constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isCheckout) 1 else 0)
    }

    /**
     * The two flag values give two distinct identifiers.
     */
    override fun identifier(): String = "isCheckout: $isCheckout"

    override fun describeContents(): Int = 0

    /**
     * Android finds this companion through the name CREATOR to rebuild the param from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<LinkMRPMoneyViewParam> {
        override fun createFromParcel(parcel: Parcel): LinkMRPMoneyViewParam = LinkMRPMoneyViewParam(parcel)

        override fun newArray(size: Int): Array<LinkMRPMoneyViewParam?> = arrayOfNulls(size)
    }
}
