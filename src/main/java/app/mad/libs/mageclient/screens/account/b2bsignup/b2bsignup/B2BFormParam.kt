/*
 * Bundles the required company form with optional shipping data as a screen parameter that travels
 * in a Parcel, with each part written by its own writeToParcel, and takes the business name as the
 * parameter's identifier.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup

import android.os.Parcel
import android.os.Parcelable
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

data class B2BFormParam(
    val signUpCompanyDataForm: B2BSignUpCompanyDataForm,
    val signUpShippingData: B2BSignUpShippingData? = null
) : ViewControllerParam {
    /**
     * Reads the parts in the order they are written; a null company form throws, while a null
     * shipping part stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(B2BSignUpCompanyDataForm::class.java.classLoader)
            ?: throw Exception("We require a non-null sign up form"),
        parcel.readParcelable(B2BSignUpShippingData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(signUpCompanyDataForm, flags)
        parcel.writeParcelable(signUpShippingData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Params with equal business names give equal identifiers, whatever their shipping data.
     */
    override fun identifier() = signUpCompanyDataForm.businessName

    companion object CREATOR : Parcelable.Creator<B2BFormParam> {
        override fun createFromParcel(parcel: Parcel): B2BFormParam {
            return B2BFormParam(parcel)
        }

        override fun newArray(size: Int): Array<B2BFormParam?> {
            return arrayOfNulls(size)
        }
    }
}
