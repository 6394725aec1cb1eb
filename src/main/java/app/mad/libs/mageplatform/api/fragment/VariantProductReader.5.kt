/*
 * Reads a WishlistFragment2.Product by forwarding the response reader unchanged to that type's
 * invoke factory.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object VariantProductReader : Function1<ResponseReader, WishlistFragment2.Product> {
  public override operator fun invoke(reader: ResponseReader): WishlistFragment2.Product =
      WishlistFragment2.Product.invoke(reader)
}
