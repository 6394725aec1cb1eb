/*
 * Adapts ResponseFieldMapper to the top-level SharedWishlistFragment by passing the reader
 * unchanged to the fragment's own invoke function.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SharedWishlistFragmentMapper : ResponseFieldMapper<SharedWishlistFragment> {
  override fun map(responseReader: ResponseReader) = SharedWishlistFragment.invoke(responseReader)
}
