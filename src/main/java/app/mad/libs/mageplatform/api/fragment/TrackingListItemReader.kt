/*
 * Reads one tracking list element: readObject opens the nested object and TrackingReader turns
 * that object's reader into an OrderFragment.Tracking.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TrackingListItemReader : Function1<ResponseReader.ListItemReader, OrderFragment.Tracking> {
  public override fun invoke(reader: ResponseReader.ListItemReader): OrderFragment.Tracking =
      reader.readObject<OrderFragment.Tracking> {
    TrackingReader.invoke(it)
  }
}
