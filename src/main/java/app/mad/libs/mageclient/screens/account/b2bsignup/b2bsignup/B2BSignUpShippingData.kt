package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup

import android.os.Parcel
import android.os.Parcelable
import app.mad.libs.domain.entities.customer.Address

data class B2BSignUpShippingData(
    val preferredShippingMethod: String? = null,
    val preferredCollectionStore: String? = null,
    val useBusinessAddress: Boolean = false,
    val preferredAddress: Address? = null
) :
    Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them, shipping method first and then
     * collection store. Either may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString())

    /**
     * writeString accepts null, so an unset method or store comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(preferredShippingMethod)
        parcel.writeString(preferredCollectionStore)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<B2BSignUpShippingData> {
        override fun createFromParcel(parcel: Parcel): B2BSignUpShippingData {
            return B2BSignUpShippingData(parcel)
        }

        override fun newArray(size: Int): Array<B2BSignUpShippingData?> {
            return arrayOfNulls(size)
        }
    }
}
