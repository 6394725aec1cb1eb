/*
 * Carries the picker's content list, the current entry and the title through an Android Parcel.
 * Each CatalogContent is wrapped in ParcelizeContent, which delegates its bytes to
 * CatalogContentParceler. The parcel constructor must read fields in the same order writeToParcel
 * wrote them: list, current entry, label.
 */
package app.mad.libs.mageclient.shared.content.pager.switcher

import android.os.Parcel
import android.os.Parcelable
import app.mad.libs.domain.entities.content.CatalogContent
import app.mad.libs.mageclient.extensions.android.readStringOrThrow
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam
import app.mad.libs.mageclient.shared.content.pager.CatalogContentParceler

class RootContentSwitcherParam(
  val content: List<CatalogContent>,
  val currentContent: CatalogContent,
  val label: String

): ViewControllerParam {
  override fun identifier(): String {
    // joinToString uses ", " by default, so ids a and b give "a, b"; two params with the same ids
    // in the same order share an identifier.
    return content.map { it.id }.joinToString()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Written as a typed list: the count, then each element behind a marker of 1, which
    // readTypedList reads as non-null before calling the creator; an empty list writes only 0.
    dest.writeInt(content.size)
    content.forEach {
      dest.writeInt(1)
      dest.writeParcelable(ParcelizeContent(it), 0)
    }
    // The same marker layout lets readTypedObject read the current entry back.
    dest.writeInt(1)
    dest.writeParcelable(ParcelizeContent(currentContent), 0)
    dest.writeString(label)
  }

  constructor(parcel: Parcel) : this(
    CREATOR.createContentFromParcel(parcel),
    parcel.readTypedObject(CatalogContentCreator())?.content!!,
    parcel.readStringOrThrow()
  )

  companion object CREATOR : Parcelable.Creator<RootContentSwitcherParam> {

    override fun createFromParcel(parcel: Parcel): RootContentSwitcherParam = RootContentSwitcherParam(parcel)

    override fun newArray(size: Int): Array<RootContentSwitcherParam?> = arrayOfNulls(size)

    private fun createContentFromParcel(parcel: Parcel): List<CatalogContent> {
      val list = ArrayList<ParcelizeContent>()
      parcel.readTypedList(list, CatalogContentCreator())
      return list.map { it.content }
    }
  }

  class ParcelizeContent(
    val content: CatalogContent
  ): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      with(CatalogContentParceler) { content.write(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ParcelizeContent> {
      override fun createFromParcel(parcel: Parcel): ParcelizeContent {
        val content: CatalogContent = CatalogContentParceler.create(parcel)
        return ParcelizeContent(content)
      }

      override fun newArray(size: Int): Array<ParcelizeContent?> = arrayOfNulls(size)
    }
  }

  class CatalogContentCreator: Parcelable.Creator<ParcelizeContent> {
    override fun createFromParcel(source: Parcel?): ParcelizeContent {
      // writeParcelable stores the class name before the data, so readParcelable here finds
      // ParcelizeContent and its CREATOR to rebuild the wrapper.
      return source?.readParcelable<ParcelizeContent>(ParcelizeContent::class.java.classLoader)!!
    }

    override fun newArray(size: Int): Array<ParcelizeContent?> = arrayOfNulls(size)
  }


}
