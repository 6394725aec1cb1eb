/*
 * A Parcelable list of string name–value pairs. It is written as alternating name and value
 * strings and read back pair by pair until either read returns null. getParam looks values up by
 * name, and identifier is the first pair's name.
 */
package app.mad.libs.mageclient.framework.mvvm

import android.os.Parcel
import android.os.Parcelable

class ViewControllerStringListParameter() : ViewControllerParam {

    private val params: MutableList<Pair<String, String>> = mutableListOf()

    constructor(paramList: List<Pair<String, String>>) : this() {
        params.clear()
        params.addAll(paramList)
    }

    constructor(parcel: Parcel): this() {
        params.clear()

        // Name and value are read in the same order writeToParcel wrote them, so each pair stays
        // aligned.
        var paramName = parcel.readString()
        var paramValue = parcel.readString()

        while (paramName != null && paramValue != null) {
            params.add(paramName to paramValue)

            paramName = parcel.readString()
            paramValue = parcel.readString()
        }
    }

    override fun identifier(): String {
        // first() throws NoSuchElementException on an empty list, for example after the
        // no-argument constructor.
        return params.first().first
    }

    fun getParam(paramName: String): String? {
        // Duplicate names are kept, and the first match wins. For example, with
        // [("a","1"),("a","2")], getParam("a") gives "1".
        return params.firstOrNull { it.first == paramName }?.second
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        params.forEach {
            parcel.writeString(it.first)
            parcel.writeString(it.second)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViewControllerStringListParameter> {
        override fun createFromParcel(parcel: Parcel): ViewControllerStringListParameter {
            return ViewControllerStringListParameter(parcel)
        }

        override fun newArray(size: Int): Array<ViewControllerStringListParameter?> {
            return arrayOfNulls(size)
        }
    }
}
