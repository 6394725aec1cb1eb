/*
 * Writes OrderFragment.Tracking items into a ListItemWriter in list order, each through its
 * marshaller; a null list writes nothing, and a null entry passes null to writeObject.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TrackingListWriter :
    Function2<List<OrderFragment.Tracking?>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(responseList: List<OrderFragment.Tracking?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    responseList?.forEach { responseListItem ->
      listItemWriter.writeObject(responseListItem?.marshaller())
    }

  }
}
