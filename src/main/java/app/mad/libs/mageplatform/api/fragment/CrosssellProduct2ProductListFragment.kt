/*
 * A singleton function value that builds a ProductListFragment from a reader by delegating to its
 * invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CrosssellProduct2ProductListFragment : (ResponseReader) -> ProductListFragment {
  override fun invoke(reader: ResponseReader): ProductListFragment =
      ProductListFragment.invoke(reader)
}
