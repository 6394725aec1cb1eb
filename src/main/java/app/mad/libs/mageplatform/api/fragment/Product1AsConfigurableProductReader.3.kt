/*
 * Function that builds WishlistFragment2.AsConfigurableProduct from a response reader, for use
 * where a Function1 reader is expected.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Product1AsConfigurableProductReader : Function1<ResponseReader,
    WishlistFragment2.AsConfigurableProduct> {
  override fun invoke(reader: ResponseReader): WishlistFragment2.AsConfigurableProduct =
      WishlistFragment2.AsConfigurableProduct(reader)
}
