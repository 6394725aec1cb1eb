/*
 * Carries five flags for opening the add-address screen and passes them through an Android Parcel,
 * each stored as one byte: 1 for true, 0 for false.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress

import android.os.Parcel
import android.os.Parcelable

import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

data class AddAddressParam(
    val isCheckout: Boolean = false,
    val isGuest: Boolean = false,
    val isBillingAddress: Boolean = false,
    val isFirstAddress: Boolean = true,
    val onlySaAllowed: Boolean = false
) : ViewControllerParam {
    /**
     * Reads the bytes in the same order writeToParcel writes them, and any nonzero byte counts as
     * true, so reordering either side mixes up the flags.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isCheckout) 1 else 0)
        parcel.writeByte(if (isGuest) 1 else 0)
        parcel.writeByte(if (isBillingAddress) 1 else 0)
        parcel.writeByte(if (isFirstAddress) 1 else 0)
        parcel.writeByte(if (onlySaAllowed) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun identifier(): String = "1"

    /**
     * Named CREATOR so Android can find it through the class's static CREATOR field when
     * rebuilding the param from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AddAddressParam> {
        override fun createFromParcel(parcel: Parcel): AddAddressParam = AddAddressParam(parcel)

        override fun newArray(size: Int): Array<AddAddressParam?> = arrayOfNulls(size)
    }
}
