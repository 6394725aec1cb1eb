/*
 * Exposes ProductListFragment.invoke as a singleton Function1 that turns a ResponseReader into a
 * ProductListFragment.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductListFragmentReader : Function1<ResponseReader, ProductListFragment> {
  override fun invoke(reader: ResponseReader): ProductListFragment =
      ProductListFragment.invoke(reader)
}
