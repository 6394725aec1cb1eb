/*
 * Wraps ProductListFragment.invoke as a function object that builds the fragment from a
 * ResponseReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsBundleProductListFragmentReader : Function1<ResponseReader, ProductListFragment> {
  override fun invoke(reader: ResponseReader): ProductListFragment =
      ProductListFragment.invoke(reader)
}
