/*
 * Builds a CategoryQuery.Sort_fields by passing the reader to its constructor, which parses the
 * fields.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductsSortFieldsReader : Function1<ResponseReader, CategoryQuery.Sort_fields> {
    override fun invoke(reader: ResponseReader): CategoryQuery.Sort_fields = CategoryQuery.Sort_fields(reader)
}
