/*
 * Carries the ID number, account number, OTP reference and masked destination into the OTP screen,
 * and makes them Parcelable so they can be stored in an argument Bundle.
 */
package app.mad.libs.mageclient.screens.signin.mrpmoneyotp

import android.os.Parcel
import android.os.Parcelable

import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

class MrpMoneyOTPParam(
        val idNumber: String,
        val accountNumber: String,
        val otpRef: Int,
        val maskedDestination: String
) : ViewControllerParam {

    /**
     * The OTP reference becomes the identifier; for example, otpRef 4821 gives "4821".
     */
    override fun identifier(): String {
        return otpRef.toString()
    }

    /**
     * The write order must match the read order in the Parcel constructor, because Parcel fields
     * are read by position and not by name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(idNumber)
        dest.writeString(accountNumber)
        dest.writeInt(otpRef)
        dest.writeString(maskedDestination)
    }

    override fun describeContents() = 0

    /**
     * A missing string falls back to an empty string instead of null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: ""
    )

    companion object CREATOR : Parcelable.Creator<MrpMoneyOTPParam> {
        override fun createFromParcel(parcel: Parcel) = MrpMoneyOTPParam(parcel)

        override fun newArray(size: Int): Array<MrpMoneyOTPParam?> = arrayOfNulls(size)
    }

}
