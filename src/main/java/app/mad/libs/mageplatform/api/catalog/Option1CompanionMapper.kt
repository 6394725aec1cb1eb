/*
 * Adapts Option1.invoke to ResponseFieldMapper, turning a response reader into an Option1
 * instance.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class Option1CompanionMapper : ResponseFieldMapper<CategoryQuery.Option1> {
  override fun map(responseReader: ResponseReader): CategoryQuery.Option1 =
      CategoryQuery.Option1.invoke(responseReader)
}
