/*
 * Exposes DocketNumber's invoke as a plain function value that turns a response reader into a
 * DocketNumber.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseReader

object SaleDocketNumberReader: (ResponseReader) -> GetInStoreReceiptsQuery.DocketNumber { override fun invoke(reader: ResponseReader): GetInStoreReceiptsQuery.DocketNumber = GetInStoreReceiptsQuery.DocketNumber.invoke(reader) }
