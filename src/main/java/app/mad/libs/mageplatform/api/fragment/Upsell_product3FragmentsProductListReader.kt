/*
 * Parses a ProductListFragment from a response reader by delegating to ProductListFragment's
 * invoke, as a function object.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Upsell_product3FragmentsProductListReader : Function1<ResponseReader, ProductListFragment> {
  override fun invoke(reader: ResponseReader): ProductListFragment = ProductListFragment.invoke(reader)
}
