/*
 * Reads a ProductListFragment from a response reader. As an object, it can be passed anywhere a
 * reader function is required.
 */
package app.mad.libs.mageplatform.api.catalog

import app.mad.libs.mageplatform.api.fragment.ProductListFragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemFragmentsProductListFragmentReader : Function1<ResponseReader,
    ProductListFragment> {
  override fun invoke(reader: ResponseReader): ProductListFragment = ProductListFragment.invoke(reader)
}
