/*
 * ResponseFieldMapper for WishlistFragment2.Variant that constructs it directly from the response
 * reader it is given.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object VariantMapper : ResponseFieldMapper<WishlistFragment2.Variant> {
  override fun map(responseReader: ResponseReader): WishlistFragment2.Variant =
      WishlistFragment2.Variant(responseReader)
}
