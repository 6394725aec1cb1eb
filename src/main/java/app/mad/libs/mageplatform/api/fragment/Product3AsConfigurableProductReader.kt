/*
 * Function building WishlistFragment2.AsConfigurableProduct1, a separate type from
 * AsConfigurableProduct, directly from a response reader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Product3AsConfigurableProductReader : Function1<ResponseReader,
    WishlistFragment2.AsConfigurableProduct1> {
  override fun invoke(reader: ResponseReader): WishlistFragment2.AsConfigurableProduct1 =
      WishlistFragment2.AsConfigurableProduct1(reader)
}
