/*
 * Adapts the GlobalCm factory to Apollo's ResponseFieldMapper interface, so a response reader can
 * be turned into a GlobalCm.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GlobalCmCompanionMapper : ResponseFieldMapper<CategoryQuery.GlobalCm> {
  override fun map(responseReader: ResponseReader): CategoryQuery.GlobalCm =
      CategoryQuery.GlobalCm.invoke(responseReader)
}
