/*
 * Function1 wrapper around CategoryQuery.Category_min_max_price's companion invoke, for code that
 * expects a function from a reader to a value.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object CategoryMinMaxPriceReader : Function1<ResponseReader, CategoryQuery.Category_min_max_price> {
    override fun invoke(reader: ResponseReader): CategoryQuery.Category_min_max_price =
        CategoryQuery.Category_min_max_price.invoke(reader)
}
