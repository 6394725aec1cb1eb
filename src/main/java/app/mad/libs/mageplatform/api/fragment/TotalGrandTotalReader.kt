/*
 * Wraps Grand_total.invoke as a function object taking a ResponseReader, so it can be handed to
 * readers expecting one.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.OrderFragment.Grand_total
import com.apollographql.apollo.api.internal.ResponseReader

internal object TotalGrandTotalReader : Function1<ResponseReader, Grand_total> {
  override fun invoke(reader: ResponseReader): Grand_total = Grand_total.invoke(reader)
}
