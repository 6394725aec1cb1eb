package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup

import android.os.Parcel
import android.os.Parcelable
import app.mad.libs.domain.entities.customer.Address
import com.google.gson.Gson

data class B2BSignUpShippingData(
    val preferredShippingMethod: String? = null,
    val preferredCollectionStore: String? = null,
    val useBusinessAddress: Boolean = false,
    val preferredAddress: Address? = null
) :
    Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them: shipping method, collection store,
     * the business address flag and the address as JSON. The strings and the address may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        Gson().fromJson(parcel.readString(), Address::class.java))

    /**
     * writeString accepts null, so an unset method or store comes back as null; an unset address
     * is written as the JSON "null" and comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(preferredShippingMethod)
        parcel.writeString(preferredCollectionStore)
        parcel.writeByte(if (useBusinessAddress) 1 else 0)
        parcel.writeString(Gson().toJson(preferredAddress))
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
