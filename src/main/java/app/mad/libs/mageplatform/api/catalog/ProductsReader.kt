/*
 * Function1 wrapper that builds CategoryQuery.Products from a response reader by calling that
 * type's companion invoke.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductsReader : Function1<ResponseReader, CategoryQuery.Products> {
    override fun invoke(reader: ResponseReader): CategoryQuery.Products = CategoryQuery.Products.invoke(reader)
}
