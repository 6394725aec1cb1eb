/*
 * Writes a list of Configurable_option values one at a time, in list order, through each item's
 * marshaller. A null list writes nothing, and a null item passes null to writeObject.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AsConfigurableWishlistItemConfigurableOptionsWriter : Function2<List<WishlistFragment.Configurable_option?>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<WishlistFragment.Configurable_option?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item?.marshaller())
      }
    }
  }
}
