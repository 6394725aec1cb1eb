/*
 * Function that constructs a ProductListFragment from the response reader it is passed.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Product3ProductListFragmentReader : Function1<ResponseReader, ProductListFragment> {
  override fun invoke(reader: ResponseReader): ProductListFragment = ProductListFragment(reader)
}
