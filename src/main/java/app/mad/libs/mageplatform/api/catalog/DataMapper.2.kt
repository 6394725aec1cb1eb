/*
 * Builds CategoryRootQuery.Data from the response reader exactly as
 * CategoryRootQueryResponseFieldMapper does, never returning null despite the nullable type.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<CategoryRootQuery.Data?> {
  override fun map(responseReader: ResponseReader): CategoryRootQuery.Data? = CategoryRootQuery.Data(responseReader)
}
