/*
 * Maps the whole query response by building CategoryRootQuery.Data from the response reader; map
 * never returns null despite its nullable type.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CategoryRootQueryResponseFieldMapper : ResponseFieldMapper<CategoryRootQuery.Data?> {
  override fun map(responseReader: ResponseReader): CategoryRootQuery.Data? = CategoryRootQuery.Data(responseReader)
}
