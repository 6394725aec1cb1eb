/*
 * Serializes the query's input variables by writing the query's uid as a string field named "uid".
 * It is the only field this marshaller writes.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class UidInputFieldMarshaller(
  private val query: CategoryListQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("uid", query.uid)
  }
}
