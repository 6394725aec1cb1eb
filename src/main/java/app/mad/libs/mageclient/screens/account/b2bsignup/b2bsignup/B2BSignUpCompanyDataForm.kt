/*
 * Carries the eight required company fields of the B2B sign-up form across a Parcel. writeToParcel
 * writes the strings in declaration order, and the Parcel constructor reads them back in that same
 * order. The two lists must change together, because adding, removing or reordering a field on
 * only one side shifts every later value into the wrong property.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup

import android.os.Parcel
import android.os.Parcelable

data class B2BSignUpCompanyDataForm(
    val businessName: String,
    val businessType: String,
    val vatNumber: String,
    val webPage: String,
    val businessAddress1: String,
    val businessAddress2: String,
    val postalCode: String,
    val province: String
) : Parcelable {

    /**
     * Every property is non-null, so a null read at any position throws an Exception naming that
     * field instead of building a form with a missing value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: throw Exception("Missing field businessName"),
        parcel.readString() ?: throw Exception("Missing field businessType"),
        parcel.readString() ?: throw Exception("Missing field vatNumber"),
        parcel.readString() ?: throw Exception("Missing field webPage"),
        parcel.readString() ?: throw Exception("Missing field businessAddress1"),
        parcel.readString() ?: throw Exception("Missing field businessAddress2"),
        parcel.readString() ?: throw Exception("Missing field postalCode"),
        parcel.readString() ?: throw Exception("Missing field province")
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(businessName)
        parcel.writeString(businessType)
        parcel.writeString(vatNumber)
        parcel.writeString(webPage)
        parcel.writeString(businessAddress1)
        parcel.writeString(businessAddress2)
        parcel.writeString(postalCode)
        parcel.writeString(province)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<B2BSignUpCompanyDataForm> {
        override fun createFromParcel(parcel: Parcel): B2BSignUpCompanyDataForm {
            return B2BSignUpCompanyDataForm(parcel)
        }

        override fun newArray(size: Int): Array<B2BSignUpCompanyDataForm?> {
            return arrayOfNulls(size)
        }
    }
}
