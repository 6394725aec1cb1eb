/*
 * Exposes WishlistFragment.AsConfigurableProduct.invoke as a Function1 object, taking a
 * ResponseReader and returning the parsed AsConfigurableProduct value.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Product1AsConfigurableProductReader :
    Function1<ResponseReader, WishlistFragment.AsConfigurableProduct> {
  override fun invoke(reader: ResponseReader): WishlistFragment.AsConfigurableProduct =
      WishlistFragment.AsConfigurableProduct.invoke(reader)
}
