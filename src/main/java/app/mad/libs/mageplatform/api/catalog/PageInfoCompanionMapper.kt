/*
 * Maps a response reader into a Page_info object by forwarding it to Page_info.invoke, in
 * ResponseFieldMapper form.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PageInfoCompanionMapper : ResponseFieldMapper<CategoryQuery.Page_info> {
  override fun map(responseReader: ResponseReader): CategoryQuery.Page_info =
      CategoryQuery.Page_info.invoke(responseReader)
}
