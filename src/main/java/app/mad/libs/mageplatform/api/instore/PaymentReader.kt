/*
 * A function object form of Payment parsing that forwards the response reader to Payment's invoke.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.Payment
import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentReader : (ResponseReader) -> Payment {
  override fun invoke(reader: ResponseReader): Payment = Payment.invoke(reader)
}
