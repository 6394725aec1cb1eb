/*
 * Lets Apollo build a receipt query Tax from a response reader by delegating to Tax's invoke.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TaxFieldMapper: ResponseFieldMapper<GetInStoreReceiptsQuery.Tax?> { override fun map(reader: ResponseReader): GetInStoreReceiptsQuery.Tax? = GetInStoreReceiptsQuery.Tax.invoke(reader) }
