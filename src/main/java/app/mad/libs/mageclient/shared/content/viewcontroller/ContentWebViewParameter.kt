/*
 * Parcelable arguments for the content web view screen: whether to show a top bar, an optional
 * title and the URL to load. The parcel constructor reads the fields in the same order that
 * writeToParcel writes them, so the two must change together.
 */
package app.mad.libs.mageclient.shared.content.viewcontroller

import android.os.Parcel
import android.os.Parcelable

import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

data class ContentWebViewParameter(
        val hasTopBar: Boolean = false,
        val title: String? = null,
        val url: String
) : ViewControllerParam {

    /**
     * A null URL read back from the parcel becomes an empty string, so url stays non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString() ?: "") {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (hasTopBar) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentWebViewParameter> {
        override fun createFromParcel(parcel: Parcel): ContentWebViewParameter {
            return ContentWebViewParameter(parcel)
        }

        override fun newArray(size: Int): Array<ContentWebViewParameter?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The URL serves as the identifier, so two parameters with the same URL but different titles
     * or top-bar flags share it.
     */
    override fun identifier(): String = url
}
