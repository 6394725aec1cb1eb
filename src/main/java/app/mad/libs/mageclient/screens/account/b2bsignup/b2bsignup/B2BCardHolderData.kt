/*
 * Holds a card holder's optional name, contact and ID details so Android can pass them in a
 * Parcel: writeToParcel writes the five strings, the Parcel constructor reads them back in the
 * same order, and CREATOR is the entry point the platform calls to rebuild an instance.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup

import android.os.Parcel
import android.os.Parcelable

data class B2BCardHolderData(
        val firstname: String? = null,
        val lastname: String? = null,
        val email: String? = null,
        val phoneNumber: String? = null,
        val idOrPassport: String? = null
) : Parcelable {
    /**
     * Any field written as null reads back as null, so all five values stay optional across a
     * round trip.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstname)
        parcel.writeString(lastname)
        parcel.writeString(email)
        parcel.writeString(phoneNumber)
        parcel.writeString(idOrPassport)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<B2BCardHolderData> {
        override fun createFromParcel(parcel: Parcel): B2BCardHolderData {
            return B2BCardHolderData(parcel)
        }

        override fun newArray(size: Int): Array<B2BCardHolderData?> {
            return arrayOfNulls(size)
        }
    }
}
