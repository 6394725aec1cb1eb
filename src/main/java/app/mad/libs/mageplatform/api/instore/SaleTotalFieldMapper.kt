/*
 * Lets Apollo build a receipt query SaleTotal from a response reader by delegating straight to
 * SaleTotal's invoke.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SaleTotalFieldMapper: ResponseFieldMapper<GetInStoreReceiptsQuery.SaleTotal?> { override fun map(reader: ResponseReader): GetInStoreReceiptsQuery.SaleTotal? = GetInStoreReceiptsQuery.SaleTotal.invoke(reader) }
