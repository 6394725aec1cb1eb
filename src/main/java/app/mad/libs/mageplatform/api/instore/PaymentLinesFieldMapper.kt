/*
 * Lets Apollo build a receipt query PaymentLines value from a response reader by delegating
 * straight to PaymentLines' invoke.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentLinesFieldMapper: ResponseFieldMapper<GetInStoreReceiptsQuery.PaymentLines?> { override fun map(reader: ResponseReader): GetInStoreReceiptsQuery.PaymentLines? = GetInStoreReceiptsQuery.PaymentLines.invoke(reader) }
