/*
 * Carries the email address into the forgot-password screen as a Parcelable. writeToParcel stores
 * only that one string, and CREATOR rebuilds the object through the Parcel constructor, which
 * reads the string back in the same order.
 */
package app.mad.libs.mageclient.screens.signin.forgotpassword

import android.os.Parcel
import android.os.Parcelable
import app.mad.libs.mageclient.extensions.android.readStringOrThrow
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

class ForgotPasswordParameter(val emailAddress: String) : ViewControllerParam {
    /**
     * Must read exactly what writeToParcel writes, so any new field has to be added to both in the
     * same order.
     */
    constructor(parcel: Parcel) : this(parcel.readStringOrThrow())

    /**
     * Two parameters with the same email address therefore report the same identifier.
     */
    override fun identifier(): String = emailAddress

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(emailAddress)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ForgotPasswordParameter> {
        override fun createFromParcel(parcel: Parcel): ForgotPasswordParameter {
            return ForgotPasswordParameter(parcel)
        }

        override fun newArray(size: Int): Array<ForgotPasswordParameter?> {
            return arrayOfNulls(size)
        }
    }
}
