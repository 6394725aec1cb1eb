/*
 * Maps a response reader to the Item.Fragments holder through its invoke factory, in the
 * ResponseFieldMapper shape that Apollo's parsing expects.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ItemFragmentsCompanionMapper : ResponseFieldMapper<CategoryQuery.Item.Fragments> {
  override fun map(responseReader: ResponseReader): CategoryQuery.Item.Fragments =
      CategoryQuery.Item.Fragments.invoke(responseReader)
}
