/*
 * ResponseFieldMapper that creates WishlistFragment2.Product1 by passing the full response reader
 * to its reader constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object Product1Mapper : ResponseFieldMapper<WishlistFragment2.Product1> {
  override fun map(responseReader: ResponseReader): WishlistFragment2.Product1 =
      WishlistFragment2.Product1(responseReader)
}
