/*
 * Builds a Product1 from a response reader by calling Product1's companion invoke, so it can be
 * passed where an object reader is expected.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsConfigurableWishlistItemProductReader : Function1<ResponseReader, WishlistFragment.Product1> {
  public override fun invoke(reader: ResponseReader): WishlistFragment.Product1 =
      WishlistFragment.Product1.invoke(reader)
}
