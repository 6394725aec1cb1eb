/*
 * Implements Apollo's ResponseFieldMapper for Tokens_received by passing the reader straight to
 * Tokens_received.invoke, with no logic of its own.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeForElectricityQuery.Tokens_received
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TokensReceivedFieldMapper: ResponseFieldMapper<Tokens_received> {
    override fun map(responseReader: ResponseReader) = Tokens_received.invoke(responseReader)
}
