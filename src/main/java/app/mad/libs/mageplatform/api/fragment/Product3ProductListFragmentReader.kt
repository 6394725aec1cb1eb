/*
 * Function value reading a ProductListFragment via its invoke, behaving the same as
 * Product1ProductListFragmentReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Product3ProductListFragmentReader : Function1<ResponseReader, ProductListFragment> {
  override fun invoke(reader: ResponseReader): ProductListFragment = ProductListFragment.invoke(reader)
}
