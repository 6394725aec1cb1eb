/*
 * ResponseFieldMapper for WishlistFragment2.Product2 that constructs the object directly from the
 * supplied response reader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object Product2Mapper : ResponseFieldMapper<WishlistFragment2.Product2> {
  override fun map(responseReader: ResponseReader): WishlistFragment2.Product2 =
      WishlistFragment2.Product2(responseReader)
}
