/*
 * Exposes PaymentLines' invoke as a plain function value that turns a response reader into a
 * PaymentLines value.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseReader

object PaymentPaymentLinesReader: (ResponseReader) -> GetInStoreReceiptsQuery.PaymentLines { override fun invoke(reader: ResponseReader): GetInStoreReceiptsQuery.PaymentLines = GetInStoreReceiptsQuery.PaymentLines.invoke(reader) }
