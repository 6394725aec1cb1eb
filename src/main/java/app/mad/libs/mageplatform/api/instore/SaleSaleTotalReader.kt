/*
 * Exposes SaleTotal's invoke as a plain function value that turns a response reader into a
 * SaleTotal.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseReader

object SaleSaleTotalReader: (ResponseReader) -> GetInStoreReceiptsQuery.SaleTotal { override fun invoke(reader: ResponseReader): GetInStoreReceiptsQuery.SaleTotal = GetInStoreReceiptsQuery.SaleTotal.invoke(reader) }
