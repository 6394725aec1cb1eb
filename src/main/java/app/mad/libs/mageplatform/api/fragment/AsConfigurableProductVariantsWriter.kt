/*
 * Writes a list of Variant values one at a time through each item's marshaller. A null list writes
 * nothing, and a null item passes null to writeObject.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AsConfigurableProductVariantsWriter : Function2<List<WishlistFragment.Variant?>?, ResponseWriter.ListItemWriter,
    Unit> {
  public override fun invoke(list: List<WishlistFragment.Variant?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item?.marshaller())
      }
    }
  }
}
