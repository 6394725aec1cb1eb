/*
 * Function value that reads a ProductListFragment from a ResponseReader by calling
 * ProductListFragment.invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Product1ProductListFragmentReader : Function1<ResponseReader, ProductListFragment> {
  override fun invoke(reader: ResponseReader): ProductListFragment = ProductListFragment.invoke(reader)
}
