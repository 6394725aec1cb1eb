/*
 * Reads one Tokens_received element of a response list by having the list item reader read an
 * object with GetVoucherCodeTokensReceivedReader.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeForElectricityQuery.Tokens_received
import com.apollographql.apollo.api.internal.ResponseReader

internal object TokensReceivedListItemReader: Function1<ResponseReader.ListItemReader, Tokens_received> {
    override fun invoke(reader: ResponseReader.ListItemReader): Tokens_received {
        return reader.readObject(GetVoucherCodeTokensReceivedReader)
    }
}
