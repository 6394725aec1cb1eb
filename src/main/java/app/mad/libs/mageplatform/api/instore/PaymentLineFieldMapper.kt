/*
 * Lets Apollo build a receipt query PaymentLine from a response reader by delegating straight to
 * PaymentLine's invoke.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentLineFieldMapper: ResponseFieldMapper<GetInStoreReceiptsQuery.PaymentLine?> { override fun map(reader: ResponseReader): GetInStoreReceiptsQuery.PaymentLine? = GetInStoreReceiptsQuery.PaymentLine.invoke(reader) }
