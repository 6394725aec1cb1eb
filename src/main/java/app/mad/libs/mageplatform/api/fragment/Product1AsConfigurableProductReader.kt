/*
 * Function value that reads an AsConfigurableProduct from a ResponseReader by calling
 * SharedWishlistFragment.AsConfigurableProduct.invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Product1AsConfigurableProductReader : Function1<ResponseReader, SharedWishlistFragment.AsConfigurableProduct> {
  override fun invoke(reader: ResponseReader): SharedWishlistFragment.AsConfigurableProduct = SharedWishlistFragment.AsConfigurableProduct.invoke(reader)
}
