/*
 * Writes a list of OrderFragment.Selected_option into a ListItemWriter, one writeObject per
 * element using that element's marshaller; a null list writes nothing, and a null element passes
 * null to writeObject.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SelectedOptionsListWriter :
    Function2<List<OrderFragment.Selected_option?>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(
    responseList: List<OrderFragment.Selected_option?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    responseList?.forEach { responseListItem ->
      listItemWriter.writeObject(responseListItem?.marshaller())
    }

  }
}
