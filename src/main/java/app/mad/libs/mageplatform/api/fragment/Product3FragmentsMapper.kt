/*
 * Mapper that builds WishlistFragment2.Product3.Fragments from a response reader, so Product3's
 * fragment data can be parsed through ResponseFieldMapper.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object Product3FragmentsMapper : ResponseFieldMapper<WishlistFragment2.Product3.Fragments> {
  override fun map(responseReader: ResponseReader): WishlistFragment2.Product3.Fragments =
      WishlistFragment2.Product3.Fragments(responseReader)
}
