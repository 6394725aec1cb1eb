/*
 * Lets Apollo build a receipt query SaleLines value from a response reader by delegating straight
 * to SaleLines' invoke.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SaleLinesFieldMapper: ResponseFieldMapper<GetInStoreReceiptsQuery.SaleLines?> { override fun map(reader: ResponseReader): GetInStoreReceiptsQuery.SaleLines? = GetInStoreReceiptsQuery.SaleLines.invoke(reader) }
