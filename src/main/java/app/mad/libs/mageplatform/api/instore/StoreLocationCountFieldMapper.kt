/*
 * Lets Apollo build a receipt query StoreLocationCount from a response reader by delegating
 * straight to StoreLocationCount's invoke.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class StoreLocationCountFieldMapper: ResponseFieldMapper<GetInStoreReceiptsQuery.StoreLocationCount?> { override fun map(reader: ResponseReader): GetInStoreReceiptsQuery.StoreLocationCount? = GetInStoreReceiptsQuery.StoreLocationCount.invoke(reader) }
