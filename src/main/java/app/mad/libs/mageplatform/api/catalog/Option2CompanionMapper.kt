/*
 * Adapts Option2.invoke to ResponseFieldMapper so a response reader can be mapped into an Option2.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class Option2CompanionMapper : ResponseFieldMapper<CategoryQuery.Option2> {
  override fun map(responseReader: ResponseReader): CategoryQuery.Option2 =
      CategoryQuery.Option2.invoke(responseReader)
}
