/*
 * Writes the query's order_id as the single string input field named order_id whenever the query
 * variables are marshalled.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class OrderIdMarshaller(private val query: FetchVoucherCodeQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("order_id", query.order_id)
  }
}
