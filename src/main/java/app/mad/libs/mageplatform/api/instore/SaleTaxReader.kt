/*
 * Exposes Tax's invoke as a plain function value that turns a response reader into a Tax.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseReader

object SaleTaxReader: (ResponseReader) -> GetInStoreReceiptsQuery.Tax { override fun invoke(reader: ResponseReader): GetInStoreReceiptsQuery.Tax = GetInStoreReceiptsQuery.Tax.invoke(reader) }
