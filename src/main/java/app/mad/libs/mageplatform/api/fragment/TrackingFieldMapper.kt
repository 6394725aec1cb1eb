/*
 * Maps a response to Tracking by implementing ResponseFieldMapper and delegating the whole parse
 * to Tracking.invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.OrderFragment.Tracking
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TrackingFieldMapper : ResponseFieldMapper<Tracking> {
  override fun map(responseReader: ResponseReader): Tracking = Tracking.invoke(responseReader)
}
