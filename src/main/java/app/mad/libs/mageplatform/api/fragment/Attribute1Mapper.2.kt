/*
 * Adapts ResponseFieldMapper to SharedWishlistFragment.Attribute1 by forwarding the response
 * reader unchanged to that type's invoke function for parsing.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Attribute1Mapper : ResponseFieldMapper<SharedWishlistFragment.Attribute1> {
  override fun map(responseReader: ResponseReader) = SharedWishlistFragment.Attribute1.invoke(responseReader)
}
