/*
 * Exposes SaleLines' invoke as a plain function value that turns a response reader into a
 * SaleLines value.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseReader

object SaleSaleLinesReader: (ResponseReader) -> GetInStoreReceiptsQuery.SaleLines { override fun invoke(reader: ResponseReader): GetInStoreReceiptsQuery.SaleLines = GetInStoreReceiptsQuery.SaleLines.invoke(reader) }
