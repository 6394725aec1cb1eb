/*
 * Function that builds a single WishlistFragment2.Attribute from a response reader by direct
 * construction.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object VariantAttributeReader : Function1<ResponseReader, WishlistFragment2.Attribute> {
  override fun invoke(reader: ResponseReader): WishlistFragment2.Attribute =
      WishlistFragment2.Attribute(reader)
}
