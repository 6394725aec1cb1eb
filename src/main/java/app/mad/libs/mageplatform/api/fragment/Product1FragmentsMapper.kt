/*
 * Mapper producing WishlistFragment2.Product1.Fragments from a response reader, so Product1's
 * fragment data can be parsed through the ResponseFieldMapper interface.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object Product1FragmentsMapper : ResponseFieldMapper<WishlistFragment2.Product1.Fragments> {
  override fun map(responseReader: ResponseReader): WishlistFragment2.Product1.Fragments =
      WishlistFragment2.Product1.Fragments(responseReader)
}
