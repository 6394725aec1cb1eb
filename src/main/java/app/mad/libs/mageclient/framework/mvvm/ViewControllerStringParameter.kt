/*
 * Wraps a single string as a Parcelable parameter whose identifier is the string itself. It is
 * written as one string and rebuilt through readStringOrThrow.
 */
package app.mad.libs.mageclient.framework.mvvm

import android.os.Parcel
import android.os.Parcelable

import app.mad.libs.mageclient.extensions.android.readStringOrThrow

class ViewControllerStringParameter(stringParam: String) : ViewControllerParam {

    constructor(parcel: Parcel) : this(parcel.readStringOrThrow())

    override fun identifier(): String {
        return value
    }

    /**
     * This property is declared after identifier() but is set in the constructor, so it is ready
     * before any method runs.
     */
    val value = stringParam

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViewControllerStringParameter> {
        override fun createFromParcel(parcel: Parcel): ViewControllerStringParameter {
            return ViewControllerStringParameter(parcel)
        }

        override fun newArray(size: Int): Array<ViewControllerStringParameter?> {
            return arrayOfNulls(size)
        }
    }
}
