/*
 * Exposes PaymentTotal's invoke as a plain function value that turns a response reader into a
 * PaymentTotal.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseReader

object PaymentPaymentTotalReader: (ResponseReader) -> GetInStoreReceiptsQuery.PaymentTotal { override fun invoke(reader: ResponseReader): GetInStoreReceiptsQuery.PaymentTotal = GetInStoreReceiptsQuery.PaymentTotal.invoke(reader) }
