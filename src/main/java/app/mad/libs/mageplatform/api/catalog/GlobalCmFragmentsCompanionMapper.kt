/*
 * Exposes the GlobalCm.Fragments factory as a ResponseFieldMapper, so Apollo can build the
 * fragment group of a GlobalCm from a reader.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GlobalCmFragmentsCompanionMapper : ResponseFieldMapper<CategoryQuery.GlobalCm.Fragments> {
  override fun map(responseReader: ResponseReader): CategoryQuery.GlobalCm.Fragments =
      CategoryQuery.GlobalCm.Fragments.invoke(responseReader)
}
