package app.mad.libs.mageclient.screens.webview

import android.os.Parcel
import android.os.Parcelable
import app.mad.libs.mageclient.extensions.android.readIntOrThrow
import app.mad.libs.mageclient.extensions.android.readStringOrThrow
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

/**
 * @param title The label for the passed html.
 * @param html either the raw html string for the page, or the payload inserted into the template
 *             when a template is given
 * @param template when 0, reads html as the html content for the page. If > 0, reads html as a logic
 *                 payload and matches it to this template
 */
class WebViewParamHtmlString(val title: String,
                             val html: String,
                             val template: Int): Parcelable, ViewControllerParam {

    /**
     * Reads title, html and then template, the same order writeToParcel writes them. Change both
     * together.
     */
    constructor(parcel: Parcel) : this(
            parcel.readStringOrThrow(),
            parcel.readStringOrThrow(),
            parcel.readIntOrThrow())

    /**
     * The title is the identifier, so two pages with the same title share one even when their html
     * differs.
     */
    override fun identifier(): String {
        return title
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(html)
        // The int goes last. Zero means html is the whole page, and any value above zero is the
        // raw template resource that html is inserted into.
        parcel.writeInt(template)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebViewParamHtmlString> {
        override fun createFromParcel(parcel: Parcel): WebViewParamHtmlString {
            return WebViewParamHtmlString(parcel)
        }

        override fun newArray(size: Int): Array<WebViewParamHtmlString?> {
            return arrayOfNulls(size)
        }
    }
}
