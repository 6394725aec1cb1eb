/*
 * Exposes LocalCm.Fragments.invoke as a ResponseFieldMapper, so the fragment group of a LocalCm
 * can be mapped from a response reader.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class LocalCmFragmentsCompanionMapper : ResponseFieldMapper<CategoryQuery.LocalCm.Fragments> {
  override fun map(responseReader: ResponseReader): CategoryQuery.LocalCm.Fragments =
      CategoryQuery.LocalCm.Fragments.invoke(responseReader)
}
