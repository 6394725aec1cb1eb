/*
 * Exposes ProductListFragment.invoke as a Function1 object; its body matches
 * Product1ProductListFragmentReader under a different name.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Product3ProductListFragmentReader : Function1<ResponseReader, ProductListFragment>
    {
  override fun invoke(reader: ResponseReader): ProductListFragment =
      ProductListFragment.invoke(reader)
}
