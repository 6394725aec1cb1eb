/*
 * Serializes a nullable Tokens_received list through an Apollo list writer: a null list writes
 * nothing, and each null element passes a null marshaller to writeObject.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeForElectricityQuery.Tokens_received
import com.apollographql.apollo.api.internal.ResponseWriter

internal object TokensReceivedListMarshaller: Function2<List<Tokens_received?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<Tokens_received?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
}
