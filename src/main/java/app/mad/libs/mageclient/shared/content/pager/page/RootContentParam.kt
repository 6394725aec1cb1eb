/*
 * Wraps a RootWebviewConfig so it can serve as a controller and view model parameter and be saved
 * in a Parcel. The config is written as a type tag followed by the division's string form.
 * fromParcel reads the same two strings in that order to rebuild it.
 */
package app.mad.libs.mageclient.shared.content.pager.page

import android.os.Parcel
import android.os.Parcelable
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.extensions.android.readStringOrThrow
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam
import app.mad.libs.mageclient.framework.mvvm.ViewModelParameter
import app.mad.libs.mageclient.shared.content.pager.RootWebviewConfig

class RootContentParam(val rootWebviewConfig: RootWebviewConfig) :
    ViewControllerParam, ViewModelParameter, Parcelable {

    override fun identifier(): String = rootWebviewConfig.toString()

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        when (rootWebviewConfig) {
            is RootWebviewConfig.Explore -> {
                writeString("Explore")
                writeString(rootWebviewConfig.division.toString())
            }
            is RootWebviewConfig.Shop -> {
                writeString("Shop")
                writeString(rootWebviewConfig.division.toString())
            }
        }
    }

    constructor(parcel: Parcel) : this(CREATOR.fromParcel(parcel))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RootContentParam> {
        @Suppress("TooGenericExceptionThrown")
        fun fromParcel(parcel: Parcel): RootWebviewConfig {
            val type = parcel.readString()
            // The division is read and checked before the tag, so a bad division fails with "Null
            // division" even when the tag is also unknown. Any tag other than "Explore" or "Shop"
            // throws.
            val division = Division.fromString(parcel.readStringOrThrow()) ?: throw Exception("Null division")
            return when (type) {
                "Explore" -> RootWebviewConfig.Explore(division)
                "Shop" -> RootWebviewConfig.Shop(division)
                else -> throw Exception("Invalid config type")
            }
        }

        override fun createFromParcel(parcel: Parcel) = RootContentParam(parcel)

        override fun newArray(size: Int): Array<RootContentParam?> = arrayOfNulls(size)
    }
}
