/*
 * Wraps the Item factory in a ResponseFieldMapper so a response reader can be turned into a
 * CategoryQuery.Item.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ItemCompanionMapper : ResponseFieldMapper<CategoryQuery.Item> {
  override fun map(responseReader: ResponseReader): CategoryQuery.Item =
      CategoryQuery.Item.invoke(responseReader)
}
