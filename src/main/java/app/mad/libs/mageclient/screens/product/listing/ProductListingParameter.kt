/*
 * Carries a category's name, id, optional parent id and optional URL into a listing screen, and
 * parcels them so that the screen can be restored.
 */
package app.mad.libs.mageclient.screens.product.listing

import android.os.Parcel
import android.os.Parcelable
import app.mad.libs.mageclient.extensions.android.readStringOrThrow
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

class ProductListingParameter(
    val categoryName: String,
    val categoryId: String,
    val parentCategoryId: String?,
    val categoryUrl: String? = null
) : ViewControllerParam {

    /**
     * Reads the fields in the same order writeToParcel writes them. The first two must be present
     * or readStringOrThrow throws; the last two may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readStringOrThrow(),
        parcel.readStringOrThrow(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Falls back only when the id is blank. For example, an id of "" with a null URL yields the
     * category name.
     */
    override fun identifier() = categoryId.ifBlank { categoryUrl ?: categoryName }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        parcel.writeString(categoryId)
        parcel.writeString(parentCategoryId)
        parcel.writeString(categoryUrl)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ProductListingParameter> {
        override fun createFromParcel(parcel: Parcel) = ProductListingParameter(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ProductListingParameter>(size)
    }
}
