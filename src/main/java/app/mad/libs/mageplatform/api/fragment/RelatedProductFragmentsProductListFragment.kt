/*
 * Wraps ProductListFragment.invoke in a Function1 object so this reader-to-fragment parse can be
 * passed as a value.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object RelatedProductFragmentsProductListFragment :
    Function1<ResponseReader, ProductListFragment> {
  override fun invoke(reader: ResponseReader): ProductListFragment =
     ProductListFragment.invoke(reader)
}
