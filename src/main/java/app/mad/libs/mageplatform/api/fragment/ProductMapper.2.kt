/*
 * ResponseFieldMapper for WishlistFragment2.Product that creates the object by passing the reader
 * to its constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object ProductMapper : ResponseFieldMapper<WishlistFragment2.Product> {
  override fun map(responseReader: ResponseReader): WishlistFragment2.Product =
      WishlistFragment2.Product(responseReader)
}
