/*
 * Adapts the LocalCm factory to ResponseFieldMapper so Apollo can build a LocalCm from a response
 * reader.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class LocalCmCompanionMapper : ResponseFieldMapper<CategoryQuery.LocalCm> {
  override fun map(responseReader: ResponseReader): CategoryQuery.LocalCm =
      CategoryQuery.LocalCm.invoke(responseReader)
}
