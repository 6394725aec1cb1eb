/*
 * Adapts Option.invoke to ResponseFieldMapper so a response reader can be mapped into an Option.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class OptionCompanionMapper : ResponseFieldMapper<CategoryQuery.Option> {
  override fun map(responseReader: ResponseReader): CategoryQuery.Option =
      CategoryQuery.Option.invoke(responseReader)
}
