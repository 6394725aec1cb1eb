/*
 * Carries one code string to the insurance option details screen. It survives parcelling by
 * writing and reading that single string, and the code also serves as the parameter's identifier.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions

import android.os.Parcel
import android.os.Parcelable

import app.mad.libs.mageclient.extensions.android.readStringOrThrow
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

class InsuranceOptionsParameter(val code: String) : ViewControllerParam {

    /**
     * The read order must match writeToParcel, which here is just the code.
     */
    constructor(parcel: Parcel) : this(
        parcel.readStringOrThrow()
    )

    override fun identifier() = code

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents() = 0

    /**
     * Must be named CREATOR for Android to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<InsuranceOptionsParameter> {
        override fun createFromParcel(parcel: Parcel) = InsuranceOptionsParameter(parcel)
        override fun newArray(size: Int): Array<InsuranceOptionsParameter?> = arrayOfNulls(size)
    }
}
