/*
 * Wraps BundledProductsFragment.invoke as a function object that builds the fragment from a
 * ResponseReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsBundleBundledProductsFragmentReader :
    Function1<ResponseReader, BundledProductsFragment> {
  override fun invoke(reader: ResponseReader): BundledProductsFragment =
      BundledProductsFragment.invoke(reader)
}
