/*
 * Maps a response reader to CategoryRootQuery.Child by constructing it from the reader, never
 * returning null despite the nullable type.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChildMapper : ResponseFieldMapper<CategoryRootQuery.Child?> {
  override fun map(responseReader: ResponseReader): CategoryRootQuery.Child? = CategoryRootQuery.Child(responseReader)
}
