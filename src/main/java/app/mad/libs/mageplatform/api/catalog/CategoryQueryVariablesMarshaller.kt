/*
 * Writes the CategoryQuery variables into an Apollo InputFieldWriter. pageSize and currentPage are
 * written on every call, while categoryUid, filter and sort are written only when their inputs are
 * defined.
 */
package app.mad.libs.mageplatform.api.catalog

import app.mad.libs.mageplatform.api.type.ProductAttributeFilterInput
import app.mad.libs.mageplatform.api.type.ProductAttributeSortInput

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class CategoryQueryVariablesMarshaller(private val query: CategoryQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // An undefined input is left out of the variables entirely. A defined input whose value is
        // null still reaches the writer, with null.
        if (query.categoryUid.defined) {
            writer.writeString("categoryUid", query.categoryUid.value as String?)
        }
        writer.writeInt("pageSize", query.pageSize)
        writer.writeInt("currentPage", query.currentPage)
        if (query.filter.defined) {
            // Nested input objects are passed as their own marshaller so the writer serialises
            // their fields. A null filter gives a null marshaller.
            writer.writeObject("filter", (query.filter.value as ProductAttributeFilterInput?)?.marshaller())
        }
        if (query.sort.defined) {
            writer.writeObject("sort", (query.sort.value as ProductAttributeSortInput?)?.marshaller())
        }
    }
}
