/*
 * Wraps Utility.invoke as a stateless function that parses one Utility object from an Apollo
 * ResponseReader.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherHistoryQuery.Utility
import com.apollographql.apollo.api.internal.ResponseReader

internal object UtilityReader : Function1<ResponseReader, Utility> {
  override fun invoke(reader: ResponseReader): Utility = Utility.invoke(reader)
}
