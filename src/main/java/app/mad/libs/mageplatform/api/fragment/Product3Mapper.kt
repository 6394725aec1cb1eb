/*
 * ResponseFieldMapper for WishlistFragment2.Product3 that constructs it from the response reader
 * it receives.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object Product3Mapper : ResponseFieldMapper<WishlistFragment2.Product3> {
  override fun map(responseReader: ResponseReader): WishlistFragment2.Product3 =
      WishlistFragment2.Product3(responseReader)
}
