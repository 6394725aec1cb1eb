/*
 * Builds a CategoryQuery.Page_info by passing the reader to its constructor, which parses the page
 * fields.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductsPageInfoReader : Function1<ResponseReader, CategoryQuery.Page_info> {
    override fun invoke(reader: ResponseReader): CategoryQuery.Page_info = CategoryQuery.Page_info(reader)
}
