/*
 * Exposes PaymentLine's invoke as a plain function value that turns a response reader into one
 * PaymentLine.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseReader

object PaymentLinesPaymentLineReader: (ResponseReader) -> GetInStoreReceiptsQuery.PaymentLine { override fun invoke(reader: ResponseReader): GetInStoreReceiptsQuery.PaymentLine = GetInStoreReceiptsQuery.PaymentLine.invoke(reader) }
