/*
 * Holds the parameters for showing CMS content, either a block id or a page path plus an optional
 * title, and passes them through a Parcel. The fields are written and read in a fixed order: block
 * id, page path, title.
 */
package app.mad.libs.mageclient.shared.content.viewcontroller.cms

import android.os.Parcel
import android.os.Parcelable
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

data class CMSContentViewParameter(val blockId:String? = null, val pagePath:String? = null,
                                   val title:String? = null): ViewControllerParam {

    /**
     * Reads the three strings in the same order writeToParcel writes them, so swapping either side
     * would put values in the wrong fields.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    /**
     * The block id wins when both values are set. If both are null this throws instead of
     * returning a value.
     */
    override fun identifier(): String {
        if (blockId != null) return blockId
        if (pagePath != null) return pagePath
        throw Exception("Invalid content parameter, must have a valid blockID or pagePath")
    }

    /**
     * Android finds this creator by the name CREATOR when it rebuilds the parameter from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CMSContentViewParameter> {
        override fun createFromParcel(parcel: Parcel): CMSContentViewParameter {
            return CMSContentViewParameter(parcel)
        }

        override fun newArray(size: Int): Array<CMSContentViewParameter?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(blockId)
        parcel.writeString(pagePath)
        parcel.writeString(title)
    }

    // No special contents such as file descriptors
    override fun describeContents(): Int {
        return 0
    }
}
