/*
 * A function object form of Sale parsing that forwards the reader to Sale's invoke.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.Sale
import com.apollographql.apollo.api.internal.ResponseReader

internal object SaleReader : (ResponseReader) -> Sale {
  override fun invoke(reader: ResponseReader): Sale = Sale.invoke(reader)
}
