/*
 * Maps a response reader to CategoryRootQuery.Child2 by constructing it from the reader, never
 * returning null despite the nullable type.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Child2Mapper : ResponseFieldMapper<CategoryRootQuery.Child2?> {
  override fun map(responseReader: ResponseReader): CategoryRootQuery.Child2? = CategoryRootQuery.Child2(responseReader)
}
