/*
 * Implements Apollo's ResponseFieldMapper for Token by passing the reader straight to
 * Token.invoke, with no extra logic.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeForElectricityQuery.Token
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TokenFieldMapper: ResponseFieldMapper<Token> {
    override fun map(responseReader: ResponseReader) = Token.invoke(responseReader)
}
