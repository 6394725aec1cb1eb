/*
 * Carries the wish list id to the details screen and lets Android parcel it as a single string,
 * written and read in the same order.
 */
package app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails

import android.os.Parcel
import android.os.Parcelable

import app.mad.libs.mageclient.extensions.android.readStringOrThrow
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

class WishListDetailsParam(val wishListId: String = "") : ViewControllerParam {
    /**
     * The wish list id doubles as the screen identifier.
     */
    override fun identifier(): String = wishListId

    /**
     * Must read exactly what writeToParcel writes, which is one string.
     */
    constructor(parcel: Parcel) : this(parcel.readStringOrThrow())

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(wishListId)

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so that Android's parcel handling finds it as the class's static CREATOR
     * field.
     */
    companion object CREATOR : Parcelable.Creator<WishListDetailsParam> {
        override fun createFromParcel(parcel: Parcel) = WishListDetailsParam(parcel)

        override fun newArray(size: Int): Array<WishListDetailsParam?> = arrayOfNulls(size)
    }
}
