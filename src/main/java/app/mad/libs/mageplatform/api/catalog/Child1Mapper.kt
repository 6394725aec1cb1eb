/*
 * Maps a response reader to CategoryRootQuery.Child1 by constructing it from the reader, never
 * returning null despite the nullable type.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Child1Mapper : ResponseFieldMapper<CategoryRootQuery.Child1?> {
  override fun map(responseReader: ResponseReader): CategoryRootQuery.Child1? = CategoryRootQuery.Child1(responseReader)
}
