/*
 * Parcelable argument that carries a URL and a title label to the web view screen, identified by
 * its URL. Parcel reads must mirror the writeToParcel order: url first, then label.
 */
package app.mad.libs.mageclient.screens.webview

import android.os.Parcel
import android.os.Parcelable
import app.mad.libs.mageclient.extensions.android.readStringOrThrow
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

class WebViewParam(val url: String,
                   val label: String): Parcelable, ViewControllerParam {

    constructor(parcel: Parcel) : this(
            parcel.readStringOrThrow(),
            parcel.readStringOrThrow())

    /**
     * The URL doubles as this param's identity, so two params with the same URL but different
     * labels share one identifier.
     */
    override fun identifier(): String {
        return url
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebViewParam> {
        override fun createFromParcel(parcel: Parcel): WebViewParam {
            return WebViewParam(parcel)
        }

        override fun newArray(size: Int): Array<WebViewParam?> {
            return arrayOfNulls(size)
        }
    }
}
