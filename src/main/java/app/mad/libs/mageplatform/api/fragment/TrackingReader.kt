/*
 * Reader function for OrderFragment.Tracking that forwards to Tracking.invoke;
 * TrackingListItemReader calls it for each list element.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TrackingReader : Function1<ResponseReader, OrderFragment.Tracking> {
  public override fun invoke(reader: ResponseReader): OrderFragment.Tracking =
      OrderFragment.Tracking.invoke(reader)
}
