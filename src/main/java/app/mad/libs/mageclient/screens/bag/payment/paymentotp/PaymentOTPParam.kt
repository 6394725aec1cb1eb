/*
 * Parcelable argument for the payment OTP screen, holding a numeric ref and a masked destination.
 * identifier() is ref as a string.
 */
package app.mad.libs.mageclient.screens.bag.payment.paymentotp

import android.os.Parcel
import android.os.Parcelable

import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

class PaymentOTPParam(val ref: Int, val maskedDestination: String) : ViewControllerParam {

    override fun identifier(): String {
        return ref.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the reads in the Parcel constructor below: the int ref first,
     * then the string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ref)
        parcel.writeString(maskedDestination)
    }

    companion object CREATOR : Parcelable.Creator<PaymentOTPParam> {
        override fun createFromParcel(parcel: Parcel): PaymentOTPParam {
            return PaymentOTPParam(parcel)
        }

        override fun newArray(size: Int): Array<PaymentOTPParam?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    )
}
