/*
 * Lets Apollo build a receipt query Payment from a response reader by handing the reader unchanged
 * to Payment's invoke.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentFieldMapper: ResponseFieldMapper<GetInStoreReceiptsQuery.Payment?> { override fun map(reader: ResponseReader): GetInStoreReceiptsQuery.Payment? = GetInStoreReceiptsQuery.Payment.invoke(reader) }
