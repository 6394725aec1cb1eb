/*
 * Lets Apollo build a receipt query PaymentTotal from a response reader by delegating straight to
 * PaymentTotal's invoke.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentTotalFieldMapper: ResponseFieldMapper<GetInStoreReceiptsQuery.PaymentTotal?> { override fun map(reader: ResponseReader): GetInStoreReceiptsQuery.PaymentTotal? = GetInStoreReceiptsQuery.PaymentTotal.invoke(reader) }
