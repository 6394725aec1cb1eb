/*
 * Carries a search term and division to the search results screen and stores both in a Parcel as
 * two strings, term first.
 */
package app.mad.libs.mageclient.screens.product.search.results

import android.os.Parcel
import android.os.Parcelable

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

data class ProductSearchResultViewParam(val searchTerm: String, val division: Division) : ViewControllerParam {
  /**
   * Reads the strings back in the order writeToParcel wrote them. The !! calls throw if either
   * string, or the division parsed from the second, is null.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      Division.fromString(parcel.readString()!!)!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(searchTerm)
    parcel.writeString(division.toString())
  }

  override fun describeContents(): Int = 0

  /**
   * Only the term forms the identifier, so one term in two divisions yields the same identifier.
   */
  override fun identifier() = searchTerm

  companion object CREATOR : Parcelable.Creator<ProductSearchResultViewParam> {
    override fun createFromParcel(parcel: Parcel): ProductSearchResultViewParam {
      return ProductSearchResultViewParam(parcel)
    }

    override fun newArray(size: Int): Array<ProductSearchResultViewParam?> {
      return arrayOfNulls(size)
    }
  }
}
