/*
 * Holds the arguments for a category listing screen and flattens them into an Android Parcel so
 * they can be handed between components. The parcel constructor must read fields in exactly the
 * order writeToParcel writes them. Reordering either side shifts every later value. The category
 * id doubles as the screen identifier.
 */
package app.mad.libs.mageclient.screens.category.listing

import android.os.Parcel
import android.os.Parcelable
import app.mad.libs.mageclient.extensions.android.readStringOrThrow
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

class CategoryListingParam(
  val categoryId: String,
  val title: String,
  val topImage: String? = null,
  val topImageRef: Int? = null,
  val imageHeight: Int? = null,
  val imageWidth: Int? = null
) : ViewControllerParam {

  override fun identifier() = categoryId.toString()

  /**
   * The two leading strings must be present. The nullable ints travel through readValue, so a
   * written null comes back as null, and the safe cast also turns any non-Int value into null.
   */
  constructor(parcel: Parcel) : this(
    parcel.readStringOrThrow(),
    parcel.readStringOrThrow(),
    parcel.readString(),
    parcel.readValue(Int::class.java.classLoader) as? Int,
    parcel.readValue(Int::class.java.classLoader) as? Int,
    parcel.readValue(Int::class.java.classLoader) as? Int
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(categoryId)
    parcel.writeString(title)
    parcel.writeString(topImage)
    parcel.writeValue(topImageRef)
    parcel.writeValue(imageHeight)
    parcel.writeValue(imageWidth)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android looks up a Parcelable creator by the name CREATOR, so that name is required. newArray
   * returns a null-filled array of the requested size.
   */
  companion object CREATOR : Parcelable.Creator<CategoryListingParam> {
    override fun createFromParcel(parcel: Parcel): CategoryListingParam {
      return CategoryListingParam(parcel)
    }

    override fun newArray(size: Int): Array<CategoryListingParam?> {
      return arrayOfNulls(size)
    }
  }

}
