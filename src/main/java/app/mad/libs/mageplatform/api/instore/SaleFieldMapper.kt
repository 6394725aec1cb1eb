/*
 * Lets Apollo build a receipt query Sale from a response reader by delegating straight to Sale's
 * invoke.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SaleFieldMapper: ResponseFieldMapper<GetInStoreReceiptsQuery.Sale?> { override fun map(reader: ResponseReader): GetInStoreReceiptsQuery.Sale? = GetInStoreReceiptsQuery.Sale.invoke(reader) }
