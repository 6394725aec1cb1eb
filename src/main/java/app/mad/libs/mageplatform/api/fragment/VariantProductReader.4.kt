/*
 * Builds a Product from a reader on one object by delegating to Product's companion invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object VariantProductReader : (ResponseReader) -> WishlistFragment.Product {
  public override fun invoke(reader: ResponseReader): WishlistFragment.Product =
      WishlistFragment.Product.invoke(reader)
}
