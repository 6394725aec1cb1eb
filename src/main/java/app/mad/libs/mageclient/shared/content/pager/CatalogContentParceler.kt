/*
 * Lets parcelize store CatalogContent by writing its name, then its id, then its CMS content, and
 * reading them back in the same order.
 */
package app.mad.libs.mageclient.shared.content.pager

import android.os.Parcel

import app.mad.libs.domain.entities.content.CatalogContent
import app.mad.libs.mageclient.extensions.android.readStringOrThrow

import kotlinx.parcelize.Parceler

@Suppress("PARCELABLE_OR_SERIALIZABLE_CLASS_MUST_HAVE_CREATOR")
object CatalogContentParceler : Parceler<CatalogContent> {

    override fun create(parcel: Parcel): CatalogContent = parcel.readCatalogContent()

    fun CatalogContent.writeToParcel(dest: Parcel) {
        dest.run {
            writeString(name)
            writeString(id)
            writeCMSContentToParcel(cmsContent)
        }
    }

    /**
     * The reads must match writeToParcel field for field, because reordering either side shifts
     * every later value.
     */
    fun Parcel.readCatalogContent() = CatalogContent(
            readStringOrThrow(),
            readStringOrThrow(),
            readCMSContentOrThrow())

    override fun CatalogContent.write(parcel: Parcel, flags: Int) {
        writeToParcel(parcel)
    }

}
