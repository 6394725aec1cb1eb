/*
 * Carries the buy-airtime details from the purchase screen to the OTP screen, and lets Android
 * write them to and rebuild them from a Parcel.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp

import android.os.Parcel
import android.os.Parcelable

import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

class BuyAirtimeOTPParam(
    val mobileNumber: String,
    val serviceProvider: String,
    val serviceType: String,
    val denomination: String,
    val ref: Int,
    val maskedDestination: String) : ViewControllerParam {

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so any change to one must
     * be mirrored in the other; a null string is read back as an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "")

    /**
     * The identifier is built from ref alone, so two params with the same ref get the same
     * identifier.
     */
    override fun identifier(): String {
        return ref.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileNumber)
        parcel.writeString(serviceProvider)
        parcel.writeString(serviceType)
        parcel.writeString(denomination)
        parcel.writeInt(ref)
        parcel.writeString(maskedDestination)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Kotlin exposes it as the static CREATOR field that
     * Android's Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<BuyAirtimeOTPParam> {
        override fun createFromParcel(parcel: Parcel): BuyAirtimeOTPParam {
            return BuyAirtimeOTPParam(parcel)
        }

        override fun newArray(size: Int): Array<BuyAirtimeOTPParam?> {
            return arrayOfNulls(size)
        }
    }
}
