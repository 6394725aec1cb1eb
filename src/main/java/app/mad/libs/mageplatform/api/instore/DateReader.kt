/*
 * Exposes Date.invoke as a Function1 over ResponseReader, so the factory can be passed as a value.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.Date
import com.apollographql.apollo.api.internal.ResponseReader

internal object DateReader : Function1<ResponseReader, Date> {
  override operator fun invoke(reader: ResponseReader): Date = Date.invoke(reader)
}
